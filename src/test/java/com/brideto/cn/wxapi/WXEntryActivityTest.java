/*
 * Starts WXEntryActivity the way the WeChat SDK does: a SendAuth response goes through
 * MMessageActV2 from a context that reports the WeChat package. The test then takes the intent
 * that send started on the app and builds the activity from it. Each test begins with the backend
 * restarted. An account with a phone goes straight on to AddBabyViewActivity. One without must
 * bind a phone by SMS code first. Denied or cancelled answers only close the screen.
 */
package com.brideto.cn.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.brideto.cn.R;
import com.brideto.cn.TestEnv;
import com.brideto.cn.addbaby.AddBabyViewActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

/** WXEntryActivity as the WeChat app starts it with its answer to the authorisation request. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** A backend with fresh data: the accounts have no baby yet. */
    @Before
    public void startBackend() throws Exception {
        BackendServer.stop();
        TestEnv.startBackend();
    }

    /** Sends the answer through the WeChat SDK's own channel, from the WeChat app's package. */
    private static WXEntryActivity answer(int errCode, String code) {
        // The response is written into the bundle by the SDK's own toBundle, together with the
        // token key the SDK's channel sends. It is addressed to this app's package, so the SDK
        // delivers it to WXEntryActivity.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = TestEnv.app().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // The wrapper changes only the reported package name, so the message appears to come from
        // com.tencent.mm while activities still start through the app.
        MMessageActV2.send(new ContextWrapper(TestEnv.app()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        // The intent is read from the application's shadow because send was called on a context
        // wrapping the app.
        Intent intent = shadowOf(TestEnv.app()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void accountWithAPhoneGoesOnToTheNextScreen() {
        // The code wx-owner belongs to an account with a phone, so sign-in completes: the user id
        // and token land on the app, and the screen moves on and finishes.
        WXEntryActivity screen = answer(BaseResp.ErrCode.ERR_OK, "wx-owner");
        TestEnv.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(AddBabyViewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertEquals("uid13800000002", TestEnv.app().getAppuserid());
        assertNotNull(TestEnv.app().getToken());
    }

    @Test
    public void accountWithoutAPhoneBindsOneAndAWrongCodeIsRefused() {
        WXEntryActivity screen = answer(BaseResp.ErrCode.ERR_OK, "wx-new");
        // A set user id shows the code was exchanged before the phone number is typed.
        TestEnv.waitFor(() -> TestEnv.app().getAppuserid() != null);
        ((EditText) screen.findViewById(R.id.et_phonenum)).setText("13900000009");
        // Asking for a code succeeds with a toast whose text is onSuccess.
        screen.findViewById(R.id.btn_code).performClick();
        TestEnv.waitFor(() -> "onSuccess".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.et_code)).setText("000000");
        // A wrong code leaves the screen open and starts nothing.
        screen.findViewById(R.id.btn_bind).performClick();
        TestEnv.waitFor(() -> "Wrong verification code".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());

        ((EditText) screen.findViewById(R.id.et_code)).setText("246810");
        screen.findViewById(R.id.btn_bind).performClick();
        TestEnv.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The right code binds the typed phone to the Tuya user before the screen moves on.
        assertEquals("13900000009", TuyaHomeSdk.getUserInstance().getUser().getMobile());
        assertEquals(AddBabyViewActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aDeniedOrCancelledAnswerClosesTheScreen() {
        // No wait is needed: both screens are already finishing when setup returns.
        assertTrue(answer(BaseResp.ErrCode.ERR_AUTH_DENIED, null).isFinishing());
        assertTrue(answer(BaseResp.ErrCode.ERR_USER_CANCEL, null).isFinishing());
    }
}
