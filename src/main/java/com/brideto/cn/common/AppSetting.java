/*
 * Keeps a few app settings in one shared instance and stores them in the private "sysSetting"
 * SharedPreferences file. init must be called with a Context before LoadSysSetting or
 * SaveSysSetting, because both methods use the stored context.
 */
package com.brideto.cn.common;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSetting {

    public boolean firstTime;
    public int xValue = 0;

    private String deviceId;
    private static AppSetting manager = null;
    /**
     * Set only by init; loading or saving before init fails with a NullPointerException.
     */
    private Context context;

    public static AppSetting instance() {
        if (manager == null)
            manager = new AppSetting();
        return manager;
    }

    public void init(Context context) {
        this.context = context;
        LoadSysSetting();
    }

    //设置数据读取
    public void LoadSysSetting() {
        SharedPreferences prefs = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE);
        this.firstTime = prefs.getBoolean("firstTime", true);
        this.deviceId = prefs.getString("deviceId", "");
        // Defaults when a key is missing: firstTime true, deviceId empty, xValue 0.
        this.xValue = prefs.getInt("xValue", 0);
    }

    public void SaveSysSetting() {
        SharedPreferences.Editor editor = context.getSharedPreferences("sysSetting", Context.MODE_PRIVATE).edit();
        editor.putBoolean("firstTime", this.firstTime);
        editor.putString("deviceId", this.deviceId);
        editor.putInt("xValue", this.xValue);
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting errors.
        editor.apply();
    }
}
