/*
 * Base screen that loads the current baby's milk-powder record through MilkInfoPresenter as soon
 * as it is created. Presenter results come back through the single mBabyView callback, which picks
 * a branch by the result's runtime type, and for the changePicStatus branch by its tag. Subclasses
 * override the empty hooks to redraw their views. The public fields carry state between calls:
 * IsBindMilk decides whether a loaded powder is also recorded as bound, and all three picture
 * flags must be true before a feedback upload marks the entry finished. Baby info, IsBindMilk and
 * ear13code survive recreation through the saved-instance bundle.
 */
package com.brideto.cn.powerinfo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.brideto.cn.R;
import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.common.AppSetting;
import com.brideto.cn.common.BabyView;
import com.brideto.cn.common.Response;
import com.brideto.cn.devicepage.AddDrinkRecordResponse;
import com.brideto.cn.event.MessageEvent;
import com.brideto.cn.event.MessageType;
import com.brideto.cn.powerinfo.addmilk.GetAddPowderinfoIdResponse;
import com.brideto.cn.powerinfo.entity.GetXValueRes;
import com.brideto.cn.powerinfo.entity.MilkInfoResponse;
import com.brideto.cn.powerinfo.entity.MilkPowderInfo;
import com.brideto.cn.powerinfo.entity.UpLoadPicResponse;
import com.tuya.smart.android.demo.TuyaSmartApp;

import de.greenrobot.event.EventBus;

