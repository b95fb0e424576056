/*
 * Screen that shows one milk powder's details, using BaseActivity's presenter callbacks to fill
 * its views through the overridden hooks. Opened with an ear13code extra, it looks the powder up
 * for display only. A scan through MipcaActivityCapture looks the powder up again with the baby id
 * and sets IsBindMilk, so the base class also binds it. The plus and minus buttons move the shared
 * AppSetting concentration correction in steps of 5 within -50 to 50 and send each change to the
 * presenter.
 */
package com.brideto.cn.powerinfo;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brideto.cn.R;
import com.brideto.cn.common.AppSetting;
import com.brideto.cn.powerinfo.addmilk.AddMilkInfoActivity;
import com.brideto.cn.powerinfo.addmilk.FeedBackMilkInfoActivity;
import com.brideto.cn.powerinfo.entity.MilkPowderInfo;

public class MilkInfoActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.scan)
    ImageView scan;
    @BindView(R.id.titlebar)
    FrameLayout titlebar;
    @BindView(R.id.tv_powercode)
    TextView tvPowercode;
    @BindView(R.id.tv_powerbrand)
    TextView tvPowerbrand;
    @BindView(R.id.tv_powercatogry)
    TextView tvPowercatogry;
    @BindView(R.id.tv_powernum)
    TextView tvPowernum;
    @BindView(R.id.tv_Brewed_temp)
    TextView tvBrewedTemp;
    @BindView(R.id.tv_Brewed_water)
    TextView tvBrewedWater;
    @BindView(R.id.tv_concentration)
    TextView tvConcentration;
    @BindView(R.id.add_powerinfo)
    TextView addPowerinfo;
    @BindView(R.id.milkInfo_layout)
    ScrollView milkInfoLayout;
    @BindView(R.id.tv_feedback)
    TextView tvFeedBack;
    @BindView(R.id.tv_buymilk)
    TextView tvBuymilk;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.tv_X)
    TextView tvX;
    @BindView(R.id.ll_warning)
    LinearLayout ll_warning;

    /**
     * Marks results coming back from the scan screen in onActivityResult.
     */
    private static final int SCANNIN_GREQUEST_CODE = 1;

    @Override
    public void upDateView(MilkPowderInfo milkPowderInfo) {
        super.upDateView(milkPowderInfo);
        tvPowercode.setText(milkPowderInfo.getEar13code());
        tvPowerbrand.setText(milkPowderInfo.getBrandname());
        tvPowercatogry.setText(milkPowderInfo.getSeries());
        tvPowernum.setText(milkPowderInfo.getSegment());
        // The temperature string gets a degree suffix, so "45" shows as "45℃".
        tvBrewedTemp.setText(milkPowderInfo.getTemperature() + "℃");
        tvBrewedWater.setText(milkPowderInfo.getWater());
        tvConcentration.setText(milkPowderInfo.getChroma());
        tvFeedBack.setVisibility(View.VISIBLE);
        // The buy entry is shown only when a recommend link is present, since its click opens that
        // link.
        if (milkPowderInfo.getRecommendlink().equals("")){
            tvBuymilk.setVisibility(View.GONE);
        }else {
            tvBuymilk.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set and views are bound before initData, so later callbacks have views to
        // fill.
        setContentView(R.layout.activity_milk_info);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void upXvalueView() {
        super.upXvalueView();
        // Shows the label followed by the value and a percent sign; a value of 10 shows as the
        // label then "10%".
        tvX.setText(getResources().getString(R.string.concentration) + AppSetting.instance().xValue + "%");
    }

    private void initData() {
        // An empty code skips the lookup and leaves the screen waiting for a scan.
        ear13code = getIntent().getStringExtra("ear13code");
        if (!ear13code.equals("")) {
            // IsBindMilk false means the result is only displayed, not bound.
            IsBindMilk = false;
            // The baby id is passed as an empty string here, unlike the scan path, which passes
            // the real baby id.
            mMilkInfoPresenter.GetPowderinfo(ear13code, "", application.getAppuserid(), application.getToken());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, or a result for any other request code, leaves the current state
        // untouched.
        if (requestCode == SCANNIN_GREQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                // Set before the lookup so the base callback takes the bind path when the powder
                // arrives.
                IsBindMilk = true;
                ear13code = bundle.getString("result");
                mMilkInfoPresenter.GetPowderinfo(bundle.getString("result"), application.getBabyInfo().getId(), application.getAppuserid(), application.getToken());
                // A new powder resets the correction to 0, sends it to the server and saves it
                // locally.
                AppSetting.instance().xValue = 0;
                mMilkInfoPresenter.EditConsistenceCorrected(application.getBabyInfo().getId(), AppSetting.instance().xValue);
                AppSetting.instance().SaveSysSetting();
            }
        }
    }

    @OnClick({R.id.back, R.id.scan, R.id.add_powerinfo,R.id.tv_feedback,R.id.tv_buymilk,R.id.tv_scan, R.id.add, R.id.reduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.scan:
            case R.id.tv_scan:
                Intent intent = new Intent();
                intent.setClass(MilkInfoActivity.this, MipcaActivityCapture.class);
                startActivityForResult(intent, SCANNIN_GREQUEST_CODE);
                break;
            case R.id.add_powerinfo:
                startActivity(new Intent(MilkInfoActivity.this, AddMilkInfoActivity.class));
                // Leaves this screen once the add form is opened.
                finish();
                break;
            case R.id.tv_feedback:
                startActivity(new Intent(MilkInfoActivity.this,FeedBackMilkInfoActivity.class));
                break;
            case R.id.tv_buymilk:
                // Uses the last loaded powder's link, which is only reachable when the button is
                // visible.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(milkPowderInfo.getRecommendlink())));
                break;
            case R.id.add:
                // Raises by 5 only while below 50, so 45 becomes 50 and a further tap changes
                // nothing. The label is redrawn either way.
                if (AppSetting.instance().xValue < 50) {
                    AppSetting.instance().xValue += 5;
                    application.getBabyInfo().setConsistencecorrected(AppSetting.instance().xValue);
                    mMilkInfoPresenter.EditConsistenceCorrected(application.getBabyInfo().getId(), AppSetting.instance().xValue);
                }
                tvX.setText(getResources().getString(R.string.concentration) + AppSetting.instance().xValue + "%");
                break;
            case R.id.reduce:
                // The mirror of add: -45 becomes -50, and at -50 the value stays put.
                if (AppSetting.instance().xValue > -50) {
                    AppSetting.instance().xValue -= 5;
                    application.getBabyInfo().setConsistencecorrected(AppSetting.instance().xValue);
                    mMilkInfoPresenter.EditConsistenceCorrected(application.getBabyInfo().getId(), AppSetting.instance().xValue);
                }
                tvX.setText(getResources().getString(R.string.concentration) + AppSetting.instance().xValue + "%");
                break;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void setWarningVisible(Boolean warningVisible) {
        super.setWarningVisible(warningVisible);
        // True shows the warning and hides the details; false does the reverse.
        if (warningVisible){
            ll_warning.setVisibility(View.VISIBLE);
            milkInfoLayout.setVisibility(View.GONE);
        }else {
            ll_warning.setVisibility(View.GONE);
            milkInfoLayout.setVisibility(View.VISIBLE);
        }
    }
}
