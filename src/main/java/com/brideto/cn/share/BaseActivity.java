/*
 * Gives share screens a SharePresenter tied to the activity lifecycle and a BabyView callback that
 * turns the presenter's results into toasts. After a successful share, the callback closes the
 * screen. onCreate prepares the presenter before attaching the callback, and onDestroy cancels
 * pending requests.
 */
package com.brideto.cn.share;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brideto.cn.common.BabyView;
import com.brideto.cn.common.Response;

public class BaseActivity extends AppCompatActivity {
    public SharePresenter mSharePresenter = new SharePresenter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSharePresenter.onCreate();
        // mBabyView is already set here because field initializers run when the activity is
        // constructed, before onCreate.
        mSharePresenter.attachView(mBabyView);
    }

    BabyView mBabyView = new BabyView() {

        @Override
        public void onSuccess(Object response, String tag) {
            Response res = (Response) response;
            if (tag.equals("SharebabyInfo")) {
                // Only the "success" flag counts as shared; any other value shows the failure
                // toast and keeps the screen open.
                if (res.getExecFlag().equals("success")) {
                    showToast("分享成功");
                    finish();
                } else {
                    showToast("分享失败");
                }
            }

        }

        @Override
        public void onError(String error) {
            Toast.makeText(BaseActivity.this, error, Toast.LENGTH_SHORT).show();
        }

    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSharePresenter.onDestory();
    }

    public void showToast(String msg) {
        Toast.makeText(BaseActivity.this, msg, Toast.LENGTH_SHORT).show();

    }
}
