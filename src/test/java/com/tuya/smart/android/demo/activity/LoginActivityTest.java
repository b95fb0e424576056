/*
 * Exercises the login screen and the flows it leads to, against a backend server restarted before
 * each test so no data carries over. Sign-in goes through launch, which resolves the manifest's
 * launcher, and login, which ticks the agreement, fills the fields and presses the button;
 * nextStarted waits where navigation depends on a backend reply. Screens started for a result are
 * built from the captured intent, and their result is handed back with receiveResult in place of
 * the system's return path. Most clicks idle the main looper because ButterKnife takes a second
 * click only after it has run.
 */
package com.tuya.smart.android.demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brideto.cn.R;
import com.brideto.cn.TestEnv;
import com.brideto.cn.addbaby.AddBabyViewActivity;
import com.brideto.cn.addbaby.MyBabyActivity;
import com.brideto.cn.addbaby.ZiDingYiActivity;
import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.common.AppSetting;
import com.brideto.cn.common.manager.DataManager;
import com.brideto.cn.devicepage.HomePageActivity;
import com.tuya.smart.android.demo.TuyaSmartApp;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** The launcher, sign-in to each next screen, the agreements, the country, adding a baby. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    // Accounts of the SDK stand-in (stubs/tuya-sdk/resources/accounts.properties).
    private static final String FRESH = "13800000001";
    /**
     * OWNER signs in with password 123456; OWNER_UID is the user id the backend keys this
     * account's data by, which the second test sets up directly.
     */
    private static final String OWNER = "13800000002";
    private static final String OWNER_UID = "uid13800000002";

    private TuyaSmartApp app;

    /** A backend with fresh data: the fresh account must have no baby yet. */
    @Before
    public void startBackend() throws Exception {
        // Stopping first forces a new server with empty data, so a baby added in one test is not
        // there for the fresh account in the next.
        BackendServer.stop();
        TestEnv.startBackend();
        app = TestEnv.app();
    }

    @Test
    public void noBabyAddsOneThenFirstRunChoosesItForTheHomePage() {
        // With no baby, login goes to AddBabyViewActivity with newbaby -1 and finishes.
        LoginActivity login = login(FRESH, "123456");
        Intent next = nextStarted(login);
        assertEquals(AddBabyViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(-1, next.getIntExtra("newbaby", 0));
        assertTrue(login.isFinishing());

        AddBabyViewActivity add = Robolectric.buildActivity(AddBabyViewActivity.class, next).setup().get();
        click(add, R.id.iv_girl);
        click(add, R.id.baby_gender_next);
        fillInfo(add, "Lily", "50", "3.5");
        click(add, R.id.baby_info_next);
        // No birthday has been picked yet, so the info step is refused with the birthday hint.
        assertEquals(add.getString(R.string.input_birday_hint), ShadowToast.getTextOfLatestToast());
        click(add, R.id.baby_birth_layout);
        // Pressing set without turning the wheels picks today, checked at the end.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.set).performClick();
        click(add, R.id.baby_info_next);
        click(add, R.id.icon_zidingyi);
        // The custom relation screen is started for a result, which is delivered back by hand
        // below.
        IntentForResult custom = startedForResult(add);
        ZiDingYiActivity relation = Robolectric.buildActivity(ZiDingYiActivity.class, custom.intent).setup().get();
        ((EditText) relation.findViewById(R.id.et_relation)).setText("Aunt");
        relation.findViewById(R.id.btn_confirm).performClick();
        shadowOf(add).receiveResult(custom.intent, shadowOf(relation).getResultCode(), shadowOf(relation).getResultIntent());
        click(add, R.id.ll_baby_relation_next);

        Intent chooser = nextStarted(add);
        assertEquals(MyBabyActivity.class.getName(), chooser.getComponent().getClassName());
        MyBabyActivity my = Robolectric.buildActivity(MyBabyActivity.class, chooser).setup().get();
        ListView list = my.findViewById(R.id.my_baby_list);
        // Tapping the first baby picks it and opens HomePageActivity; app.getBabyInfo then holds
        // what was entered.
        list.performItemClick(null, 0, 0);
        assertEquals(HomePageActivity.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());
        MilkBabyInfo baby = app.getBabyInfo();
        Calendar now = Calendar.getInstance();
        assertEquals("Lily", baby.getName());
        assertEquals(add.getString(R.string.girl), baby.getSex());
        assertEquals("Aunt", baby.getRelation());
        // Calendar months start at zero, hence the +1; month and day are unpadded.
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DATE), baby.getBirth());
        assertEquals("50", baby.getHeight());
        assertEquals("3.5", baby.getWeight());
    }

    @Test
    public void returningUserGoesToTheHomePageAndAWrongPasswordIsRefused() {
        // Registers the owner and a baby directly on the backend, so the login finds a returning
        // user.
        DataManager backend = new DataManager(app);
        backend.Add(OWNER_UID, OWNER).toBlocking().single();
        backend.AddBabyInfo("Boy", "Tom", "2024-1-1", OWNER_UID, "Dad", "8", "70", "").toBlocking().single();

        LoginActivity refused = login(OWNER, "wrong");
        // The refusal arrives after a backend round trip, so the test waits for any toast.
        TestEnv.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Wrong account or password", ShadowToast.getTextOfLatestToast());
        assertFalse(refused.isFinishing());
        assertNull(shadowOf(refused).getNextStartedActivity());

        // With firstTime cleared, login skips choosing a baby and goes straight to the home page.
        AppSetting.instance().firstTime = false;
        LoginActivity login = login(OWNER, "123456");
        assertEquals(HomePageActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(OWNER_UID, app.getAppuserid());
        assertNotNull(app.getToken());
        assertEquals("Tom", app.getBabyInfo().getName());
    }

    @Test
    public void agreementConfirmTicksTheBoxAndCancelClearsIt() {
        LoginActivity login = launch();
        CheckBox agree = login.findViewById(R.id.login_agree);
        // Without the agreement box ticked, the button only shows a toast.
        login.findViewById(R.id.login_button).performClick();
        assertEquals(login.getString(R.string.login_agree_first), ShadowToast.getTextOfLatestToast());

        // Agreement 1 is the user agreement and 2 the privacy page; confirming ticks the box, and
        // cancelling clears it even after it was ticked.
        answerAgreement(login, R.id.login_user_agreement, 1, R.id.btn_sure);
        assertTrue(agree.isChecked());
        answerAgreement(login, R.id.login_privacy, 2, R.id.btn_cancel);
        assertFalse(agree.isChecked());
    }

    @Test
    public void aPickedCountryIsShown() {
        LoginActivity login = launch();
        login.findViewById(R.id.login_country).performClick();
        IntentForResult request = startedForResult(login);
        CountryListActivity picker = Robolectric.buildActivity(CountryListActivity.class, request.intent).setup().get();
        ((ListView) picker.findViewById(R.id.country_list)).performItemClick(null, 1, 1);
        // The item at position 1 of the country list is picked; the login screen shows its name
        // and dialling code.
        shadowOf(login).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("中国香港 +852", ((TextView) login.findViewById(R.id.login_country)).getText().toString());
    }

    @Test
    public void addBabyRefusesATakenNameAndOutOfRangeSizes() {
        MilkBabyInfo tom = new MilkBabyInfo();
        tom.setId("7");
        tom.setName("Tom");
        // An existing baby named Tom makes that name taken.
        app.setBabyInfoList(Collections.singletonList(tom));
        AddBabyViewActivity add = Robolectric.buildActivity(AddBabyViewActivity.class).setup().get();
        // The gender and birthday steps are done first, so each refusal below comes from the info
        // step.
        click(add, R.id.baby_gender_next);
        click(add, R.id.baby_birth_layout);
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.set).performClick();

        assertRefused(add, "Tom", "50", "3", R.string.baby_name_hasdone);
        assertRefused(add, "", "50", "3", R.string.input_name_hint);
        // Heights 24 and 131 and weight 61 are refused while 50 and 3 pass, so the accepted height
        // lies strictly between the two refused values.
        assertRefused(add, "Lily", "24", "3", R.string.range_height);
        assertRefused(add, "Lily", "131", "3", R.string.range_height);
        assertRefused(add, "Lily", "50", "61", R.string.range_weight);
    }

    private void assertRefused(AddBabyViewActivity add, String name, String height, String weight, int message) {
        fillInfo(add, name, height, weight);
        click(add, R.id.baby_info_next);
        assertEquals(add.getString(message), ShadowToast.getTextOfLatestToast());
        // A refused step leaves the relation section hidden.
        assertEquals(android.view.View.GONE, add.findViewById(R.id.ll_baby_relation_context).getVisibility());
    }

    private void answerAgreement(LoginActivity login, int link, int agreement, int button) {
        login.findViewById(link).performClick();
        IntentForResult request = startedForResult(login);
        // The screen learns which agreement to show from the Agreement extra.
        assertEquals(agreement, request.intent.getIntExtra("Agreement", 0));
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, request.intent).setup().get();
        page.findViewById(button).performClick();
        assertTrue(page.isFinishing());
        shadowOf(login).receiveResult(request.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    /** The manifest's launcher is the login screen, started with the app's application object. */
    private static LoginActivity launch() {
        TuyaSmartApp app = TestEnv.app();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static LoginActivity login(String account, String password) {
        LoginActivity login = launch();
        ((CheckBox) login.findViewById(R.id.login_agree)).setChecked(true);
        ((EditText) login.findViewById(R.id.login_account)).setText(account);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        return login;
    }

    private static void fillInfo(Activity add, String name, String height, String weight) {
        ((TextView) add.findViewById(R.id.baby_name)).setText(name);
        ((TextView) add.findViewById(R.id.text_height)).setText(height);
        ((TextView) add.findViewById(R.id.text_weight)).setText(weight);
    }

    /** A click, then the main looper runs (ButterKnife takes a second click only after that). */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen started for a result, taken off both of Robolectric's lists of started screens. */
    private static IntentForResult startedForResult(Activity from) {
        // Robolectric records a screen started for a result in both lists; taking it off the plain
        // list as well keeps a later nextStarted from returning it.
        shadowOf(from).getNextStartedActivity();
        return shadowOf(from).getNextStartedActivityForResult();
    }

    private static Intent nextStarted(Activity from) {
        // The next screen may be started only after a backend reply, so this waits until one is
        // recorded.
        TestEnv.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }
}
