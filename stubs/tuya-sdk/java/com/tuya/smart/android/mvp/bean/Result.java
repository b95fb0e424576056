// Stand-in for the device cloud SDK's failure result: the message of a failed request.
package com.tuya.smart.android.mvp.bean;

public class Result {
    private final String error;

    public Result(String errorCode, String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
