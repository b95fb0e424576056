/*
 * Shows the pairing instructions under a toolbar with an up arrow, and its next button opens the
 * mode selection screen through ActivityUtils.gotoActivity.
 */
package com.tuya.smart.android.demo.activity;

import android.os.Bundle;
import android.view.View;

import com.brideto.cn.R;
import com.tuya.smart.android.demo.utils.ActivityUtils;

/**
 * First step of adding a device: how to put the device into pairing mode, then the mode choice.
 */
public class AddDeviceTipActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_device_tip);
        // Must follow setContentView, since initToolbar looks up R.id.toolbar in this layout;
        // setTitle then goes to that toolbar.
        initToolbar();
        setTitle(getString(R.string.devices_add));
        setDisplayHomeAsUpEnabled();
        findViewById(R.id.btn_pair_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.gotoActivity(AddDeviceTipActivity.this, SeclectAddModeTipActivity.class, 0, true);
            }
        });
    }
}
