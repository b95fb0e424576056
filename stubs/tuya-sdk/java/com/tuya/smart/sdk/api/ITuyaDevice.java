// Stand-in for the device cloud SDK's handle of one device.
package com.tuya.smart.sdk.api;

public interface ITuyaDevice {

    /** Registering the same listener again has no further effect. */
    void registerDevListener(IDevListener listener);

    /** Releases this instance with its listeners; its screen or row calls it when done with the device. */
    void onDestroy();

    /** dps is a JSON object of data point ids and values, e.g. {"2":120}. */
    void publishDps(String dps, IResultCallback callback);

    void renameDevice(String name, IResultCallback callback);

    void removeDevice(IResultCallback callback);
}
