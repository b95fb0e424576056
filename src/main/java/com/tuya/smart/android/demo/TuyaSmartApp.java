/*
 * Holds the per-process session values that screens read and write through plain getters and
 * setters, and sets up AppSetting and the Tuya SDK when the process starts. Values live only in
 * memory and are lost when the process ends. Location and IPv4 are read fresh from the system on
 * every getter call instead of being stored by setters.
 */
package com.tuya.smart.android.demo;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.common.AppSetting;
import com.brideto.cn.common.entity.AppMenuResponse;
import com.tuya.smart.sdk.TuyaSdk;

import java.io.Serializable;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * The application object: the session that the screens share (token, user id, current baby and
 * list, device code, water, powder x value, menu). Screens take the running one from
 * getApplication(): a serialized copy would lack its context.
 */
public class TuyaSmartApp extends Application implements Serializable {

    private String token;
    private String appuserid;
    private MilkBabyInfo babyInfo;
    /**
     * Separate from babyInfo: setting one does not change the other, so callers keep the two
     * consistent.
     */
    private List<MilkBabyInfo> babyInfoList;
    private String devicecode;
    private int water;
    private int xvalue;
    /**
     * Initialized empty rather than null, so the location getters never return null.
     */
    private String longitude = "";
    private String latitude = "";
    private List<AppMenuResponse.ResultBean.ListBean> listMenuBeans;

    @Override
    public void onCreate() {
        super.onCreate();
        // HomePagePresenter saves AppSetting before any screen inits it.
        AppSetting.instance().init(this);
        // Application.onCreate runs before any activity, so the SDK is initialized before the
        // screens use it.
        TuyaSdk.init(this);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppuserid() {
        return appuserid;
    }

    public void setAppuserid(String appuserid) {
        this.appuserid = appuserid;
    }

    public MilkBabyInfo getBabyInfo() {
        return babyInfo;
    }

    public void setBabyInfo(MilkBabyInfo babyInfo) {
        this.babyInfo = babyInfo;
    }

    public List<MilkBabyInfo> getBabyInfoList() {
        return babyInfoList;
    }

    public void setBabyInfoList(List<MilkBabyInfo> babyInfoList) {
        this.babyInfoList = babyInfoList;
    }

    public String getDevicecode() {
        return devicecode;
    }

    public void setDevicecode(String devicecode) {
        this.devicecode = devicecode;
    }

    public int getWater() {
        return water;
    }

    public void setWater(int water) {
        this.water = water;
    }

    public int getXvalue() {
        return xvalue;
    }

    public void setXvalue(int xvalue) {
        this.xvalue = xvalue;
    }

    public List<AppMenuResponse.ResultBean.ListBean> getListMenuBeans() {
        return listMenuBeans;
    }

    public void setListMenuBeans(List<AppMenuResponse.ResultBean.ListBean> listMenuBeans) {
        this.listMenuBeans = listMenuBeans;
    }

    /** The last known location's longitude, "" while none is known. */
    public String getLongitude() {
        // Each getter reads the location again, so a longitude and latitude fetched one after the
        // other come from two reads and may belong to different fixes.
        readLocation();
        return longitude;
    }

    /** The last known location's latitude, "" while none is known. */
    public String getLatitude() {
        readLocation();
        return latitude;
    }

    /**
     * Takes the newest last known location of the enabled providers. Without the location
     * permission, or in a copy (which has no context), the values stay as they were.
     */
    private void readLocation() {
        // A deserialized copy was never attached to a context, so its base context is null and
        // system services cannot be reached.
        if (getBaseContext() == null) return;
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return;
        try {
            Location newest = null;
            // getProviders(true) returns only enabled providers.
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                // Keeps the fix with the latest timestamp; for example, a fix at time 100 wins
                // over one at time 90.
                if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
            }
            // When no provider has a fix, the previous values stay, which are empty on first use.
            if (newest != null) {
                longitude = String.valueOf(newest.getLongitude());
                latitude = String.valueOf(newest.getLatitude());
            }
        } catch (SecurityException e) {
            // no location permission: nothing is known
        }
    }

    /** This device's first IPv4 address other than loopback, "" without a network. */
    public String getIpv4() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // getNetworkInterfaces may return null when the device has no interfaces.
            if (interfaces == null) return "";
            for (NetworkInterface ni : Collections.list(interfaces)) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    // Returns the first match in the system's interface order, so with several
                    // networks the choice depends on that order.
                    if (address instanceof Inet4Address && !address.isLoopbackAddress()) return address.getHostAddress();
                }
            }
        } catch (SocketException e) {
            // no interfaces to read
        }
        return "";
    }
}
