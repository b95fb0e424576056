/*
 * Lets the user pick one of two pairing tiles and opens ECActivity with a matching "config_mode"
 * extra. The EZ tile uses code 1 and sends config_mode 1, and the AP tile uses code 2 and sends
 * config_mode 0. On Android 9 (API 28) and newer, a tap first goes through initGPS, which checks
 * the GPS provider. If GPS is off, the user is offered the location settings screen, and on return
 * onActivityResult runs the check again with the code saved in mMode. onResume clears the grey
 * highlight that onClick puts on a tile.
 */
package com.tuya.smart.android.demo.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brideto.cn.R;
import com.tuya.smart.android.demo.utils.ActivityUtils;

public class SeclectAddModeTipActivity extends BaseActivity implements View.OnClickListener {

    private static String TAG = "AddDeviceTipActivity";
    private TextView mStatusLightTip;


    private RelativeLayout icon_mode_ap;
    private RelativeLayout icon_mode_ez;
    /**
     * Tile code (1 = EZ, 2 = AP), stored only when the user goes to location settings and read
     * back in onActivityResult; it is 0 before that.
     */
    private int mMode;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_select_add_mode_tip);
        initToolbar();
        initView();
        setTitle(getString(R.string.choose_mode));
        setDisplayHomeAsUpEnabled();

    }

    private void initView() {
        mStatusLightTip = (TextView) findViewById(com.tuya.sdk.log.R.id.status_light_tip);
        icon_mode_ez = (RelativeLayout) findViewById(R.id.icon_mode_ez);
        icon_mode_ez.setOnClickListener(this);
        icon_mode_ap = (RelativeLayout) findViewById(R.id.icon_mode_ap);
        icon_mode_ap.setOnClickListener(this);
    }

    /**
     * Mode 1 continues to the EZ path and mode 2 to the AP path, but only once GPS is on. Any
     * other value with GPS on does nothing. Cancel only closes the dialog, so the user stays on
     * this screen with the tile still grey.
     */
    private void initGPS(final int mode) {
        LocationManager locationManager
                = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
// 判断GPS模块是否开启，如果没有则开启
        if (!locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setIcon(R.drawable.icon);
            builder.setTitle("温馨提示");
            builder.setMessage("您的手机要开启GPS才能配网成功哦");
            //确定按钮和事件
            builder.setPositiveButton(getString(R.string.confirm), new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(
                            Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Request code 0 is the one onActivityResult matches on return from location
                    // settings; the chosen mode is kept for it.
                    mMode = mode;
                    startActivityForResult(intent, 0);
                }
            });
            //保留按钮和事件
            builder.setNeutralButton(getString(com.tuya.sdk.log.R.string.cancel), new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            // Example: initGPS(2) with GPS on calls gotoNextActivityAP, which sends config_mode 0.
            switch (mode) {
                case 1:
                    gotoNextActivity();
                    break;
                case 2:
                    gotoNextActivityAP();
                    break;

            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 0 (the location settings screen) moves on: GPS is checked again for the
        // chosen mode.
        switch (requestCode) {
            // If GPS is still off on return, initGPS shows the dialog again, so this repeats until
            // GPS is on or the user cancels.
            case 0:
                initGPS(mMode);
                break;
        }
    }

    /**
     * EZ path: tile code 1 maps to config_mode 1.
     */
    private void gotoNextActivity() {
        Intent intent = new Intent(this, ECActivity.class);
        intent.putExtra("config_mode", 1);
        ActivityUtils.startActivity(this, intent, 0, true);
    }

    /**
     * AP path: tile code 2 maps to config_mode 0, so tile codes and config_mode values are not the
     * same numbers.
     */
    private void gotoNextActivityAP() {
        Intent intent = new Intent(this, ECActivity.class);
        intent.putExtra("config_mode", 0);
        ActivityUtils.startActivity(this, intent, 0, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets both tiles, so the grey set on a tap is gone when the user comes back to this
        // screen.
        icon_mode_ez.setBackgroundColor(Color.WHITE);
        icon_mode_ap.setBackgroundColor(Color.WHITE);
    }

    @Override
    public void onClick(View v) {
        // The tile turns grey at once as feedback. The GPS check is required only on API 28 and
        // above, and older devices go straight on.
        if (v.getId() == R.id.icon_mode_ez) {
            icon_mode_ez.setBackgroundColor(Color.GRAY);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                initGPS(1);
            } else {
                gotoNextActivity();
            }
        } else if (v.getId() == R.id.icon_mode_ap) {
            icon_mode_ap.setBackgroundColor(Color.GRAY);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                initGPS(2);
            } else {
                gotoNextActivityAP();
            }
        }
    }


    @Override
    public void onBackPressed() {
        // Back is left to ActivityUtils.back with the argument 4 instead of the default finish.
        ActivityUtils.back(this, 4);
    }

}
