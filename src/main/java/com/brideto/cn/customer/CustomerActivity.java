/*
 * Screen that loads pages of questions, pages through them, searches by typed text and can dial a
 * fixed number, on top of BaseActivity's list handling. onCreate inflates the layout, binds views
 * through ButterKnife and asks for the first page, and all taps go through onViewClicked. Paging
 * reuses the nextpage and pagesize fields that BaseActivity updates from each GetPage response.
 * Sending stores the typed text in titleString before searching with GetList.
 */
package com.brideto.cn.customer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideto.cn.R;
import com.tuya.smart.android.demo.TuyaSmartApp;

public class CustomerActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.titlebar)
    FrameLayout titlebar;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et)
    EditText et;

    @BindView(R.id.weixin)
    TextView weixin;
    @BindView(R.id.diallPhone)
    TextView diallPhone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer);
        ButterKnife.bind(this);
        // ADJUST_RESIZE resizes the layout when the soft keyboard opens, instead of panning the
        // window.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        TuyaSmartApp app = (TuyaSmartApp) getApplication();
        // The locale's language code, for example "en" or "zh", is sent as languagetype.
        String languagetype = getResources().getConfiguration().locale.getLanguage();
        // Starts at page 0 with 4 items, the same values that BaseActivity's fields start with.
        mCustomerPresenter.GetPage(0, 4, app.getAppuserid(), app.getToken(), languagetype);
    }

    @OnClick({R.id.back, R.id.tv_send, R.id.diallPhone, R.id.nextpage, R.id.weixin})
    public void onViewClicked(View view) {
        TuyaSmartApp app = (TuyaSmartApp) getApplication();
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.diallPhone:
                try {
                    Intent intent = new Intent();
                    // ACTION_CALL places the call directly and needs the CALL_PHONE permission. If
                    // startActivity throws, the catch below says that no call could be placed.
                    intent.setAction(Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + "4000000000"));
                    startActivity(intent);
                } catch (Exception e) {
                    showToast(getString(R.string.call_not_possible));
                }
                break;
            case R.id.nextpage:
                String languagetype = getResources().getConfiguration().locale.getLanguage();
                // Uses the fields from the last successful GetPage; until one arrives they are
                // still 0 and 4, which simply repeats the first request.
                mCustomerPresenter.GetPage(nextpage, pagesize, app.getAppuserid(), app.getToken(), languagetype);
                break;
            case R.id.tv_send:
                // Empty input sends nothing, and the text is not trimmed, so a lone space still
                // starts a search.
                if (!et.getText().toString().equals("")) {
                    titleString = et.getText().toString();
                    mCustomerPresenter.GetList(titleString, app.getToken());
                    et.setText("");
                    InputMethodManager methodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput hides the keyboard when it is showing and would show it
                    // otherwise; right after typing in et it is normally open.
                    methodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
        }
    }
}
