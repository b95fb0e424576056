/*
 * Keeps at most one progress dialog in a static field: showLoading first hides any earlier one,
 * and hideLoading dismisses it and then clears the field, so no finished dialog stays referenced.
 */
package com.tuya.smart.android.demo.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * One loading spinner at a time, shown until hideLoading.
 */
public class ProgressUtil {

    private static ProgressDialog progressDialog;

    public static void showLoading(Context context, int messageRes) {
        hideLoading();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(messageRes));
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
