/*
 * Shows the settings screen for one device, taken from the device list in AppRunning at the index
 * given by the "position" intent extra. It shows the device name and a version label, lets the
 * user toggle the warning tone, and lets the user pick a delay mixing time of 0 to 60 seconds from
 * a wheel in a popup. Each change is sent to the device as a one-entry JSON dp map through
 * publishDps. A device listener refreshes the tone and delay labels from the bean's dps, and
 * onDestroy releases the device instance.
 */
package com.brideto.cn.delay_mixing_time;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.brideto.cn.R;
import com.brideto.cn.common.AppRunning;
import com.brideto.cn.devicepage.MilkingMachine;
import com.brideto.cn.widget.ArrayWheelAdapter;
import com.brideto.cn.widget.WheelView;
import com.tuya.smart.android.demo.TuyaSmartApp;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SettingDelayMixingTimeActivity extends AppCompatActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.btn_delaytime)
    TextView btnDelayTime;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_switch)
    TextView btnSwitch;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_appid)
    TextView tvAppid;
    /**
     * Local copy of the tone state; the switch button flips it and sends the new value.
     */
    boolean isChecked;
    Map<String, Object> dps;
    public TuyaSmartApp application;
    int position = 0;
    PopupWindow menuWindow;
    ITuyaDevice mTuyaDevice;
    private WheelView delayWheel;
    /**
     * Stays 0 when the device reports no GVERSION dp.
     */
    int gversion = 0;
    int delayTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_delay_mixing_time);
        // Without a device list the method returns before binding views or creating the device
        // instance, so only the bare layout is shown.
        if (AppRunning.instance().tuyaListBean == null) {
            return;
        }
        List<DeviceBean> tuyaListBean = AppRunning.instance().tuyaListBean;
        // Binding has to come after setContentView, so that the annotated views already exist.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        // The position extra must be a valid index into the list, or get throws.
        DeviceBean deviceBean = tuyaListBean.get(position);
        String locale = Locale.getDefault().getLanguage();
        tv.setText(deviceBean.getName());
        // When the language is English and the name contains the fixed Chinese text, a fixed Latin
        // name is shown instead.
        if (locale.equals("en") && deviceBean.getName().contains("牛村")) {
            tv.setText("NIUCUN");
        }

        dps = deviceBean.getDps();
        // A missing or false dp "106" hides the switch button and starts isChecked as false;
        // otherwise isChecked starts as the tone dp "105".
        if (dps.get(MilkingMachine.STHEME_IS_HAS_WARNING_TONE) == null || !(Boolean) dps.get(MilkingMachine.STHEME_IS_HAS_WARNING_TONE)) {
            btnSwitch.setVisibility(View.GONE);
            isChecked = false;
        } else {
            btnSwitch.setVisibility(View.VISIBLE);
            // The tone dp must hold a Boolean here, because unboxing a null value throws.
            isChecked = (Boolean) dps.get(MilkingMachine.STHEME_WARNING_TONE);
        }
        if (dps.get(MilkingMachine.STHEME_GVERSION) == null) {
            btnDelayTime.setVisibility(View.GONE);
        } else {
            gversion = (Integer) dps.get(MilkingMachine.STHEME_GVERSION);
            // The delay button appears only when gversion is not a multiple of 30, for example 61
            // % 30 = 1 shows it, while 60 % 30 = 0 hides it.
            if (gversion % 30 > 0) {
                // The delay dp must then hold an Integer, or the unboxing throws.
                delayTime = (int) dps.get(MilkingMachine.STHEME_DELAY_MIXING_TIME);
                btnDelayTime.setVisibility(View.VISIBLE);
                btnDelayTime.setText(getString(R.string.mixing_delay_time) + " " + delayTime + "S");
            } else {
                btnDelayTime.setVisibility(View.GONE);
            }
        }

        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceBean.devId);
        // The label offers tone_off while the tone is currently on, and tone_on while it is off.
        btnSwitch.setText(getString((Boolean) dps.get(MilkingMachine.STHEME_WARNING_TONE) ? R.string.tone_off : R.string.tone_on));
        application = (TuyaSmartApp) getApplication();
        // When the GVERSION dp was missing, the label ends with 0.
        tvAppid.setText(getResources().getString(R.string.version_info) + deviceBean.devId+"va127g" + gversion);

        // onDpUpdate ignores dpStr and reads dps from deviceBean again, so the labels show
        // whatever the bean holds when the callback runs.
        mTuyaDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                dps = deviceBean.getDps();
                btnSwitch.setText(getString((Boolean) dps.get(MilkingMachine.STHEME_WARNING_TONE) ? R.string.tone_off : R.string.tone_on));
                // This uses gversion as read in onCreate, so a missing GVERSION dp (0) keeps the
                // delay button hidden.
                if (gversion % 30 > 0) {
                    delayTime = (int) dps.get(MilkingMachine.STHEME_DELAY_MIXING_TIME);
                    btnDelayTime.setVisibility(View.VISIBLE);
                    btnDelayTime.setText(getString(R.string.mixing_delay_time) + " " + delayTime + "S");
                } else {
                    btnDelayTime.setVisibility(View.GONE);
                }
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // No device instance exists when onCreate found no device list.
        if (mTuyaDevice != null) {
            mTuyaDevice.onDestroy();
        }
    }


    @OnClick({R.id.back, R.id.btn_delaytime, R.id.btn_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_delaytime: {
                showPopwindow(getYieldPick());
                break;
            }
            case R.id.btn_switch: {
                // Only the new state is sent here; the button text changes only when onDpUpdate
                // reports the device's value.
                isChecked = !isChecked;
                sendDpValue(mTuyaDevice, MilkingMachine.STHEME_WARNING_TONE, isChecked);
            }
            break;
        }
    }

    /**
     * Wraps a single dp in a map and serializes it with fastjson, for example a true tone value
     * becomes a one-key JSON object. A null device or a publish error shows send_failure, and
     * success does nothing.
     */
    public void sendDpValue(ITuyaDevice tuyaDevice, String dpId, Object value) {
        Map<String, Object> dpValues = new HashMap<>();
        dpValues.put(dpId, value);
        String commandStr = JSONObject.toJSONString(dpValues);
        if (tuyaDevice != null) {
            tuyaDevice.publishDps(commandStr, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    Toast.makeText(SettingDelayMixingTimeActivity.this, getString(R.string.send_failure), Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onSuccess() {

                }
            });
        } else {
            Toast.makeText(SettingDelayMixingTimeActivity.this, getString(R.string.send_failure), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Dims the whole activity window: 0.5 while the popup is open, and back to 1 when it is
     * dismissed.
     */
    public void darkenBackground(Float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    private Integer[] IntegerArr;

    private View getYieldPick() {
        LayoutInflater mInflater = (LayoutInflater) getSystemService(ContextThemeWrapper.LAYOUT_INFLATER_SERVICE);
        // Index i holds the value i, so the wheel index equals the number of seconds, from 0 to
        // 60.
        IntegerArr = new Integer[61];
        int i = 0;
        for (i = 0; i < 61; i++) {
            IntegerArr[i] = i;
        }
        View yield_pick = mInflater.inflate(R.layout.popheightpick, null);
        delayWheel = (WheelView) yield_pick.findViewById(R.id.height);
        delayWheel.setAdapter(new ArrayWheelAdapter<Integer>(IntegerArr, 0));
        delayWheel.setLabel(getResources().getString(R.string.second));
        delayWheel.setCyclic(true);

        // The loop starts at 1, so a delayTime of 0 or one outside 0 to 60 leaves the wheel's
        // current item unchanged; a delayTime of 15 selects index 15.
        for (int j = 1; j < IntegerArr.length; j++) {
            if (delayTime == IntegerArr[j]) {
                delayWheel.setCurrentItem(j);
            }
        }
        TextView set = (TextView) yield_pick.findViewById(R.id.set);
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected index maps straight to seconds through IntegerArr, and delayTime is
                // updated before the device confirms it.
                delayTime = IntegerArr[delayWheel.getCurrentItem()];
                sendDpValue(mTuyaDevice, MilkingMachine.STHEME_DELAY_MIXING_TIME, delayTime);
                // Dismissing runs the dismiss listener, which restores the window alpha and clears
                // menuWindow.
                menuWindow.dismiss();
            }
        });

        yield_pick.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
            }
        });
        return yield_pick;
    }

    private void showPopwindow(final View view) {
        // A new popup is built on every click from a freshly inflated picker view.
        menuWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        menuWindow.setFocusable(true);
        darkenBackground(0.5f);
        // A background drawable is set so that touches outside the focusable popup close it.
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        menuWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
                // Clearing the field drops the dismissed popup; the next click creates a new one.
                menuWindow = null;
            }
        });
    }
}
