/*
 * Exercises ShareBabyInfoActivity against the backend TestEnv starts. setUp signs in, makes a new
 * current baby and opens the screen, and the tests pick a relation, type a phone number and
 * confirm. relationSeenBy then signs in as that phone's account through DataManager and looks for
 * the shared baby in its list. Each test therefore checks what the backend stored, not what the
 * screen showed.
 */
package com.brideto.cn.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.brideto.cn.R;
import com.brideto.cn.TestEnv;
import com.brideto.cn.addbaby.ZiDingYiActivity;
import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.common.Response;
import com.brideto.cn.common.manager.DataManager;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sharing the current baby with a family member's phone, with a chosen or a custom relation. */
@RunWith(RobolectricTestRunner.class)
public class ShareBabyInfoActivityTest {
    /**
     * Static and raised before use, so each test's baby gets its own name: Share1, Share2, and so
     * on.
     */
    private static int count;
    private MilkBabyInfo baby;
    private ShareBabyInfoActivity share;

    @Before
    public void setUp() throws Exception {
        TestEnv.startBackend();
        TestEnv.signIn("13800000001");
        baby = TestEnv.addCurrentBaby("Share" + (++count));
        share = Robolectric.buildActivity(ShareBabyInfoActivity.class).setup().get();
    }

    private void click(int id) {
        share.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The relation the family member's account sees for the shared baby. */
    private String relationSeenBy(String phone) {
        DataManager manager = new DataManager(share);
        // The account is keyed by the uid "uid-family-" plus the phone. Add's reply is awaited but
        // not checked before the token is asked for.
        manager.Add("uid-family-" + phone, phone).toBlocking().single();
        String token = manager.GetToken("uid-family-" + phone, phone).toBlocking().single().getResult().getToken();
        Response.ResultBean babies = manager.GetBabyListInfo("uid-family-" + phone, token).toBlocking().single().getResult();
        // A null result counts as an empty list, so a phone that nothing was shared with gives
        // null instead of failing.
        for (MilkBabyInfo shared : babies == null ? new ArrayList<MilkBabyInfo>() : babies.getList()) {
            if (shared.getId().equals(baby.getId())) {
                return shared.getRelation();
            }
        }
        return null;
    }

    @Test
    public void aChosenRelationIsSharedAndTheScreenCloses() {
        // Choosing dad shows its tick and hides mom's.
        click(R.id.icon_dad);
        assertEquals(View.VISIBLE, share.dadChoosed.getVisibility());
        assertEquals(View.GONE, share.momChoosed.getVisibility());
        share.etnewappuserid.setText("13512345678");
        click(R.id.btn_confirm);
        TestEnv.waitFor(share::isFinishing);
        // The stored text is the app's baba string resource. The second assertion ties what the
        // account sees to that resource.
        assertEquals("爸爸", relationSeenBy("13512345678"));
        assertEquals("as the add-baby screen stores it", share.getString(R.string.baba), relationSeenBy("13512345678"));
    }

    @Test
    public void aCustomRelationComesFromItsScreenAndIsShared() {
        click(R.id.icon_zidingyi);
        // The custom relation screen is started for a result. Its result intent is fed back under
        // the same request intent, as the platform would.
        Intent asked = shadowOf(share).getNextStartedActivityForResult().intent;
        ZiDingYiActivity custom = Robolectric.buildActivity(ZiDingYiActivity.class, asked).setup().get();
        ((EditText) custom.findViewById(R.id.et_relation)).setText("Aunt");
        custom.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(custom).getResultCode());
        shadowOf(share).receiveResult(asked, Activity.RESULT_OK, shadowOf(custom).getResultIntent());
        assertEquals("Aunt", share.tv_zidingyi.getText().toString());
        assertEquals(View.VISIBLE, share.rl_zidingyi_choosed.getVisibility());

        share.etnewappuserid.setText("13812345678");
        click(R.id.btn_confirm);
        TestEnv.waitFor(share::isFinishing);
        assertEquals("Aunt", relationSeenBy("13812345678"));
    }

    @Test
    public void anInvalidPhoneIsRefusedAndNothingIsShared() {
        // The screen refuses this number. The toast shows and the screen stays open.
        share.etnewappuserid.setText("17012345678");
        click(R.id.btn_confirm);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // One second of idling lets a finish that would follow come through before the check, and
        // the account then sees no shared baby.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(share.isFinishing());
        assertNull(relationSeenBy("17012345678"));
    }
}
