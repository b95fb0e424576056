/*
 * Drives the device screens end to end against the backend server and the SDK data of the
 * signed-in account. Each test signs in, loads the home's devices through AppRunning, opens
 * activities through open so tearDown can destroy them, and checks both the views and the device
 * state read back from TuyaHomeSdk's data instance. The test object registers on the EventBus and
 * collects every MessageEvent so tests can check what the screens posted. Helpers idle the main
 * looper after clicks and dialog answers because screens deliver their results through posted
 * work.
 */
package com.tuya.smart.android.demo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brideto.cn.R;
import com.brideto.cn.TestEnv;
import com.brideto.cn.common.AppRunning;
import com.brideto.cn.common.manager.DataManager;
import com.brideto.cn.delay_mixing_time.SettingDelayMixingTimeActivity;
import com.brideto.cn.event.MessageEvent;
import com.brideto.cn.widget.WheelView;
import com.kyleduo.switchbutton.SwitchButton;
import com.tuya.smart.android.demo.TuyaSmartApp;
import com.tuya.smart.android.demo.adapter.CommonDeviceAdapter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** The device list, the device settings and pairing, with both stand-ins running. */
@RunWith(RobolectricTestRunner.class)
public class DevicesTest {
    /**
     * Every MessageEvent posted while this test is registered, in arrival order; tests look at the
     * last one.
     */
    private final List<MessageEvent> events = new ArrayList<>();
    /**
     * Every controller built through open, so tearDown can take each screen down and its listeners
     * do not outlive the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private TuyaSmartApp app;

    /**
     * This EventBus finds subscriber methods by the name onEvent, so renaming it would silently
     * stop the collecting.
     */
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        app = TestEnv.app();
        TestEnv.startBackend();
        // The bus is a process-wide default instance; registering per test and unregistering in
        // tearDown keeps a finished test's list from filling.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Pause, stop, destroy, in lifecycle order, for each screen opened during the test.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
        EventBus.getDefault().unregister(this);
    }

    @AfterClass
    public static void stopBackend() {
        // Stopped once after the class, so the tests of this class share one running server.
        BackendServer.stop();
    }

    /** Signs in as the login does and loads the home's devices. */
    private List<DeviceBean> signIn(String phone) {
        // The device list is filled on the main looper, so idle runs before tuyaListBean is read.
        TestEnv.signIn(phone);
        AppRunning.instance().getDateFromSever(app);
        idle();
        return AppRunning.instance().tuyaListBean;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * idle after setup lets the screen's first load post its results before the test looks at
     * views.
     */
    private <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /**
     * Follows the app's own navigation: fails on the wrong class, then opens the screen with the
     * exact intent the previous one started, extras included.
     */
    private <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /**
     * Presses a button, such as BUTTON_POSITIVE, on whichever AlertDialog was shown last.
     */
    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
    }

    /**
     * Reads the device from the SDK's data rather than from the views, so assertions show what
     * actually reached the device.
     */
    private static DeviceBean device(String devId) {
        return TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
    }

    @Test
    public void listShowsOnlineState_renameAndToneReachTheDevice_aRowTapChoosesIt() {
        // This account has two devices: the first online, the second offline.
        List<DeviceBean> devices = signIn("13800000003");
        String first = devices.get(0).getDevId();
        HomeActivity list = open(HomeActivity.class, null);
        ListView rows = list.findViewById(R.id.lv_devices);
        assertEquals(2, rows.getChildCount());
        View row = rows.getChildAt(0);
        assertEquals("Online", text(row, R.id.tv_online));
        assertEquals("Offline", text(rows.getChildAt(1), R.id.tv_online));

        // The row switch sends data point 105; two clicks take it from true to false and back, so
        // each click sends the opposite of the current value.
        click(row, R.id.switchButton);
        assertEquals(false, device(first).getDps().get("105"));
        click(row, R.id.switchButton);
        assertEquals(true, device(first).getDps().get("105"));

        click(row, R.id.iv_editdevice);
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(rename).getView()).setText("Kitchen");
        // The rename dialog's view is the text field; the positive button sends the new name,
        // which both the SDK data and the row's label then show.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Kitchen", device(first).getName());
        assertEquals("Kitchen", text(row, R.id.tv_device));

        // Tapping the row body picks the device: messageType 5 carries its id and the list screen
        // finishes.
        click(row, R.id.rlayout);
        assertEquals(5, events.get(events.size() - 1).messageType);
        assertEquals(first, events.get(events.size() - 1).devId);
        assertTrue(list.isFinishing());
    }

    @Test
    public void rowSwitchesShowTheirOwnDevicesTone_alsoAfterTheRowsAreRebound() {
        List<DeviceBean> devices = signIn("13800000003");
        HomeActivity list = open(HomeActivity.class, null);
        ListView rows = list.findViewById(R.id.lv_devices);
        // The first device's point 105 starts true and shows unchecked; the second's is off and
        // shows checked, so the switch is the inverse of the tone.
        assertFalse(tone(rows.getChildAt(0)).isChecked());
        assertTrue("the second machine's tone is off", tone(rows.getChildAt(1)).isChecked());

        // Reversing the data rebinds the existing rows to other devices; the checks below show the
        // switch state and its target follow the new device, not the old row.
        List<DeviceBean> reversed = new ArrayList<>(devices);
        Collections.reverse(reversed);
        ((CommonDeviceAdapter) rows.getAdapter()).setData(reversed);
        idle();
        assertEquals("Kitchen machine", text(rows.getChildAt(1), R.id.tv_device));
        // Row 1 now holds the first device; two clicks must leave its point 105 at true, which
        // would not hold if the switch still sent to the second device.
        click(rows.getChildAt(1), R.id.switchButton);
        click(rows.getChildAt(1), R.id.switchButton);
        assertEquals(true, device(devices.get(0).getDevId()).getDps().get("105"));
        // Row 0 now shows the second device, whose tone is off, so it is checked.
        assertTrue(tone(rows.getChildAt(0)).isChecked());
    }

    private static SwitchButton tone(View row) {
        return row.findViewById(R.id.switchButton);
    }

    @Test
    public void removingReloadsTheList_deletingRecordsReachesTheBackend() {
        List<DeviceBean> devices = signIn("13800000003");
        String first = devices.get(0).getDevId();
        // One drink record is added directly and blocked on, so the list screen has exactly one
        // record for this device today.
        DataManager manager = new DataManager(app);
        manager.AddDrinkRecord("", "", 90, "45", "", "", first, "", app.getAppuserid(), app.getToken())
                .toBlocking().single();
        String today = LocalDate.now().toString();
        assertEquals(1, recordsOn(manager, first, today));
        app.setDevicecode(first);
        HomeActivity list = open(HomeActivity.class, null);
        ListView rows = list.findViewById(R.id.lv_devices);

        click(rows.getChildAt(0), R.id.del_record);
        answer(DialogInterface.BUTTON_POSITIVE);
        // Deleting goes through the backend asynchronously, so the test waits for the confirming
        // toast before counting records again.
        TestEnv.waitFor(() -> "Drink records deleted".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, recordsOn(manager, first, today));

        // Removing a device drops it from the SDK data and reloads the list, leaving one row of
        // the two.
        click(rows.getChildAt(0), R.id.iv_deletedevice);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(null, device(first));
        assertEquals(1, rows.getAdapter().getCount());
    }

    @Test
    public void settingsSendToneAndDelay_delayHiddenWhenTheVersionLeavesNoRemainder() {
        List<DeviceBean> devices = signIn("13800000003");
        String first = devices.get(0).getDevId();
        // Without a position extra the screen works on the first device, as the checks against
        // first show.
        Intent intent = new Intent(app, SettingDelayMixingTimeActivity.class);
        SettingDelayMixingTimeActivity settings = open(SettingDelayMixingTimeActivity.class, intent);
        View root = settings.getWindow().getDecorView();
        // The label names the action: "Tone off" while the tone is on; clicking sends point 105 as
        // false and flips the label.
        assertEquals("Tone off", text(root, R.id.btn_switch));
        click(root, R.id.btn_switch);
        assertEquals(false, device(first).getDps().get("105"));
        assertEquals("Tone on", text(root, R.id.btn_switch));

        assertEquals("Mixing delay 10S", text(root, R.id.btn_delaytime));
        click(root, R.id.btn_delaytime);
        // The delay picker is a PopupWindow tracked on the application's shadow; turning its wheel
        // to 30 and pressing set writes point 108.
        PopupWindow picker = shadowOf(app).getLatestPopupWindow();
        ((WheelView) picker.getContentView().findViewById(R.id.height)).setCurrentItem(30);
        click(picker.getContentView(), R.id.set);
        assertEquals(30, device(first).getDps().get("108"));
        assertEquals("Mixing delay 30S", text(root, R.id.btn_delaytime));

        // The second device reports version 60: 60 % 30 is 0, so it has no delay setting.
        settings = open(SettingDelayMixingTimeActivity.class, new Intent(intent).putExtra("position", 1));
        assertEquals(View.GONE, settings.findViewById(R.id.btn_delaytime).getVisibility());
    }

    @Test
    public void closedSettingsNoLongerFollowTheDevice() {
        List<DeviceBean> devices = signIn("13800000003");
        Intent intent = new Intent(app, SettingDelayMixingTimeActivity.class);
        // The first screen's view tree is kept after its activity is destroyed below.
        View closed = open(SettingDelayMixingTimeActivity.class, intent).getWindow().getDecorView();
        // Taken out of opened so tearDown does not destroy it a second time.
        opened.remove(opened.size() - 1).pause().stop().destroy();
        // A second screen switches the tone off; the closed screen's label must still read "Tone
        // off", showing a destroyed screen no longer follows device changes.
        click(open(SettingDelayMixingTimeActivity.class, intent).getWindow().getDecorView(), R.id.btn_switch);
        assertEquals(false, device(devices.get(0).getDevId()).getDps().get("105"));
        assertEquals("Tone off", text(closed, R.id.btn_switch));
    }

    @Test
    public void apModeChosenWithGpsOffPairsInApModeOnceGpsIsOn() {
        // This account has no devices yet.
        signIn("13800000001");
        ShadowLocationManager gps = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        // With GPS off, choosing AP mode first asks; the positive answer opens the location
        // settings.
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        SeclectAddModeTipActivity mode = open(SeclectAddModeTipActivity.class, null);
        click(mode.getWindow().getDecorView(), R.id.icon_mode_ap);
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent settings = shadowOf(mode).getNextStartedActivity();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, settings.getAction());
        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Coming back from settings with GPS now on continues to ECActivity with config_mode 0,
        // the AP mode.
        shadowOf(mode).receiveResult(settings, Activity.RESULT_OK, null);
        Intent wifi = shadowOf(mode).getNextStartedActivity();
        assertEquals(ECActivity.class.getName(), wifi.getComponent().getClassName());
        assertEquals(0, wifi.getIntExtra("config_mode", -1));
    }

    @Test
    public void pairingFromTheTipScreenAddsRegistersAndReloads() throws Exception {
        // The account starts empty, so the single device found afterwards is the one just paired.
        assertTrue(signIn("13800000001").isEmpty());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AddDeviceTipActivity tip = open(AddDeviceTipActivity.class, null);
        click(tip.getWindow().getDecorView(), R.id.btn_pair_next);
        SeclectAddModeTipActivity mode = next(tip, SeclectAddModeTipActivity.class);
        click(mode.getWindow().getDecorView(), R.id.icon_mode_ez);
        ECActivity wifi = next(mode, ECActivity.class);
        ((EditText) wifi.findViewById(R.id.et_wifi_name)).setText("HomeWiFi");
        ((EditText) wifi.findViewById(R.id.et_wifi_password)).setText("12345678");
        // With Wi-Fi name and password filled, next opens ECBindActivity with config_mode 1 for
        // the EZ mode chosen above.
        click(wifi.getWindow().getDecorView(), R.id.btn_ec_next);
        ECBindActivity bind = next(wifi, ECBindActivity.class);
        assertEquals(1, bind.getIntent().getIntExtra("config_mode", -1));

        // Pairing runs asynchronously and the bind screen finishes when it is done; messageType 2
        // is then the last event.
        TestEnv.waitFor(bind::isFinishing);
        assertEquals(2, events.get(events.size() - 1).messageType);
        // Reloading the home list must show the paired device, and the backend must hold its id
        // for this user.
        AppRunning.instance().getDateFromSever(app);
        idle();
        List<DeviceBean> devices = AppRunning.instance().tuyaListBean;
        assertEquals(1, devices.size());
        assertTrue(registeredDevices().contains(devices.get(0).getDevId()));
    }

    @Test
    public void failedPairingSaysSoAndOffersWifiSettingsAndHelp() {
        signIn("13800000001");
        // The bind screen is opened with only config_mode in its intent, so the network comes from
        // AppRunning; the password "wrong" makes pairing fail.
        AppRunning.instance().ssId = "HomeWiFi";
        AppRunning.instance().psd = "wrong";
        ECBindActivity bind = open(ECBindActivity.class,
                new Intent(app, ECBindActivity.class).putExtra("config_mode", 0));
        View root = bind.getWindow().getDecorView();
        assertTrue(text(root, R.id.tv_pair_status).startsWith("Pairing failed"));
        assertFalse(bind.isFinishing());
        assertTrue(events.stream().noneMatch(e -> e.messageType == 2));

        // After a failure the bottom button opens Wi-Fi settings and the help link shows a dialog.
        click(root, R.id.tv_bottom_button);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(bind).getNextStartedActivity().getAction());
        click(root, R.id.add_device_tip_help);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    /**
     * Counts one day's records by querying the backend and blocking on its single reply.
     */
    private int recordsOn(DataManager manager, String devId, String day) {
        return manager.SearchAllInaDay(devId, day, app.getAppuserid(), app.getToken())
                .toBlocking().single().getResult().getList().size();
    }

    /** What the backend stand-in holds for the signed-in user (it has no request that lists it). */
    @SuppressWarnings("unchecked")
    private Set<String> registeredDevices() throws Exception {
        // Reads the server's private static store, then its devices map from user id to a set of
        // device ids; fails when the user has no entry.
        Field store = BackendServer.class.getDeclaredField("store");
        store.setAccessible(true);
        Object data = store.get(null);
        Field devices = data.getClass().getDeclaredField("devices");
        devices.setAccessible(true);
        Set<String> registered = ((Map<String, Set<String>>) devices.get(data)).get(app.getAppuserid());
        assertNotNull(registered);
        return registered;
    }
}
