/*
 * Tests HomePageActivity with the backend server and the simulated machine DEVICE, whose data
 * point reports reach a listener that the test registers after launch and collects into sent. Each
 * test signs in and creates two babies through blocking DataManager calls, launches the page with
 * Robolectric, then drives it by clicks, wheel pickers, menu actions and EventBus posts, waiting
 * on the main looper for reports or views. report() has the machine publish its own points and
 * clears sent, so only the page's later commands are counted. Paths that call System.exit are
 * caught with ExitTrap, which is always removed in finally.
 */
package com.brideto.cn.devicepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.brideto.cn.R;
import com.brideto.cn.TestEnv;
import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.babyinfo.BabyInfoActivity;
import com.brideto.cn.common.AppSetting;
import com.brideto.cn.common.manager.DataManager;
import com.brideto.cn.event.MessageEvent;
import com.brideto.cn.grow.entity.SearchInADayBean;
import com.brideto.cn.widget.WheelView;
import com.github.mikephil.charting.charts.LineChart;
import com.tuya.smart.android.demo.TuyaSmartApp;
import com.tuya.smart.android.demo.activity.AddDeviceTipActivity;
import com.tuya.smart.android.demo.activity.DefinMenuActivity;
import com.tuya.smart.android.demo.activity.LoginActivity;
import com.tuya.smart.android.demo.utils.LoginHelper;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;

import de.greenrobot.event.EventBus;

