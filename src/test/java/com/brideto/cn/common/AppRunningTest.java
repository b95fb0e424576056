/*
 * Checks the failure path of AppRunning.getDateFromSever when no user is signed in: the app
 * singleton shows an error toast, keeps its device list and posts no MessageEvent. The test
 * registers itself on the default EventBus to collect events and runs the main looper so that
 * posted work finishes before the checks.
 */
package com.brideto.cn.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brideto.cn.event.MessageEvent;
import com.tuya.smart.sdk.bean.DeviceBean;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** AppRunning.getDateFromSever's error path (the home page's and devices' tests take the others). */
@RunWith(RobolectricTestRunner.class)
public class AppRunningTest {

    private final List<MessageEvent> events = new ArrayList<>();

    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Test
    public void failedQueryToastsAndKeepsTheList() {
        // A fresh list checked by identity afterwards, so assertSame fails if the failure path
        // replaced it, even with another empty list.
        List<DeviceBean> before = new ArrayList<>();
        AppRunning.instance().tuyaListBean = before;
        EventBus.getDefault().register(this);
        try {
            AppRunning.instance().getDateFromSever(RuntimeEnvironment.getApplication()); // no one signed in
            // Idling the main looper delivers the toast and any events posted to the main thread
            // before the assertions run.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Unregistering in finally keeps the shared default bus from holding this instance if
            // the call throws.
            EventBus.getDefault().unregister(this);
        }
        assertEquals("queryHomeListonError", ShadowToast.getTextOfLatestToast());
        assertSame(before, AppRunning.instance().tuyaListBean);
        assertTrue(events.isEmpty());
    }
}
