// Stand-in for the device cloud SDK's pairing callback.
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaSmartActivatorListener {

    void onError(String errorCode, String errorMsg);

    /** The device has joined the Wi-Fi and now belongs to the home. */
    void onActiveSuccess(DeviceBean devResp);
}
