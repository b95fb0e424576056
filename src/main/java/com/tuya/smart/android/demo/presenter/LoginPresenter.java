/*
 * Drives the login screen: it picks a dialing country code, signs in by phone or email through the
 * Tuya user SDK, then runs a chain of three backend calls through DataManager. The SDK callback
 * only posts a message; handleMessage reports the result to the view and, on success, starts
 * AddUser, whose completion starts GetToken, whose completion starts GetBabyListInfo, which opens
 * the next screen and finishes the activity. Each step keeps its emitted response in a field
 * during onNext and reads it in onCompleted. The account type stored in AppRunning at login
 * decides whether the mobile number or the email travels along the chain, and every request shares
 * one composite subscription that onDestroy cancels.
 */
package com.tuya.smart.android.demo.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.brideto.cn.addbaby.AddBabyViewActivity;
import com.brideto.cn.addbaby.MyBabyActivity;
import com.brideto.cn.common.AppRunning;
import com.brideto.cn.common.AppSetting;
import com.brideto.cn.common.Response;
import com.brideto.cn.common.entity.AddResponse;
import com.brideto.cn.common.entity.GetTokenResponse;
import com.brideto.cn.common.manager.DataManager;
import com.brideto.cn.devicepage.HomePageActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tuya.smart.android.common.utils.ValidatorUtil;
import com.tuya.smart.android.demo.TuyaSmartApp;
import com.tuya.smart.android.demo.activity.CountryListActivity;
import com.tuya.smart.android.demo.utils.CountryUtils;
import com.tuya.smart.android.demo.utils.LoginHelper;
import com.tuya.smart.android.demo.utils.MessageUtil;
import com.tuya.smart.android.demo.view.ILoginView;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class LoginPresenter extends BasePresenter {
    /**
     * Message codes posted by mLoginCallback onto mHandler and dispatched in handleMessage.
     */
    public static final int MSG_LOGIN_SUCCESS = 15;
    public static final int MSG_LOGIN_FAILURE = 16;

    protected ILoginView mView;
    protected Activity mContext;
    /**
     * Name shown in the view and dialing code passed to both SDK login calls; set in the
     * constructor and replaced by onActivityResult.
     */
    private String mCountryName;
    private String mCountryCode;
    private IWXAPI api;
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Each of these three fields holds the latest item from its request, written in onNext and
     * read in the matching onCompleted.
     */
    private Response mRes;
    private GetTokenResponse mGetTokenRes;
    private AddResponse maddRes;


    /**
     * Does no work itself: results go through mHandler so handleMessage runs them; on failure
     * MessageUtil packs the code and error text into the message, which handleMessage reads back
     * as a Result.
     */
    private ILoginCallback mLoginCallback = new ILoginCallback() {
        @Override
        public void onSuccess(User user) {
            mHandler.sendEmptyMessage(MSG_LOGIN_SUCCESS);
        }

        @Override
        public void onError(String code, String error) {
            mHandler.sendMessage(MessageUtil.getCallFailMessage(MSG_LOGIN_FAILURE, code, error));
        }
    };

    /**
     * The context is cast to Activity because the presenter calls startActivityForResult and
     * finish on it; initCountryInfo already calls mView.setCountry here, so the view must accept
     * calls before construction ends.
     */
    public LoginPresenter(Context context, ILoginView view) {
        mContext = (Activity) context;
        mView = view;
        initCountryInfo();
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
        api = WXAPIFactory.createWXAPI(mContext, "WECHAT_APP_ID");
    }

    /**
     * Uses the saved country key when one exists, otherwise the default key; name and code always
     * come from the same key.
     */
    private void initCountryInfo() {
        String countryKey = CountryUtils.getCountryKey(TuyaSdk.getApplication());
        if (!TextUtils.isEmpty(countryKey)) {
            mCountryName = CountryUtils.getCountryTitle(countryKey);
            mCountryCode = CountryUtils.getCountryNum(countryKey);
        } else {
            String countryDefault = CountryUtils.getCountryDefault(TuyaSdk.getApplication());
            mCountryName = CountryUtils.getCountryTitle(countryDefault);
            mCountryCode = CountryUtils.getCountryNum(countryDefault);
        }
        mView.setCountry(mCountryName, mCountryCode);
    }

    public void selectCountry() {
        // Request code 1 is the value onActivityResult checks for.
        mContext.startActivityForResult(new Intent(mContext, CountryListActivity.class), 1);
    }

    public void login(String username, String password) {
        if (!ValidatorUtil.isEmail(username)) {
            AppRunning.instance().mAccountType = 1;
            TuyaHomeSdk.getUserInstance().loginWithPhonePassword(mCountryCode, username, password, mLoginCallback);
        } else {
            AppRunning.instance().mAccountType = 0;
            TuyaHomeSdk.getUserInstance().loginWithEmail(mCountryCode, username, password, mLoginCallback);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // The view is told first, then the app stores the SDK user id, crash reports are
            // tagged with the mobile number, and AddUser starts with the mobile number or the
            // email chosen by account type.
            case MSG_LOGIN_SUCCESS:
                mView.modelResult(msg.what, null);
                LoginHelper.afterLogin();
                ((TuyaSmartApp) mContext.getApplicationContext()).setAppuserid(TuyaHomeSdk.getUserInstance().getUser().getUid());
                CrashReport.setUserId(TuyaHomeSdk.getUserInstance().getUser().getMobile());
                if (AppRunning.instance().mAccountType == 1) {
                    AddUser(TuyaHomeSdk.getUserInstance().getUser().getUid(), TuyaHomeSdk.getUserInstance().getUser().getMobile());
                } else if (AppRunning.instance().mAccountType == 0) {
                    AddUser(TuyaHomeSdk.getUserInstance().getUser().getUid(), TuyaHomeSdk.getUserInstance().getUser().getEmail());
                }
                break;

            case MSG_LOGIN_FAILURE:
                mView.modelResult(msg.what, (Result) msg.obj);
                break;
        }
        // Both cases fall through to the base handler, which still sees every message.
        return super.handleMessage(msg);
    }


    /**
     * Registers the SDK user with the backend; onCompleted continues to GetToken when the exec
     * flag is "success" or the error code is "3101", rebuilding the identity from the SDK user and
     * account type rather than from the parameters.
     */
    public void AddUser(final String APPUserID,final String APPUserName) {
        mCompositeSubscription.add(manager.Add(APPUserID,APPUserName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddResponse>() {
                    @Override
                    public void onCompleted() {
                        if (maddRes.getExecFlag().equals("success")||maddRes.getErrCode().equals("3101")) {

                              if (AppRunning.instance().mAccountType == 1) {
                                    GetToken(TuyaHomeSdk.getUserInstance().getUser().getUid(), TuyaHomeSdk.getUserInstance().getUser().getMobile());
                                } else if (AppRunning.instance().mAccountType == 0) {
                                    GetToken(TuyaHomeSdk.getUserInstance().getUser().getUid(), TuyaHomeSdk.getUserInstance().getUser().getEmail());
                                }

                        }
                    }

                    // A failed request only shows a toast, so the chain stops and the login screen
                    // stays open.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(mContext,"AddUser==onError"+e.getMessage(),Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(AddResponse addResponse) {
                        maddRes = addResponse;
                    }
                }));
    }


    /**
     * Requests a backend token for the user; on success it is saved in the application object and
     * then read back to call GetBabyListInfo.
     */
    private void GetToken(final String APPUserID,final String APPUserName) {
        mCompositeSubscription.add(manager.GetToken(APPUserID,APPUserName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetTokenResponse>() {
                    @Override
                    public void onCompleted() {
                        if (mGetTokenRes.getExecFlag().equals("success")) {

                            TuyaSmartApp mapplication = (TuyaSmartApp)mContext.getApplicationContext();
                            mapplication.setToken(mGetTokenRes.getResult().getToken());//完成保存
                            GetBabyListInfo(TuyaHomeSdk.getUserInstance().getUser().getUid(),mapplication.getToken());

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(mContext,"GetToken==onError",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GetTokenResponse getTokenResponse) {
                        mGetTokenRes = getTokenResponse;
                    }
                }));
    }

    /**
     * 根据AppUserId判断该用户是否绑定BabyId
     */
    public void GetBabyListInfo(final String AppUserId,String Token) {
        // On success both the whole list and its first entry are stored in the application, then
        // MyBabyActivity opens if AppSetting firstTime is set, otherwise HomePageActivity; error
        // code 1001 opens AddBabyViewActivity with extra newbaby set to -1. Both branches finish
        // the login activity; any other result leaves the screen unchanged.
        mCompositeSubscription.add(manager.GetBabyListInfo(AppUserId,Token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    @Override
                    public void onCompleted() {
                        if (mRes.getExecFlag().equals("success")) {

                            TuyaSmartApp mapplication = (TuyaSmartApp)mContext.getApplicationContext();
                            mapplication.setBabyInfoList(mRes.getResult().getList());
                            mapplication.setBabyInfo(mRes.getResult().getList().get(0));//存储所有有绑定的信息


                            if (AppSetting.instance().firstTime) {

                                // 第一次进入
                                mContext.startActivity(new Intent(mContext, MyBabyActivity.class));
                            } else {

                                // 老用戶直接去主页
                                mContext.startActivity(new Intent(mContext, HomePageActivity.class));
                            }
                            mContext.finish();
                        } else if (mRes.getErrCode().equals("1001")){

                            /**
                             * 如果用户没有绑定宝贝，就跳转到AddBabyViewActivity
                             */

                            mContext.startActivity(new Intent(mContext, AddBabyViewActivity.class).putExtra("newbaby",-1));
                            mContext.finish();
                        }
                    }

                    // As in the earlier steps, an error only shows a toast and no screen is
                    // opened.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(mContext,"GetBabyListInfo==onError",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Response response) {
                        mRes = response;

                    }
                }));
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing cancels any request still in the chain, so no onCompleted can start an
        // activity after the presenter is destroyed; the composite cannot take new subscriptions
        // afterwards.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
    }


    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {

        // Matches the request code from selectCountry; the COUNTRY_NAME and PHONE_CODE extras
        // replace both fields, so the next login uses the newly picked dialing code.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mCountryName = data.getStringExtra("COUNTRY_NAME");
            mCountryCode = data.getStringExtra("PHONE_CODE");
            mView.setCountry(mCountryName, mCountryCode);
        }
    }

    /**
     * Unregisters the API object, then sends a SendAuth request with scope snsapi_userinfo and
     * state "none"; the authorization reply is not handled in this presenter.
     */
    public void onClickWechatLogin() {
        api.unregisterApp();
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        api.sendReq(req);
    }

    public void onClickQQLogin() {

    }
}
