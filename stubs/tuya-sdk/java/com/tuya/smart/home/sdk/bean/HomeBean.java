// Stand-in for the device cloud SDK's home description.
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class HomeBean {
    private final long homeId;
    private final ArrayList<DeviceBean> deviceList;

    public HomeBean(long homeId, List<DeviceBean> deviceList) {
        this.homeId = homeId;
        this.deviceList = new ArrayList<>(deviceList);
    }

    public long getHomeId() {
        return homeId;
    }

    /** An ArrayList of the home's devices. */
    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }
}
