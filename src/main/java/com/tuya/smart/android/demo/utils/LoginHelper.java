/*
 * Clears the cached device list in AppRunning so that the next device load fetches it anew;
 * reLogin also clears HomeModel's home data through the given context.
 */
package com.tuya.smart.android.demo.utils;

import android.content.Context;

import com.brideto.cn.common.AppRunning;
import com.tuya.HomeModel;

/**
 * Session changes: a new sign-in loads its own account's devices, not those that the process
 * holds from the account before.
 */
public class LoginHelper {

    public static void afterLogin() {
        AppRunning.instance().tuyaListBean = null;
    }

    /** Forgets the signed-out session's home and devices before the user signs in again. */
    public static void reLogin(Context context) {
        HomeModel.INSTANCE.clear(context);
        AppRunning.instance().tuyaListBean = null;
    }
}
