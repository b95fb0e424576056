/*
 * Reads the country, account, password and agreement box, and hands each action to a
 * LoginPresenter that gets this activity as both its Context and its ILoginView. Answers come back
 * on two paths. The presenter calls setCountry and modelResult. onActivityResult sorts results by
 * request code: it keeps the agreement pages' answers here and passes every other code to the
 * presenter. onDestroy is passed on to the presenter after the activity's own.
 */
package com.tuya.smart.android.demo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brideto.cn.R;
import com.tuya.smart.android.demo.presenter.LoginPresenter;
import com.tuya.smart.android.demo.utils.ToastUtil;
import com.tuya.smart.android.demo.view.ILoginView;
import com.tuya.smart.android.mvp.bean.Result;

/**
 * The launcher: the login screen that LoginPresenter drives. The agreement box must be ticked
 * before a login; the agreement pages tick it (confirm) or clear it (cancel).
 */
public class LoginActivity extends AppCompatActivity implements ILoginView {

    /** Request code of the agreement pages; 1 is the country picker's (LoginPresenter). */
    private static final int REQUEST_AGREEMENT = 2;

    private LoginPresenter mLoginPresenter;
    private TextView mCountry;
    private EditText mAccount;
    private EditText mPassword;
    /**
     * While this box is clear, the login button refuses to act.
     */
    private CheckBox mAgree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mCountry = findViewById(R.id.login_country);
        mAccount = findViewById(R.id.login_account);
        mPassword = findViewById(R.id.login_password);
        mAgree = findViewById(R.id.login_agree);
        // The views are found before the presenter is built, so mCountry is already set whenever
        // the presenter calls setCountry.
        mLoginPresenter = new LoginPresenter(this, this);

        mCountry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoginPresenter.selectCountry();
            }
        });
        findViewById(R.id.login_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before the fields are read, so an unticked box ends the click with a
                // toast and the presenter is never called.
                if (!mAgree.isChecked()) {
                    ToastUtil.showToast(LoginActivity.this, getString(R.string.login_agree_first));
                    return;
                }
                // The account is trimmed of surrounding spaces, but the password goes to the
                // presenter exactly as typed.
                mLoginPresenter.login(mAccount.getText().toString().trim(), mPassword.getText().toString());
            }
        });
        findViewById(R.id.login_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoginPresenter.onClickWechatLogin();
            }
        });
        findViewById(R.id.login_user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both links open the same page class; only the Agreement extra, 1 here and 2
                // below, tells it which text to show.
                openAgreement(1);
            }
        });
        findViewById(R.id.login_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openAgreement(2);
            }
        });
    }

    private void openAgreement(int agreement) {
        // Both pages use one request code, so the answer does not tell which page was read; either
        // page ticks or clears the same box.
        startActivityForResult(new Intent(this, UserAgreementActivity.class).putExtra("Agreement", agreement),
                REQUEST_AGREEMENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code other than 1 or 2, such as RESULT_CANCELED (0) after a back press, leaves
        // the box as it was.
        if (requestCode == REQUEST_AGREEMENT) {
            // UserAgreementActivity answers 1 for confirm and 2 for cancel.
            if (resultCode == 1) {
                mAgree.setChecked(true);
            } else if (resultCode == 2) {
                mAgree.setChecked(false);
            }
        } else {
            // Every other request code goes to the presenter unchanged, together with its data.
            mLoginPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void setCountry(String countryName, String countryCode) {
        // For countryName "China" and countryCode "86", the label reads "China +86".
        mCountry.setText(countryName + " +" + countryCode);
    }

    @Override
    public void modelResult(int what, Result result) {
        // Only failures are shown; any other what, including MSG_LOGIN_SUCCESS, does nothing here.
        if (what == LoginPresenter.MSG_LOGIN_FAILURE) {
            ToastUtil.showToast(this, result.getError());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super, so the presenter is told last.
        mLoginPresenter.onDestroy();
    }
}
