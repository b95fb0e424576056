// Stand-in for the device cloud SDK's pairing modes.
package com.tuya.smart.sdk.enums;

public enum ActivatorModelEnum {
    /** The device reads the Wi-Fi from the phone's broadcast (its light blinks fast). */
    TY_EZ,
    /** The phone hands the Wi-Fi to the device's own hotspot (its light blinks slowly). */
    TY_AP
}
