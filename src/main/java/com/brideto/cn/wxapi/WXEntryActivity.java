/*
 * Handles WeChat SDK results and turns an approved authorization into a Tuya login. onCreate and
 * onNewIntent pass each incoming intent to one IWXAPI, which then calls onResp. After a successful
 * login the user id is stored in the application, and for accounts with a mobile number AddUser is
 * sent. Otherwise the user can request a code and bind a phone, after which the baby list is
 * fetched; pressing back also logs out.
 */
package com.brideto.cn.wxapi;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideto.cn.R;
import com.brideto.cn.start.BaseActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tuya.smart.android.demo.TuyaSmartApp;
import com.tuya.smart.android.demo.activity.LoginActivity;
import com.tuya.smart.android.demo.utils.ActivityUtils;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {
    /**
     * Created in onCreate and reused by onNewIntent, so intents from both launches go to this
     * activity as the event handler.
     */
    private IWXAPI api;
    @BindView(R.id.et_phonenum)
    EditText etPhonenum;
    @BindView(R.id.et_code)
    EditText etCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        // Must follow setContentView, since the binding looks up the fields and buttons in the
        // inflated layout; they stay null before this.
        ButterKnife.bind(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // A failure while handling the launch intent is only printed, and the activity stays open.
        try {
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent consistent with the response handled next.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {

        // Denied, cancelled and banned responses close the screen; any other error code falls
        // through and leaves it open.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://用户拒绝授权
                this.finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户取消
                this.finish();
                break;
            case BaseResp.ErrCode.ERR_BAN://被禁止
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                //用户同意
                String code = ((SendAuth.Resp) resp).code;
                // The cast assumes the response is a SendAuth one; its code is exchanged for a
                // login with the fixed country code 86.
                TuyaHomeSdk.getUserInstance().loginByWechat("86", code, new ILoginCallback() {

                    @Override
                    public void onSuccess(User user) {
                        ((TuyaSmartApp) getApplicationContext()).setAppuserid(TuyaHomeSdk.getUserInstance().getUser().getUid());
                        // Only an account with a non-empty mobile number goes on to AddUser behind
                        // a loading dialog; otherwise the screen stays open for binding a phone.
                        if (user.getMobile() != null && !user.getMobile().equals("")) {
                            showLoadingDialog();
                            mStartActivityPresenter.AddUser(TuyaHomeSdk.getUserInstance().getUser().getUid(), TuyaHomeSdk.getUserInstance().getUser().getMobile());
                        }

                    }

                    @Override
                    public void onError(String errorCode, String error) {
                        // A failed login shows the SDK's code and message, then leaves for
                        // LoginActivity.
                        Toast.makeText(WXEntryActivity.this, "code: " + errorCode + "error:" + error, Toast.LENGTH_SHORT).show();
                        ActivityUtils.gotoActivity(WXEntryActivity.this, LoginActivity.class, 0, true);

                    }
                });
                break;

        }


    }

    @OnClick({R.id.btn_code, R.id.btn_bind, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code:
                showToast("sendBindVerifyCode");
                // The typed number is read at click time and sent unchecked, so an empty field
                // goes to the SDK as it is.
                TuyaHomeSdk.getUserInstance().sendBindVerifyCode("86", etPhonenum.getText().toString(), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        showToast(error);

                    }

                    @Override
                    public void onSuccess() {
                        showToast("onSuccess");
                    }
                });

                break;
            case R.id.btn_bind:
                // Binding uses both fields as typed; only on success is the baby list requested
                // with the user id and the stored token.
                TuyaHomeSdk.getUserInstance().bindMobile("86", etPhonenum.getText().toString(), etCode.getText().toString(), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        showToast(error);
                    }

                    @Override
                    public void onSuccess() {
                        showToast("onSuccess");
                        mStartActivityPresenter.GetBabyListInfo(TuyaHomeSdk.getUserInstance().getUser().getUid(), application.getToken());
                    }
                });
                break;
            case R.id.delete:
                etPhonenum.setText("");
                break;
        }
    }

    public AlertDialog.Builder noticeBuilder;
    /**
     * The guard keeps a second dialog from stacking. It resets only through the OK button, which
     * also finishes the activity, and the dialog is not cancelable, so that button is the only way
     * out.
     */
    boolean isNoticeDialogShowing = false;

    /**
     * 通知提示框
     */
    public void showNoticeDialog(String message) {
        noticeBuilder = new AlertDialog.Builder(this);
        noticeBuilder.setCancelable(false);
        noticeBuilder.setIcon(R.drawable.icon);
        noticeBuilder.setTitle("青苗提示");
        noticeBuilder.setMessage(message);
        noticeBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                isNoticeDialogShowing = false;
                finish();
            }
        });
        if (!isNoticeDialogShowing) {
            noticeBuilder.show();
            isNoticeDialogShowing = true;
        }
    }

    @Override
    public void onBackPressed() {

        // Back handling runs first, then logout; a successful logout calls finish, and a logout
        // error is ignored.
        super.onBackPressed();
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                finish();
            }

            @Override
            public void onError(String errorCode, String error) {

            }
        });
    }
}
