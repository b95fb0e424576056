/*
 * Robolectric tests of the baby list screen, run against a freshly started backend and an account
 * given two babies. Each test builds a row from the adapter, taps a button inside it, and checks
 * what follows. That may be the application's current baby, an event recorded from the bus, the
 * reloaded adapter, or the edit screen the tap starts. Looper waits let the screen's backend calls
 * finish before the checks run.
 */
package com.brideto.cn.babyinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.brideto.cn.R;
import com.brideto.cn.TestEnv;
import com.brideto.cn.addbaby.EditBabyInfoActivity;
import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.event.MessageEvent;
import com.tuya.smart.android.demo.TuyaSmartApp;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

/** The baby list: make one current, remove one, edit one. */
@RunWith(RobolectricTestRunner.class)
public class BabyInfoActivityTest {
    private TuyaSmartApp app;
    private BabyInfoActivity screen;
    private ListView rows;

    /** EventBus calls public methods of public classes only. */
    public static class Events {
        /**
         * Message types in the order they arrive; delivery is on the main thread, which is where
         * the test itself runs.
         */
        final List<Integer> types = new ArrayList<>();

        public void onEventMainThread(MessageEvent event) {
            types.add(event.messageType);
        }
    }

    /** A backend with fresh data, and the side menu's way in: the list of the account's two babies. */
    @Before
    public void openTheListOfTwoBabies() throws Exception {
        // Stopped first so that the following start begins a new server instead of reusing the
        // running one.
        BackendServer.stop();
        TestEnv.startBackend();
        app = TestEnv.app();
        TestEnv.signIn("13800000002");
        TestEnv.addCurrentBaby("Tom");
        // The second baby added becomes the current baby and sits last in the list.
        TestEnv.addCurrentBaby("Amy");
        screen = Robolectric.buildActivity(BabyInfoActivity.class,
                new Intent(app, BabyInfoActivity.class).putExtra("appuserid", app.getAppuserid())).setup().get();
        rows = screen.findViewById(R.id.baby_info_list);
        // The adapter is set only when the list request answers, so the test waits for it.
        TestEnv.waitFor(() -> rows.getAdapter() != null);
        assertEquals(2, rows.getAdapter().getCount());
    }

    private View row(int position) {
        // Builds each row anew with no recycled view, so every call gives a new View whose buttons
        // act on that position.
        return rows.getAdapter().getView(position, null, rows);
    }

    @Test
    public void tappingABabyMakesItCurrentAndTellsTheHomePage() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // The click runs inside try and unregistering runs in finally, so the listener never
            // stays on the shared default bus if the click throws.
            row(1).findViewById(R.id.user_icon).performClick();
        } finally {
            EventBus.getDefault().unregister(events);
        }
        assertEquals("Amy", app.getBabyInfo().getName());
        // Exactly one event, of type 4, must have been posted during the click; any second post
        // fails this check.
        assertEquals(List.of(4), events.types);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void removeReloadsTheList() {
        row(0).findViewById(R.id.tv_remove).performClick();
        // Removal goes through the backend and the list reloads afterwards, so the count drops to
        // one only after that answer.
        TestEnv.waitFor(() -> rows.getAdapter().getCount() == 1);
        // The first baby added was removed, so the second now sits at position 0.
        assertEquals("Amy", ((MilkBabyInfo) rows.getAdapter().getItem(0)).getName());
    }

    @Test
    public void editOpensTheFilledFormAndSavesIt() {
        row(0).findViewById(R.id.tv_modify).performClick();
        // Robolectric only records the started intent, so the edit screen is built here by hand
        // from it.
        Intent edit = shadowOf(screen).getNextStartedActivity();
        // The default of -1 makes a missing extra fail instead of reading as position 0.
        assertEquals(0, edit.getIntExtra("position", -1));
        EditBabyInfoActivity form = Robolectric.buildActivity(EditBabyInfoActivity.class, edit).setup().get();
        EditText name = form.findViewById(R.id.edit_name);
        assertEquals("Tom", name.getText().toString());
        name.setText("Tommy");
        ((EditText) form.findViewById(R.id.edit_height)).setText("72");
        form.findViewById(R.id.edit_girl).performClick();
        form.findViewById(R.id.edit_save).performClick();

        // Saved, then the list is loaded again and the next screen opens.
        TestEnv.waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        // The list as reloaded after saving; position 0 is the baby that was edited.
        MilkBabyInfo tommy = app.getBabyInfoList().get(0);
        assertEquals("Tommy", tommy.getName());
        assertEquals(form.getString(R.string.girl), tommy.getSex());
        // The fields left untouched keep the values addCurrentBaby gave, which shows the form
        // sends back what it was filled with.
        assertEquals("2024-03-01", tommy.getBirth());
        assertEquals("72", tommy.getHeight());
        assertEquals("6.5", tommy.getWeight());
        assertEquals(form.getString(R.string.mama), tommy.getRelation());
    }
}
