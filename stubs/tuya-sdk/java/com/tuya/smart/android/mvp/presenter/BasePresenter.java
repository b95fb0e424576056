// Stand-in for the device cloud SDK's presenter base: a main-thread Handler that hands each message to handleMessage.
package com.tuya.smart.android.mvp.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class BasePresenter implements Handler.Callback {

    protected Handler mHandler = new Handler(Looper.getMainLooper(), this);

    /** Subclasses handle their messages here; true means handled. */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public void onStart() {
    }

    /** Drops the messages not yet handled. */
    public void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
    }
}
