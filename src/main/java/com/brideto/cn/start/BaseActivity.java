/*
 * Gives its subclasses the running application object, a shared loading dialog, short toasts and a
 * LoginPresenter whose view callbacks do nothing. onCreate must run first, because it fills
 * application and the presenter. onDestroy closes the dialog and hands the presenter its own
 * onDestroy.
 */
package com.brideto.cn.start;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brideto.cn.R;
import com.tuya.smart.android.demo.TuyaSmartApp;
import com.tuya.smart.android.demo.presenter.LoginPresenter;
import com.tuya.smart.android.demo.utils.ProgressUtil;
import com.tuya.smart.android.demo.view.ILoginView;
import com.tuya.smart.android.mvp.bean.Result;

/**
 * Base of the screens that sign in without the login screen (the WeChat answer): the application
 * object, a loading dialog, toasts, and LoginPresenter's chain add user -> token -> baby list ->
 * the next screen.
 */
public class BaseActivity extends AppCompatActivity {

    protected TuyaSmartApp application;
    protected LoginPresenter mStartActivityPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the manifest's application class to be TuyaSmartApp; any other class
        // throws ClassCastException when the screen is created.
        application = (TuyaSmartApp) getApplication();
        // These screens show no country and no login result of the presenter's own login.
        mStartActivityPresenter = new LoginPresenter(this, new ILoginView() {
            @Override
            public void setCountry(String countryName, String countryCode) {
            }

            @Override
            public void modelResult(int what, Result result) {
            }
        });
    }

    public void showLoadingDialog() {
        // Within this class only onDestroy hides this dialog, so a subclass hides it itself when
        // its work ends.
        ProgressUtil.showLoading(this, R.string.loading);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ProgressUtil.hideLoading();
        // The presenter is created in onCreate, so this relies on onCreate having completed; it
        // pairs the presenter's end with the screen's.
        mStartActivityPresenter.onDestroy();
    }
}
