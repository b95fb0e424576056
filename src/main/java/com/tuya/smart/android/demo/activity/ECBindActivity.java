/*
 * Starts an activator in onCreate with the current home id, AppRunning's Wi-Fi and the chosen
 * mode. On success, the device id, the SDK user's mobile, the app user id and the token go to
 * DataManager.AddDevice on an IO thread, and the reply is handled on the main thread. A success
 * execFlag toasts, posts UpDistributionSuccess and closes. An activator error, a network error or
 * any other execFlag goes to failed, which shows the message and the buttons. The activator is
 * stopped in onDestroy.
 */
package com.tuya.smart.android.demo.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brideto.cn.R;
import com.brideto.cn.common.AppRunning;
import com.brideto.cn.common.Response;
import com.brideto.cn.common.manager.DataManager;
import com.brideto.cn.event.MessageEvent;
import com.brideto.cn.event.MessageType;
import com.tuya.HomeModel;
import com.tuya.smart.android.demo.TuyaSmartApp;
import com.tuya.smart.android.demo.utils.ToastUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

import de.greenrobot.event.EventBus;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Pairs the device into the current home on the Wi-Fi kept in AppRunning, in the mode of the
 * "config_mode" extra (1 EZ, 0 AP), then registers it with the backend and tells the home page
 * to reload its devices. A failure is shown with the Wi-Fi settings and help buttons.
 */
public class ECBindActivity extends BaseActivity {

    private TextView mStatus;
    private ITuyaActivator mActivator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ec_bind);
        ButterKnife.bind(this);
        initToolbar();
        setTitle(getString(R.string.devices_add));
        setDisplayHomeAsUpEnabled();
        mStatus = (TextView) findViewById(R.id.tv_pair_status);
        // The buttons stay hidden while pairing runs; only failed shows them.
        showButtons(false);

        // Only 0 selects AP; any other value, a missing extra included, selects EZ.
        ActivatorModelEnum mode = getIntent().getIntExtra("config_mode", 1) == 0
                ? ActivatorModelEnum.TY_AP : ActivatorModelEnum.TY_EZ;
        // HomeModel returns 0 when no home was saved, and that 0 is passed as the home id.
        mActivator = TuyaHomeSdk.getActivatorInstance().newActivator(HomeModel.getCurrentHome(this),
                AppRunning.instance().ssId, AppRunning.instance().psd, mode, new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        failed(errorMsg);
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean devResp) {
                        register(devResp);
                    }
                });
        mActivator.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the activator when the screen goes, whether or not pairing finished; it was
        // created in onCreate, before anything could destroy the screen.
        mActivator.stop();
        super.onDestroy();
    }

    private void register(DeviceBean device) {
        TuyaSmartApp application = (TuyaSmartApp) getApplication();
        // The request runs on the IO scheduler and its callbacks on the main thread, because both
        // onNext and onError touch views.
        new DataManager(this).AddDevice(device.getDevId(), TuyaHomeSdk.getUserInstance().getUser().getMobile(),
                application.getAppuserid(), application.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error in the request, whatever its cause, shows the same network
                        // message.
                        failed(getString(R.string.network_error));
                    }

                    @Override
                    public void onNext(Response response) {
                        // Comparing from the literal makes a null execFlag count as a failure
                        // instead of throwing.
                        if (!"success".equals(response.getExecFlag())) {
                            failed(response.getErrMsg());
                            return;
                        }
                        ToastUtil.showToast(ECBindActivity.this, getString(R.string.pair_done));
                        // The event is posted before finish, so the home page can reload its
                        // devices while this screen closes.
                        EventBus.getDefault().post(new MessageEvent(MessageType.UpDistributionSuccess));
                        finish();
                    }
                });
    }

    private void failed(String message) {
        // pair_failed is a format string that takes the message; a null message is shown as the
        // text "null".
        mStatus.setText(getString(R.string.pair_failed, message));
        showButtons(true);
    }

    private void showButtons(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        findViewById(R.id.tv_bottom_button).setVisibility(visibility);
        findViewById(R.id.add_device_tip_help).setVisibility(visibility);
    }

    public void onClickSettings() {
        // Opens the system Wi-Fi settings so the user can check the network after a failure.
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    public void onClickHelp() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.pair_help)
                .setMessage(R.string.pair_help_text)
                .setPositiveButton(R.string.confirm, null)
                .show();
    }
}
