/*
 * Defines what a device home page offers its presenter: the device name, online or offline state,
 * loading and network tips, the initial dp values, single dp updates and whether a device is
 * bound.
 */
package com.brideto.cn.devicepage;

import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.tuya.smart.sdk.bean.DeviceBean;

public interface HomePageView {

    void showDeviceName(String content);

    void showDeviceOffLine();

    void showDeviceOnLine();

    void showMessage(String tip);

    void showLoadingDialog();

    void hideLoadingDialog();

    void showInitView(int water, int temperature, Object workState, Object alarm, boolean isHas70);

    /**
     * dpId is a key from a pushed dp JSON object, such as "4".
     */
    void updateViewData(String dpId, Object value);

    void setUnBindDevicesView(boolean unBind);

    void updateDeviceData(DeviceBean deviceBean);

    void changBabyInfo(MilkBabyInfo milkBabyInfo, String appuserid, String token, boolean hasEar13code);

    void showNetWorkTipView(int index);

    void hideNetWorkTipView();
}
