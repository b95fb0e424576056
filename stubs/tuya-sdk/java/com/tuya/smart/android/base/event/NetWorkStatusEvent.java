// Stand-in for the device cloud SDK's listener of network status changes.
package com.tuya.smart.android.base.event;

public interface NetWorkStatusEvent {

    void onEvent(NetWorkStatusEventModel eventModel);
}
