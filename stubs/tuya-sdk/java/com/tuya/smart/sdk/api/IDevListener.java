// Stand-in for the device cloud SDK's listener of one device's reports.
package com.tuya.smart.sdk.api;

public interface IDevListener {

    /** dpStr is a JSON object of the data points that changed, e.g. {"105":false}. */
    void onDpUpdate(String devId, String dpStr);

    void onRemoved(String devId);

    void onStatusChanged(String devId, boolean online);

    void onNetworkStatusChanged(String devId, boolean status);

    void onDevInfoUpdate(String devId);
}
