/*
 * Collects the Wi-Fi name and password, prefilled from AppRunning, writes them back there and
 * opens the binding screen with the same config_mode. An empty name stops with a toast instead.
 */
package com.tuya.smart.android.demo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.brideto.cn.R;
import com.brideto.cn.common.AppRunning;
import com.tuya.smart.android.demo.utils.ActivityUtils;
import com.tuya.smart.android.demo.utils.ToastUtil;

/**
 * The Wi-Fi the device is to join. Name and password are kept in AppRunning (ssId, psd) for the
 * binding screen, which gets the "config_mode" extra passed on.
 */
public class ECActivity extends BaseActivity {

    private EditText mWifiName;
    private EditText mWifiPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ec);
        initToolbar();
        setTitle(getString(R.string.pair_wifi_title));
        setDisplayHomeAsUpEnabled();
        mWifiName = (EditText) findViewById(R.id.et_wifi_name);
        mWifiPassword = (EditText) findViewById(R.id.et_wifi_password);
        mWifiName.setText(AppRunning.instance().ssId);
        mWifiPassword.setText(AppRunning.instance().psd);
        findViewById(R.id.btn_ec_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed, while the password is stored as typed, since spaces can be
                // part of it.
                String ssId = mWifiName.getText().toString().trim();
                if (TextUtils.isEmpty(ssId)) {
                    ToastUtil.showToast(ECActivity.this, getString(R.string.pair_wifi_name_empty));
                    return;
                }
                // Stored before the next screen starts, because ECBindActivity reads the
                // credentials from AppRunning in its onCreate rather than from extras.
                AppRunning.instance().ssId = ssId;
                AppRunning.instance().psd = mWifiPassword.getText().toString();
                Intent intent = new Intent(ECActivity.this, ECBindActivity.class);
                // Defaults to 1 when no mode arrived, which ECBindActivity treats as EZ mode.
                intent.putExtra("config_mode", getIntent().getIntExtra("config_mode", 1));
                ActivityUtils.startActivity(ECActivity.this, intent, 0, true);
            }
        });
    }
}
