// Stand-in for the device cloud SDK's failure result: the error code and message of a failed request.
package com.tuya.smart.android.mvp.bean;

public class Result {
    private final String errorCode;
    private final String error;

    public Result(String errorCode, String error) {
        this.errorCode = errorCode;
        this.error = error;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getError() {
        return error;
    }
}
