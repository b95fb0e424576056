// Stand-in for the device cloud SDK's handle of one pairing.
package com.tuya.smart.sdk.api;

public interface ITuyaActivator {

    /** Looks for the device in pairing mode; the listener gets the answer later. */
    void start();

    /** Gives up: no answer comes after this. */
    void stop();
}
