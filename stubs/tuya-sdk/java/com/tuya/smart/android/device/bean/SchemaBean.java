// Stand-in for the device cloud SDK's description of one data point.
package com.tuya.smart.android.device.bean;

public class SchemaBean {
    private final String id;

    public SchemaBean(String id) {
        this.id = id;
    }

    /** The data point id, the key of the value in DeviceBean.getDps(). */
    public String getId() {
        return id;
    }
}
