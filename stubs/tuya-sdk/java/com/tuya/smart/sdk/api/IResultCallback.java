// Stand-in for the device cloud SDK's result callback of requests that answer nothing.
package com.tuya.smart.sdk.api;

public interface IResultCallback {

    void onError(String code, String error);

    void onSuccess();
}
