/*
 * Gives activities an AddBabyPresenter wired to a shared BabyView callback that keeps the
 * application's baby list in step with the server. A successful list response replaces the stored
 * list, picks its first entry as the current baby and hands the list to upDateMilkBabaList for
 * subclasses. A successful delete triggers a new list request. onCreate starts the presenter and
 * attaches the callback, and onDestroy cancels pending requests.
 */
package com.brideto.cn.babyinfo;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.addbaby.presenter.AddBabyPresenter;
import com.brideto.cn.common.BabyView;
import com.brideto.cn.common.Response;
import com.tuya.smart.android.demo.TuyaSmartApp;

import java.util.List;

public class BaseActivity extends AppCompatActivity {
    /**
     * Built at field initialization with this activity as context; its DataManager is created only
     * later, in onCreate.
     */
    public AddBabyPresenter mBabyPresenter = new AddBabyPresenter(this);
    private TuyaSmartApp application;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application=(TuyaSmartApp) getApplication();
        // The presenter must be started before attachView and before any request a subclass makes.
        mBabyPresenter.onCreate();
        mBabyPresenter.attachView(mBabyView);
    }


    BabyView mBabyView = new BabyView() {
        @Override
        public void onSuccess(Object response, String tag) {
            Response res = (Response) response;
            // Responses tagged AddBabyInfo or EditBabyInfo match neither branch and are ignored
            // here.
            if (tag.equals("GetBabyListInfo")) {
                if (res.getExecFlag().equals("success")) {
                    application.setBabyInfoList(res.getResult().getList());
                    // an empty list (e.g. after deleting the last baby) has no first entry
                    if (!res.getResult().getList().isEmpty()) {
                        application.setBabyInfo(res.getResult().getList().get(0));
                    }
                    upDateMilkBabaList(res.getResult().getList());
                } else {
                    // An error code of 1001 is dropped without a message; any other error is shown
                    // as the code followed by the message.
                    if (res.getErrCode().equals("1001")) {


                    } else {
                        showToast(res.getErrCode() + res.getErrMsg());
                    }
                }
            }else if (tag.equals("DeleteBabyInfo")){
                if (res.getExecFlag().equals("success")){

                    // A failed delete leaves the list as it is and shows nothing.
                    mBabyPresenter.GetBabyListInfo(application.getAppuserid(), application.getToken());
                }
            }
        }

        @Override
        public void onError(String tag) {
            // Any request failure shows the request's tag name and closes the activity.
            showToast(tag);
            finish();
        }
    };

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Empty hook for subclasses; it is called on the main thread with the freshly stored list.
     */
    public void upDateMilkBabaList(List<MilkBabyInfo> list) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBabyPresenter.onDestory();
    }
}