import java.security.Permission;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** The device home page with the SDK stand-in's simulated machine and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {
    /**
     * The account used by most tests; the others use accounts with no device or with other
     * devices.
     */
    private static final String OWNER = "13800000002";
    private static final String DEVICE = "sim0001";
    /** The machine's data point reports, as its listeners get them. */
    private final List<String> sent = new ArrayList<>();
    /**
     * Babies in creation order: index 0 is Anna, index 1 is Ben.
     */
    private final List<MilkBabyInfo> babies = new ArrayList<>();
    private final TuyaSmartApp app = TestEnv.app();
    /**
     * Used with blocking calls both to set up server data and to read it back after the page has
     * acted.
     */
    private final DataManager manager = new DataManager(app);
    private String uid;
    /**
     * Publish results are not checked; the device listener records the reports instead.
     */
    private static final IResultCallback IGNORED = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
        }

        @Override
        public void onSuccess() {
        }
    };
    private ActivityController<HomePageActivity> controller;
    private HomePageActivity home;

    /** Turns System.exit into a SecurityException and keeps the status. */
    static final class ExitTrap extends SecurityManager {
        Integer status;

        /**
         * Left empty so every other permission check passes, including the later
         * setSecurityManager(null).
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            // The status is stored before throwing so the test can still read it after the
            // exception has unwound.
            this.status = status;
            throw new SecurityException("exit " + status);
        }
    }

    @Before
    public void setUp() throws Exception {
        TestEnv.startBackend();
        // Every test starts as not a first run unless it calls firstRun(true) itself.
        firstRun(false);
    }

    @After
    public void tearDown() {
        // controller is null when a test has already destroyed the page.
        if (controller != null) controller.pause().stop().destroy();
        BackendServer.stop();
    }

    private static void firstRun(boolean first) {
        AppSetting.instance().firstTime = first;
        // Saving persists the flag to the "sysSetting" preferences that the first-run and
        // account-cancel tests read back.
        AppSetting.instance().SaveSysSetting();
    }

    /** Signs in with two babies, each with a powder; the first is current, with concentration +10 %, the second -20 %. */
    private void signIn(String phone) {
        uid = TestEnv.signIn(phone).getUid();
        LoginHelper.afterLogin();
        // Indexed by babies.size(), so Anna gets the first powder and Ben the second.
        String[] powders = {"6900000000014", "6900000000038"};
        for (String name : new String[]{"Anna", "Ben"}) {
            String id = TestEnv.addCurrentBaby(name).getId();
            // Binds the powder to the baby just made current; single() blocks until the server
            // answers.
            manager.GetPowderinfo(powders[babies.size()], id, uid, app.getToken()).toBlocking().single();
            babies.add(app.getBabyInfo());
        }
        manager.EditConsistenceCorrected(babies.get(0).getId(), 10).toBlocking().single();
        manager.EditConsistenceCorrected(babies.get(1).getId(), -20).toBlocking().single();
        // The list is fetched again so the app's baby info carries the saved corrections, and Anna
        // is made current again because Ben was added last.
        List<MilkBabyInfo> list = manager.GetBabyListInfo(uid, app.getToken()).toBlocking().single().getResult().getList();
        app.setBabyInfoList(list);
        app.setBabyInfo(list.get(0));
    }

    /** Starts the home page as the login does and waits until it shows the machine, or no device. */
    private void launch() {
        controller = Robolectric.buildActivity(HomePageActivity.class).setup();
        home = controller.get();
        TestEnv.waitFor(() -> home.tvDeviceName.length() > 0 || home.nodata_tip.getVisibility() == View.VISIBLE);
        // Registered after the page has loaded, so only reports from then on reach sent.
        TuyaHomeSdk.newDeviceInstance(DEVICE).registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dps) {
                sent.add(dps);
            }

            @Override
            public void onRemoved(String devId) {
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
            }

            @Override
            public void onDevInfoUpdate(String devId) {
            }
        });
    }

    /** The machine reports data points of its own. */
    private void report(String dps) {
        // Cleared before and after so that the report itself is not counted among the page's
        // commands.
        sent.clear();
        TuyaHomeSdk.newDeviceInstance(DEVICE).publishDps(dps, IGNORED);
        TestEnv.waitFor(() -> !sent.isEmpty());
        sent.clear();
    }

    /** Clicks and waits until the machine has reported this many times. */
    private void click(View view, int reports) {
        view.performClick();
        // Runs the click work posted to the main thread; with reports 0 the wait ends at once,
        // letting a test check that nothing was sent.
        shadowOf(Looper.getMainLooper()).idle();
        TestEnv.waitFor(() -> sent.size() >= reports);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Opens a wheel picker, turns the wheel to each index in turn (one out of range is ignored) and confirms. */
    private void pick(int button, int wheel, int... indexes) {
        home.findViewById(button).performClick();
        // The picker is the latest popup window the application has shown.
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        for (int i : indexes) ((WheelView) popup.findViewById(wheel)).setCurrentItem(i);
        popup.findViewById(R.id.set).performClick();
    }

    private Menu serverMenu() {
        // Item id 0 exists only once the menu items from the server have been added.
        TestEnv.waitFor(() -> home.nvMenuLeft.getMenu().findItem(0) != null);
        return home.nvMenuLeft.getMenu();
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String started() {
        // Takes the next started activity from the queue, so each call reads a different one.
        return shadowOf(home).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void bindsTheFirstDeviceAndFollowsItsReports() {
        signIn(OWNER);
        launch();
        TestEnv.waitFor(() -> home.tvMilkname.length() > 0);
        assertEquals(View.VISIBLE, home.rl_main.getVisibility());
        // Before any report the page shows the machine's 120 ml, 45 degrees and standby, and
        // Anna's powder name.
        assertEquals("120", home.tvWaterl.getText().toString());
        assertEquals("45", home.tvTem.getText().toString());
        assertEquals(app.getString(R.string.standby), home.tvDeviceStatus.getText().toString());
        assertEquals("Sunny Meadow", home.tvMilkname.getText().toString());

        // Volume 150, temperature 40 and alarm 14, which the page shows as entry 14 of
        // alarmString.
        report("{\"2\":150,\"4\":40,\"11\":14}");
        assertEquals("150", home.tvWaterl.getText().toString());
        assertEquals("40", home.tvTem.getText().toString());
        assertTrue(home.alarmDialog.isShowing());
        assertEquals(app.getResources().getStringArray(R.array.alarmString)[14], text(home.alarmDialog, R.id.tv_noticeString));
        // With the alarm showing, making milk sends no command at all.
        click(home.controlmilk, 0);
        assertTrue("the alarm blocks making milk", sent.isEmpty());
        // A report of 30 on the alarm point closes the dialog.
        report("{\"11\":30}");
        assertFalse(home.alarmDialog.isShowing());

        report("{\"104\":2}");
        assertTrue(home.noticeDialog.isShowing());
        assertEquals(app.getString(R.string.milk_done), text(home.noticeDialog, R.id.tv_noticeString));
    }

    @Test
    public void makeMilkSendsTheScaledDose_stillMilkingAfterTenSecondsAddsADrinkRecord() {
        signIn(OWNER);
        launch();
        TestEnv.waitFor(() -> home.tvMilkname.length() > 0);
        // Three commands: start (103 = "1"), the dose and the temperature.
        click(home.controlmilk, 3);
        // The powder's 30 with the concentration +10 %: 33.
        assertEquals(Arrays.asList("{\"103\":\"1\"}", "{\"3\":33}", "{\"4\":45}"), sent);
        assertTrue(home.countDownDialog.isShowing());
        assertEquals(app.getString(R.string.milking), home.tvDeviceStatus.getText().toString());

        // Ten seconds of main looper time leads to a drink record; waitFor retries the query until
        // addAll returns true, that is, until a record exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        List<SearchInADayBean> records = new ArrayList<>();
        TestEnv.waitFor(() -> records.addAll(manager.SearchAllInaDay(DEVICE, LocalDate.now().toString(), uid, app.getToken())
                .toBlocking().single().getResult().getList()));
        // The record holds the 120 ml volume, not the powder dose.
        assertEquals("120", records.get(0).getDosage());

        sent.clear();
        // A second click stops milking with 103 = "0".
        click(home.controlmilk, 1);
        assertEquals("{\"103\":\"0\"}", sent.get(0));
    }

    @Test
    public void waterWashAndUvDryStartAndStop_aBusyMachineAsksToWait() {
        signIn(OWNER);
        launch();
        View[] controls = {home.controldrink, home.controlhotwash, home.controluv};
        for (int i = 0; i < controls.length; i++) {
            sent.clear();
            // sent is cleared only before the first click, so the counts are cumulative; drink,
            // hot wash and UV send 2, 3 and 4, then "0" to stop.
            click(controls[i], 1);
            click(controls[i], 2);
            assertEquals(Arrays.asList("{\"103\":\"" + (i + 2) + "\"}", "{\"103\":\"0\"}"), sent);
        }
        // Once the machine reports state 1, the drink button is refused with a toast naming
        // device_work_states entry 1.
        report("{\"103\":\"1\"}");
        click(home.controldrink, 0);
        assertTrue(sent.isEmpty());
        String milking = app.getResources().getStringArray(R.array.device_work_states)[1];
        assertEquals(app.getString(R.string.device_busy_wait, milking), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void volumeAndTemperaturePickers() {
        signIn(OWNER);
        launch();
        // 120 ml on a machine with 70 degrees: 35..55 and 70 (index 21).
        pick(R.id.btn_waterw, R.id.height, 21);
        TestEnv.waitFor(() -> sent.size() == 1);
        // 40 ml: the temperature comes down to 45, and then the picker ends at 45 (index 10).
        pick(R.id.btn_waterl, R.id.waterl, 1);
        // Counts are cumulative; volume 40 sends the volume and then the lowered temperature, so
        // three reports in all.
        TestEnv.waitFor(() -> sent.size() == 3);
        // Index 11 is past the last index, 10, so the wheel stays at index 0: 35 degrees.
        pick(R.id.btn_waterw, R.id.height, 0, 11);
        TestEnv.waitFor(() -> sent.size() == 4);
        assertEquals(Arrays.asList("{\"4\":70}", "{\"2\":40}", "{\"4\":45}", "{\"4\":35}"), sent);

        // The machine without 70 degrees, chosen again from the device list: 120 ml ends at 55.
        report("{\"2\":120,\"107\":false}");
        EventBus.getDefault().post(new MessageEvent(5, DEVICE));
        // Index 21 does not exist once 70 is gone, so index 20, 55 degrees, stays chosen.
        pick(R.id.btn_waterw, R.id.height, 20, 21);
        TestEnv.waitFor(() -> sent.size() == 1);
        assertEquals("{\"4\":55}", sent.get(0));
    }

    @Test
    public void dayWeekAndMonthTabsFillTheChart_aTappedDayShowsItsRecords() {
        signIn(OWNER);
        // Two doses for Anna before launch: 90 + 60 = 150 ml today.
        for (int dose : new int[]{90, 60}) {
            manager.AddDrinkRecord(babies.get(0).getId(), "6900000000014", dose, "45", "", "", DEVICE, "", uid, app.getToken())
                    .toBlocking().single();
        }
        launch();
        LineChart chart = home.chongnaiChart;
        TestEnv.waitFor(() -> !TestEnv.chartPoints(chart).isEmpty());
        String[] labels = {"周", "月", "日"};
        int[] sizes = {7, 12, 7};
        for (int i = 0; i < 3; i++) {
            String label = labels[i];
            // Tabs are selected in order 1, 2, 0, so the loop ends on the first tab again with
            // seven points.
            home.mTag.getTabAt((i + 1) % 3).select();
            TestEnv.waitFor(() -> home.listmilkRecordDrinkGroups.get(0).getShowdate().endsWith(label));
            assertEquals(sizes[i], TestEnv.chartPoints(chart).size());
        }
        assertTrue(TestEnv.chartPoints(chart).get(6).startsWith("150 "));

        // Tapping today's point opens a dialog with the two drinks and their 150 ml total.
        TestEnv.tapChartPoint(chart, 6);
        TestEnv.waitFor(() -> home.dialog.isShowing());
        assertEquals("2", text(home.dialog, R.id.times));
        assertEquals("150ml", text(home.dialog, R.id.tvallml));
    }

    @Test
    public void switchingBabyReloadsItsPowderAndLastTemperature() {
        signIn(OWNER);
        // Ben's last record is at 50 degrees, so choosing him sends temperature 50 to the machine.
        manager.AddDrinkRecord(babies.get(1).getId(), "6900000000038", 120, "50", "", "", DEVICE, "", uid, app.getToken())
                .toBlocking().single();
        launch();
        TestEnv.waitFor(() -> home.tvMilkname.length() > 0);
        assertEquals("Anna", home.babyName.getText().toString());
        home.babyName.performClick();
        ListView list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        // Position 1 in the baby list is Ben.
        list.performItemClick(null, 1, 1);
        TestEnv.waitFor(() -> home.tvMilkname.getText().toString().equals("Little Cloud") && !sent.isEmpty());
        assertEquals("Ben", home.babyName.getText().toString());
        assertEquals("Ben", app.getBabyInfo().getName());
        assertEquals("{\"4\":50}", sent.get(0));
        assertEquals(app.getString(R.string.concentration) + "-20%", home.tvX.getText().toString());

        // Ben's powder 28 with his -20 %: 22; the correction saved after ten seconds keeps his -20 %.
        sent.clear();
        click(home.controlmilk, 3);
        assertEquals("{\"3\":22}", sent.get(1));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Two records: Ben's earlier one and the one just made.
        TestEnv.waitFor(() -> manager.SearchAllInaDay(DEVICE, LocalDate.now().toString(), uid, app.getToken())
                .toBlocking().single().getResult().getList().size() == 2);
        MilkBabyInfo ben = manager.GetBabyListInfo(uid, app.getToken()).toBlocking().single().getResult().getList().get(1);
        assertEquals(-20, ben.getConsistencecorrected());
    }

    @Test
    public void sideMenuItemsOpenTheirPages() {
        signIn(OWNER);
        launch();
        Menu menu = serverMenu();
        assertEquals("Parenting tips", menu.findItem(0).getTitle().toString());
        // Server item 1 opens DefinMenuActivity and passes its id as the "id" extra.
        menu.performIdentifierAction(1, 0);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(DefinMenuActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(1, page.getIntExtra("id", -1));
        // Local menu items are handled as well as the ones from the server.
        menu.performIdentifierAction(R.id.baby_info_menu, 0);
        assertEquals(BabyInfoActivity.class.getName(), started());
    }

    @Test
    public void firstRunShowsNoDeviceOpensAddDeviceAndExplainsThePermissions() {
        // Set before launch; this account has no device, so the main panel stays hidden.
        firstRun(true);
        signIn("13800000001");
        launch();
        assertEquals(View.GONE, home.rl_main.getVisibility());
        assertEquals(AddDeviceTipActivity.class.getName(), started());
        // Confirming the permission dialog saves firstTime as false and asks, with request code 0,
        // for permissions that include CAMERA.
        confirm();
        assertFalse(app.getSharedPreferences("sysSetting", 0).getBoolean("firstTime", true));
        assertEquals(0, shadowOf(home).getLastRequestedPermission().requestCode);
        assertTrue(Arrays.asList(shadowOf(home).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.CAMERA));
    }

    @Test
    public void logOutReturnsToTheLoginScreen() {
        signIn(OWNER);
        launch();
        // Two server items (0, 1), then log out (3) and cancel the account (4).
        serverMenu().performIdentifierAction(3, 0);
        confirm();
        // Logging out finishes the page, signs out of the SDK and starts LoginActivity.
        TestEnv.waitFor(() -> home.isFinishing());
        assertFalse(TuyaHomeSdk.getUserInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void cancellingTheAccountRemovesTheUserAndMarksTheNextStartAsFirstRun() {
        signIn(OWNER);
        launch();
        serverMenu().performIdentifierAction(4, 0);
        ExitTrap trap = new ExitTrap();
        // Installed only around the confirm, because cancellation ends in System.exit.
        System.setSecurityManager(trap);
        try {
            confirm();
            TestEnv.waitFor(() -> trap.status != null);
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, (int) trap.status);
        assertTrue(app.getSharedPreferences("sysSetting", 0).getBoolean("firstTime", false));
        // The removed user gets no token from the server.
        assertEquals("fail", manager.GetToken(uid, OWNER).toBlocking().single().getExecFlag());
    }

    @Test
    public void aClosedPageNeitherFollowsTheMachineNorBlinks() throws Exception {
        signIn(OWNER);
        launch();
        report("{\"103\":\"1\"}");
        // controller is set to null so that tearDown does not destroy the page a second time.
        controller.pause().stop().destroy();
        controller = null;
        report("{\"2\":150}");
        // After destroy the page ignores reports: the volume stays 120.
        assertEquals("120", home.tvWaterl.getText().toString());
        int color = home.tvDeviceStatus.getCurrentTextColor();
        // Watches for about 1.2 s, 24 × 50 ms, that the status colour no longer changes after the
        // milking report.
        for (int i = 0; i < 24; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(color, home.tvDeviceStatus.getCurrentTextColor());
        }
    }

    @Test
    public void aDeviceChosenFromTheListReplacesTheOneBefore() {
        signIn("13800000003");
        launch();
        // The page switches to sim0003, so a report from sim0002 must no longer change it.
        EventBus.getDefault().post(new MessageEvent(5, "sim0003"));
        TuyaHomeSdk.newDeviceInstance("sim0002").publishDps("{\"2\":150}", IGNORED);
        // Waits until the SDK's own device cache holds 150, so the report was surely delivered
        // before the page is checked.
        TestEnv.waitFor(() -> Integer.valueOf(150).equals(TuyaHomeSdk.getDataInstance().getDeviceBean("sim0002").getDps().get("2")));
        assertEquals("120", home.tvWaterl.getText().toString());
    }

    @Test
    public void aPageRestoredAfterTheProcessEndedSwitchesTheRunningAppsBaby() {
        signIn(OWNER);
        launch();
        // State saved and passed through a Parcel, as the system restores it after the process
        // ended.
        Bundle saved = TestEnv.savedThroughParcel(controller);
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(HomePageActivity.class).setup(saved);
        home = controller.get();
        home.babyName.performClick();
        ListView list = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list_view);
        list.performItemClick(null, 1, 1);
        // Choosing Ben on the restored page changes the app-wide current baby.
        assertEquals("Ben", app.getBabyInfo().getName());
    }

    @Test
    public void aRefusedCloudCancellationKeepsTheServerUser() {
        signIn(OWNER);
        launch();
        // Signing out of the SDK first makes the cloud cancellation fail with "Not signed in".
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
            }
        });
        serverMenu().performIdentifierAction(4, 0);
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            confirm();
            TestEnv.waitFor(() -> "Not signed in".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setSecurityManager(null);
        }
        // Without exit the trap has no status, and the server user still gets a token.
        assertEquals(null, trap.status);
        assertEquals("success", manager.GetToken(uid, OWNER).toBlocking().single().getExecFlag());
    }

    @Test
    public void backTwiceLeaves() {
        signIn(OWNER);
        launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        // The first back is consumed and only shows the exit_app toast.
        assertTrue(home.onKeyUp(KeyEvent.KEYCODE_BACK, back));
        assertEquals(app.getString(R.string.exit_app), ShadowToast.getTextOfLatestToast());
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            // The second back calls System.exit, which the trap turns into SecurityException; fail
            // runs only if no exit happened.
            home.onKeyUp(KeyEvent.KEYCODE_BACK, back);
            fail("the second back leaves");
        } catch (SecurityException expected) {
            assertEquals(0, (int) trap.status);
        } finally {
            System.setSecurityManager(null);
        }
    }
}
