/*
 * Shows short toasts: shortToast and showToast behave the same, and shortWaitingToast turns a
 * work-state number into its text.
 */
package com.tuya.smart.android.demo.utils;

import android.content.Context;
import android.widget.Toast;

import com.brideto.cn.R;

public class ToastUtil {

    public static void shortToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /** Asks the user to wait until the device's current work (its data point 103 state) ends. */
    public static void shortWaitingToast(Context context, int workState) {
        String[] states = context.getResources().getStringArray(R.array.device_work_states);
        // A state outside the array, such as 7 when it has five entries or any negative number, is
        // shown as the bare number instead of throwing.
        String state = workState >= 0 && workState < states.length ? states[workState] : String.valueOf(workState);
        shortToast(context, context.getString(R.string.device_busy_wait, state));
    }
}
