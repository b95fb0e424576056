package com.brideto.cn.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.brideto.cn.event.MessageEvent;
import com.tuya.HomeModel;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** AppRunning.getDateFromSever against the SDK stand-in's accounts (accounts.properties). */
@RunWith(RobolectricTestRunner.class)
public class AppRunningTest {

    private final List<MessageEvent> events = new ArrayList<>();
    private Context context;

    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppRunning.instance().tuyaListBean = null;
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    private void signIn(String phone) {
        TuyaHomeSdk.getUserInstance().loginWithPhonePassword("86", phone, "123456", new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void accountWithoutHomeGetsOneMadeCurrent() {
        signIn("13800000001");
        AppRunning.instance().getDateFromSever(context);
        assertTrue("answers arrive later, on the main thread", events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertEquals(1, events.get(0).messageType);
        assertTrue(AppRunning.instance().tuyaListBean.isEmpty());
        long home = HomeModel.getCurrentHome(context);
        assertNotEquals(0, home);

        // the created home is the account's home from now on
        AppRunning.instance().getDateFromSever(context);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, events.size());
        assertEquals(home, HomeModel.getCurrentHome(context));
    }

    @Test
    public void accountWithHomePostsItsDevice() {
        signIn("13800000002");
        AppRunning.instance().getDateFromSever(context);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, events.size());
        assertEquals(1, events.get(0).messageType);
        List<DeviceBean> devices = AppRunning.instance().tuyaListBean;
        assertEquals(1, devices.size());
        DeviceBean device = devices.get(0);
        assertEquals("sim0001", device.getDevId());
        assertTrue(device.getIsOnline());
        assertEquals("0", device.getDps().get("103"));
        assertEquals(120, device.getDps().get("2"));
    }

    @Test
    public void failedQueryToastsAndKeepsTheList() {
        List<DeviceBean> before = new ArrayList<>();
        AppRunning.instance().tuyaListBean = before;
        AppRunning.instance().getDateFromSever(context); // no one signed in
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("queryHomeListonError", ShadowToast.getTextOfLatestToast());
        assertSame(before, AppRunning.instance().tuyaListBean);
        assertTrue(events.isEmpty());
    }
}