public class BaseActivity extends AppCompatActivity {
    private AlertDialog alertDialog;
    public AlertDialog.Builder builder;
    public MilkPowderInfo milkPowderInfo;
    public MilkInfoPresenter mMilkInfoPresenter;
    public TuyaSmartApp application;
    /**
     * Empty until a GetAddPowderinfoIdResponse arrives. It is then passed to changePicStatus when
     * the feedback completes.
     */
    public String AddPowderinfoId = "";
    /**
     * The three picture flags are set by the matching upload results and reset by the matching
     * error messages. A successful feedback upload finishes only when all three are true.
     */
    public boolean frontpicFlag = false;
    public boolean mixuppicFlag = false;
    public boolean ear13codepicFlag = false;
    /**
     * True makes a successful powder lookup also record a drink, show the binding dialog and post
     * an update event. False only displays the powder.
     */
    public boolean IsBindMilk=false;
    public String ear13code;
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written here and read back in onCreate under the same keys, so the keys must match in
        // both places.
        outState.putSerializable("babyinfo", application.getBabyInfo());
        outState.putBoolean("IsBindMilk", IsBindMilk);
        outState.putString("ear13code", ear13code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored state puts the baby info back into the running application before GetBabyInfo
        // reads its id below.
        application = (TuyaSmartApp) getApplication();
        if (savedInstanceState != null) {
            application.setBabyInfo((MilkBabyInfo) savedInstanceState.get("babyinfo"));
            IsBindMilk = savedInstanceState.getBoolean("IsBindMilk");
            ear13code = savedInstanceState.getString("ear13code");
        }
        // The presenter is created, started and given mBabyView before its first request,
        // GetBabyInfo, is issued.
        mMilkInfoPresenter = new MilkInfoPresenter(this);
        mMilkInfoPresenter.onCreate();
        mMilkInfoPresenter.attachView(mBabyView);
        mMilkInfoPresenter.GetBabyInfo(application.getBabyInfo().getId(), application.getAppuserid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter together with the activity.
        mMilkInfoPresenter.onDestory();
    }

    /**
     * Branches are tested in order, so the changePicStatus tag is only checked for results that
     * match none of the earlier types. That result is then cast to the plain Response.
     */
    BabyView mBabyView = new BabyView() {
        @Override
        public void onSuccess(Object result, String tag) {
            if (result instanceof MilkInfoResponse) {
                MilkInfoResponse milkInfoResponse = (MilkInfoResponse) result;
                // Only the exact flag "success" fills the screen; any other flag shows the warning
                // layout instead.
                if (milkInfoResponse.getExecFlag().equals("success")) {
                    milkPowderInfo = milkInfoResponse.getResult().getPowder();
                    application.getBabyInfo().setEar13code(milkPowderInfo.getEar13code());
                    // The x value and temperature arrive as strings and are parsed to int. Text
                    // that is not a number throws NumberFormatException here.
                    application.setXvalue(Integer.parseInt(milkPowderInfo.getXvalue()));
                    // On the bind path the drink record is sent with 0 as its third argument, and
                    // the event carries the parsed values. For example, temperature "45" and
                    // xvalue "10" post 10, 45 and the code.
                    if (IsBindMilk) {
                        showDialog();
                        mMilkInfoPresenter.AddDrinkRecord(application.getBabyInfo().getId(), application.getBabyInfo().getEar13code(),
                                0, milkPowderInfo.getTemperature(),
                                application.getLongitude(), application.getLatitude(),
                                application.getDevicecode(), application.getIpv4(),
                                application.getAppuserid(), application.getToken());
                        EventBus.getDefault().post(new MessageEvent(MessageType.UpTemAndXValue, Integer.parseInt(milkPowderInfo.getXvalue()),
                                Integer.parseInt(milkPowderInfo.getTemperature()),milkPowderInfo.getEar13code()));
                    }
                    // Runs whether or not binding happened, so the details are always shown after
                    // a successful lookup.
                    upDateView(milkPowderInfo);
                    setWarningVisible(false);
                } else {
                    setWarningVisible(true);
                }
            } else if (result instanceof GetXValueRes) {
                GetXValueRes res = (GetXValueRes) result;
                // The server's consistencecorrected value replaces the shared AppSetting value
                // before the hook redraws it.
                AppSetting.instance().xValue = res.getResult().getBaby().getConsistencecorrected();
                upXvalueView();
            } else if (result instanceof AddDrinkRecordResponse) {
                AddDrinkRecordResponse response = (AddDrinkRecordResponse) result;
                if (response.getExecFlag().equals("success")) {
                    // A failed flag is ignored here with no message.
                    showToast(getResources().getString(R.string.powder_binding_succeeded));
                }
            } else if (result instanceof GetAddPowderinfoIdResponse) {
                GetAddPowderinfoIdResponse getAddPowderinfoIdResponse = (GetAddPowderinfoIdResponse) result;
                // Kept for the changePicStatus call made after the feedback upload succeeds.
                AddPowderinfoId = getAddPowderinfoIdResponse.getResult().getId();
            } else if (result instanceof UpLoadPicResponse) {
                UpLoadPicResponse response = (UpLoadPicResponse) result;

                // The tag chooses which picture a result belongs to. Success sets its flag, and
                // any other flag clears it. For example, a front picture that first succeeds and
                // then fails on retry leaves frontpicFlag false.
                if (tag.equals("upLoadFrontPic")) {
                    if (response.getExecFlag().equals("success")) {
                        updateImage1(true);
                        frontpicFlag = true;
                    } else {
                        updateImage1(false);
                        frontpicFlag = false;
                    }
                }
                if (tag.equals("upLoadMixPic")) {
                    if (response.getExecFlag().equals("success")) {
                        updateImage2(true);
                        mixuppicFlag = true;
                    } else {
                        updateImage2(false);
                        mixuppicFlag = false;
                    }
                }
                if (tag.equals("upLoad13CodePic")) {
                    if (response.getExecFlag().equals("success")) {
                        updateImage3(true);
                        ear13codepicFlag = true;
                    } else {
                        updateImage3(false);
                        ear13codepicFlag = false;
                    }
                }

                // A successful feedback upload only completes the entry when all three pictures
                // succeeded; otherwise a toast reports the incomplete information. A failed
                // feedback upload does nothing here.
                if (tag.equals("upLoadFeedBack")) {
                    if (response.getExecFlag().equals("success")) {
                        if (frontpicFlag && mixuppicFlag && ear13codepicFlag) {
                            mMilkInfoPresenter.changePicStatus(application.getAppuserid(), "finish",
                                    AddPowderinfoId, application.getToken());
                        } else {
                            showToast(getResources().getString(R.string.incomplete_information));
                        }
                    }
                }
            } else if (tag.equals("changePicStatus")) {
                Response response = (Response) result;
                if (response.getExecFlag().equals("success")) {
                    showToast(getResources().getString(R.string.uploaded_successfully));
                    // Closes the screen only after the server confirms the status change.
                    finish();
                }
            }
        }

        @Override
        public void onError(String message) {
            showToast(message);
            if (message.equals("产品正面图片上传失败")) {
                updateImage1(false);
                frontpicFlag = false;
            }
            if (message.equals("产品冲泡方法图片上传失败")) {
                updateImage2(false);
                mixuppicFlag = false;
            }
            if (message.equals("产品二维码图片上传失败")) {
                updateImage3(false);
                ear13codepicFlag = false;
            }
        }
    };

    /**
     * The hooks below do nothing here, so a subclass that skips one simply ignores that result.
     */
    public void upXvalueView() {

    }

    public void setWarningVisible(Boolean warningVisible) {

    }

    public void upDateView(MilkPowderInfo milkPowderInfo) {

    }

    public void updateImage1(boolean success) {

    }

    public void updateImage2(boolean success) {

    }

    public void updateImage3(boolean success) {

    }

    public void showToast(String msg){
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * A new builder is made on each call and kept in builder. The dialog cannot be cancelled, so
     * its confirm button, which closes the activity, is the only way out.
     */
    public void showDialog(){
        builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setIcon(R.drawable.icon);
        builder.setTitle(getResources().getString(R.string.dialog_powder_binding));
        builder.setMessage(getResources().getString(R.string.powder_binding_succeeded));
        builder.setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                finish();
            }
        });
        builder.show();
    }

    @Override
    public void onBackPressed() {
        // Calls finish after the default back handling.
        super.onBackPressed();
        finish();
    }
}
