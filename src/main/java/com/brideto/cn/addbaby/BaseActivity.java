/*
 * Gives each activity an AddBabyPresenter and attaches a BabyView callback that routes presenter
 * results by request name. After a successful AddBabyInfo or EditBabyInfo, the callback requests
 * GetBabyListInfo. A successful GetBabyListInfo stores the list and its first entry on the
 * application object, then opens MyBabyActivity or HomePageActivity depending on AppSetting's
 * firstTime flag.
 */
package com.brideto.cn.addbaby;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brideto.cn.R;
import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.addbaby.presenter.AddBabyPresenter;
import com.brideto.cn.common.AppSetting;
import com.brideto.cn.common.BabyView;
import com.brideto.cn.common.Response;
import com.brideto.cn.devicepage.HomePageActivity;
import com.tuya.smart.android.demo.TuyaSmartApp;

public class BaseActivity extends AppCompatActivity {

  /**
   * Constructed with this during field initialisation, before onCreate runs. The view is attached
   * only in onCreate.
   */
  public AddBabyPresenter mBabyPresenter = new AddBabyPresenter(this);
  private TuyaSmartApp application;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The application class must be TuyaSmartApp, or this cast throws.
    application = (TuyaSmartApp) getApplication();
    mBabyPresenter.onCreate();
    mBabyPresenter.attachView(mBabyView);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    mBabyPresenter.onDestory();
  }

  public void showToast(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }

  BabyView mBabyView = new BabyView() {
    @Override
    public void onSuccess(Object msg, String requeueName) {
      // Every result is cast to Response, so the presenter must deliver that type for all request
      // names.
      Response response = (Response) msg;
      if (requeueName.equals("AddBabyInfo")) {
        if (response.getExecFlag().equals("success")) {
          mBabyPresenter
              .GetBabyListInfo(application.getAppuserid(), application.getToken());
        } else {
          showToast(response.getErrCode()+response.getErrMsg());
        }
      } else if (requeueName.equals("GetBabyListInfo")) {//处理Response
        if (response.getExecFlag().equals("success")) {
          application.setBabyInfoList(response.getResult().getList());
          // The first list entry becomes the current baby.
          application.setBabyInfo((MilkBabyInfo) response.getResult().getList().get(0));
          if (AppSetting.instance().firstTime){
            startActivity(new Intent(BaseActivity.this, MyBabyActivity.class));
            finish();
          }else {
            startActivity(new Intent(BaseActivity.this, HomePageActivity.class));
            finish();
          }

        } else if (response.getErrCode().equals("1001")) {
          //跳转到添加宝宝界面
          startActivity(new Intent(BaseActivity.this,AddBabyViewActivity.class).putExtra("newbaby",-1));
          // Error code 1001 opens the add screen with newbaby set to -1. Other failures of this
          // request show nothing.
          finish();
        }
      } else if (requeueName.equals("EditBabyInfo")) {//处理Response
        if (response.getExecFlag().equals("success")) {
          showToast(getResources().getString(R.string.modify_success));
          mBabyPresenter
              .GetBabyListInfo(application.getAppuserid(), application.getToken());//更新其他地方的宝宝信息
        } else {
          showToast("EditBabyInfo error" + response.getErrMsg());
        }
      }

    }

    @Override
    public void onError(String error) {
      showToast(error);
      // Any error also closes the activity.
      finish();
    }
  };
  /**
   * Sets the alpha of the whole window, from 0 for fully transparent to 1 for opaque, and turns on
   * dimming behind it.
   */
  public void darkenBackground(Float alpha) {
    WindowManager.LayoutParams lp = getWindow().getAttributes();
    lp.alpha = alpha;
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    getWindow().setAttributes(lp);
  }
}
