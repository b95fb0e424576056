// Stand-in for the device cloud SDK's device description.
package com.tuya.smart.sdk.bean;

import com.tuya.smart.android.device.bean.SchemaBean;

import java.util.HashMap;
import java.util.Map;

/**
 * One bean per device: the home's device lists hold this same object, so they see its data points
 * and name change.
 */
public class DeviceBean {
    public String name;
    public String devId;
    public String iconUrl;
    public Boolean isOnline;
    public Boolean isShare;
    /** Data point values by id: Integer, Boolean or String. */
    public final Map<String, Object> dps = new HashMap<>();
    /** The data point schema, keyed by the same ids as dps. */
    public final Map<String, SchemaBean> schemaMap = new HashMap<>();

    public String getName() {
        return name;
    }

    public String getDevId() {
        return devId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Boolean getIsOnline() {
        return isOnline;
    }

    public Boolean getIsShare() {
        return isShare;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public Map<String, SchemaBean> getSchemaMap() {
        return schemaMap;
    }
}
