/*
 * Packs a failure into an android.os.Message for Handler-based callers; Message.obtain reuses a
 * recycled instance when one is free.
 */
package com.tuya.smart.android.demo.utils;

import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;

public class MessageUtil {

    /** A message with this what that carries the failure's code and text as a Result in obj. */
    public static Message getCallFailMessage(int what, String errorCode, String error) {
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = new Result(errorCode, error);
        return msg;
    }
}
