/*
 * Tests CustomerActivity's FAQ list against the test backend: paging, tapping a question to see
 * its answer, asking questions, and dialling the hotline. setUp starts the backend, signs in, adds
 * a baby, builds the activity and waits until the list has an adapter. The same ListView holds FAQ
 * entries (AskReplyBean) and chat messages (ChatMsgEntity), so the row helpers read whichever text
 * the item has.
 */
package com.brideto.cn.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brideto.cn.R;
import com.brideto.cn.TestEnv;
import com.brideto.cn.customer.entity.AskReplyBean;
import com.brideto.cn.customer.entity.ChatMsgEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The FAQ pages, a tapped question, asked questions and the hotline. */
@RunWith(RobolectricTestRunner.class)
public class CustomerActivityTest {
    private CustomerActivity customer;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        TestEnv.startBackend();
        TestEnv.signIn("13800000001");
        TestEnv.addCurrentBaby("Customer");
        customer = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        list = customer.findViewById(R.id.list_reply);
        TestEnv.waitFor(() -> list.getAdapter() != null);
    }

    /** The text of a row: a question's title or a chat message. */
    private String row(int position) {
        Object item = list.getAdapter().getItem(position);
        // Any item of another type fails with ClassCastException.
        return item instanceof AskReplyBean ? ((AskReplyBean) item).getTitle() : ((ChatMsgEntity) item).getMessage();
    }

    private String lastRow(int fromEnd) {
        // fromEnd 0 is the last row and 1 the one before it.
        return row(list.getAdapter().getCount() - 1 - fromEnd);
    }

    private void ask(String question) {
        customer.et.setText(question);
        customer.tvSend.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
    }

    @Test
    public void pagesFollowEachOther_aTappedQuestionShowsItsAnswer_theHotlineIsCalled() {
        // The first page has four questions; the next page replaces them rather than appending,
        // leaving three rows.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("How do I clean the mixing chamber?", row(0));
        customer.findViewById(R.id.nextpage).performClick();
        TestEnv.waitFor(() -> row(0).equals("How do I add a second device?"));
        assertEquals(3, list.getAdapter().getCount());

        ListAdapter adapter = list.getAdapter();
        // Passing the row-0 view as convertView makes getView rebind a recycled view, which must
        // then show and act for row 1.
        View reused = adapter.getView(1, adapter.getView(0, null, list), list); // a row scrolled off and back
        assertEquals(row(1), ((TextView) reused.findViewById(R.id.tv_title)).getText().toString());
        reused.findViewById(R.id.tv_title).performClick();
        // The tap appends the question and its answer as two chat rows, so the count grows from 3
        // to 5.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("Can my family see the baby's records?", lastRow(1));
        assertEquals("Yes: share the baby from the side menu with their phone number.", lastRow(0));

        // As below, the click debounce must be reset before the hotline button's click counts.
        shadowOf(Looper.getMainLooper()).idle();
        customer.diallPhone.performClick();
        Intent call = shadowOf(customer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The hotline is called directly with ACTION_CALL rather than opened in the dialler.
        assertEquals("tel:4000000000", call.getDataString());
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
    }

    @Test
    public void questionsWithAnswersShowThem_noneGivesNoMessage_emptySendsNothing() {
        ask("barcode");
        // A question matching a FAQ entry replaces the list with that single entry.
        TestEnv.waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("How do I bind a powder?", row(0));

        ask("");
        assertEquals("barcode", customer.titleString); // only a sent question is kept
        assertEquals(1, list.getAdapter().getCount());

        ask("warranty");
        // A question with no match appends the question and a no_message reply: 1 + 2 = 3 rows.
        TestEnv.waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("warranty", lastRow(1));
        assertEquals(customer.getString(R.string.no_message), lastRow(0));
    }
}
