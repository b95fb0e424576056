/*
 * Serves as the base screen for device pages. It implements the HomePageView callbacks, mostly as
 * empty hooks for subclasses, and wires a HomePagePresenter whose server results come back through
 * the mBabyView listener. onCreate fixes the order: the subclass sets its layout in
 * setcontentView, ButterKnife binds views, the presenter is created and given the listener, login
 * is checked, initView runs, and the menu is requested. Responses update the shared public fields
 * (listmilkRecordDrinkGroups, milkPowderInfo, temperature) and then call overridable hooks such as
 * initLineDate and upDateMilkView. It also provides the shared dialogs: network tip, permission
 * notice, loading, alarm, notice, countdown, exit and daily records.
 */
package com.brideto.cn.devicepage;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brideto.cn.R;
import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.common.AppSetting;
import com.brideto.cn.common.BabyView;
import com.brideto.cn.common.Response;
import com.brideto.cn.common.entity.AppMenuResponse;
import com.brideto.cn.grow.LvCarIdsDailogAdapter;
import com.brideto.cn.grow.entity.MilkRecordDrinkGroup;
import com.brideto.cn.grow.entity.SearchAllInadayResponse;
import com.brideto.cn.grow.entity.SearchInADayBean;
import com.brideto.cn.grow.entity.SearchdrinkrecordResponse;
import com.brideto.cn.powerinfo.entity.MilkInfoResponse;
import com.brideto.cn.powerinfo.entity.MilkPowderInfo;
import com.tuya.smart.android.demo.TuyaSmartApp;
import com.tuya.smart.android.demo.activity.LoginActivity;
import com.tuya.smart.android.demo.utils.LoginHelper;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Subclasses must override setcontentView to set a layout containing tv_device_status. They may
 * override initView, the data hooks and any HomePageView method left empty here.
 */
public class BaseActivity extends AppCompatActivity implements HomePageView {
    /**
     * The loading dialog. showLoadingDialog replaces it on each call, so hideLoadingDialog only
     * reaches the most recent one.
     */
    private AlertDialog alertDialog;

    @Override
    public void updateDeviceData(DeviceBean devBean) {

    }

    @Override
    public void updateViewData(String dpId, Object value) {

    }

    @Override
    public void showDeviceName(String name) {

    }

    @Override
    public void showDeviceOnLine() {

    }

    @Override
    public void showDeviceOffLine() {
        // tvDeviceStatus is set by ButterKnife.bind in onCreate, so this works only after onCreate
        // has bound the view.
        tvDeviceStatus.setText(getResources().getString(R.string.device_offline));
    }

    @Override
    public void changBabyInfo(MilkBabyInfo milkBabyInfo, String appuserid, String token, boolean hasEar13code) {

    }

    @Override
    public void showInitView(int water, int temperature, Object workState, Object alarm, boolean isHas70) {

    }

    @Override
    public void setUnBindDevicesView(boolean unBind) {

    }

    @Override
    public void showNetWorkTipView(int type) {
        // The type argument is not read. Both buttons open the system Wi-Fi settings screen.
        AlertDialog.Builder builder = new AlertDialog.Builder(this); //先得到构造器
        builder.setIcon(R.drawable.img_default); //设置图标
        builder.setTitle(getResources().getString(R.string.notifyTitle)); //设置标题
        builder.setMessage(getResources().getString(R.string.network_error)); //设置内容
        builder.setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() { //设置确定按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() { //设置取消按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }
        });
        builder.show();
    }

    @Override
    public void hideNetWorkTipView() {

    }

    @Override
    public void showMessage(String message) {
        // Only messages containing "failure" reach the user as a toast; all others are dropped. A
        // null message throws here.
        if (message.contains("failure")) {
            showToast(message);
        }
    }

    //子类复写这个方法设置布局
    public void setcontentView() {

    }

    /**
     * Created in onCreate and released in onDestroy through onDestory.
     */
    public HomePagePresenter mHomePagePresenter;
    public TuyaSmartApp application;


    //可以复写这个方法初始化各种view
    public void initView() {
    }

    /**
     * Replaced as a whole by each successful drink-record search, then drawn by the initLineDate
     * hook.
     */
    public List<MilkRecordDrinkGroup> listmilkRecordDrinkGroups = new ArrayList<>();
    /**
     * Picks which entry of the fetched baby list becomes the current baby.
     */
    public int currentBabyIndex = 0;
    /**
     * Gates the daily-record dialog; a successful SearchAllInadayResponse is ignored while this is
     * false.
     */
    public boolean CanAllShow = false;
    /**
     * Routes each server result to one branch, checked top to bottom. "AddDrinkRecord" and
     * "GetBabyListInfo" match by name, the others by instanceof. Only the first matching branch
     * runs, and a null name throws at the first equals.
     */
    BabyView mBabyView = new BabyView() {
        @Override
        public void onSuccess(Object data, String name) {
            if (name.equals("AddDrinkRecord")) {
                AddDrinkRecordResponse response = (AddDrinkRecordResponse) data;
            } else if (data instanceof SearchdrinkrecordResponse) {
                SearchdrinkrecordResponse response = (SearchdrinkrecordResponse) data;
                // Only an exec flag equal to "success" changes state; any other value leaves the
                // fields untouched.
                if (response.getExecFlag().equals("success")) {
                    listmilkRecordDrinkGroups = response.getResult().getList();
                    initLineDate();
                }

            } else if (data instanceof SearchAllInadayResponse) {
                SearchAllInadayResponse response = (SearchAllInadayResponse) data;
                if (response.getExecFlag().equals("success")) {
                    if (CanAllShow) {
                        showDataDialog(response.getResult().getList());
                    }

                }
            } else if (data instanceof MilkInfoResponse) {
                MilkInfoResponse response = (MilkInfoResponse) data;
                if (response.getExecFlag().equals("success")) {
                    milkPowderInfo = response.getResult().getPowder();
                    upDateMilkView(milkPowderInfo);
                }

            } else if (data instanceof GetLastTemperatureResopnse) {
                GetLastTemperatureResopnse resopnse = (GetLastTemperatureResopnse) data;
                if (resopnse.getExecFlag().equals("success")) {
                    // An empty temperature string keeps the previous temperature; a non-numeric
                    // one makes parseInt throw NumberFormatException.
                    if (!resopnse.getResult().getTemperature().equals("")) {
                        temperature = Integer.parseInt(resopnse.getResult().getTemperature());
                    }
                    // The value is pushed to the device only once the presenter holds a device
                    // object.
                    if (mHomePagePresenter.mTuyaDevice != null) {
                        mHomePagePresenter.sendDpValue(MilkingMachine.STHEME_TEMP_DPID, temperature);
                    }
                }
            } else if (name.equals("GetBabyListInfo")) {
                Response response = (Response) data;
                if (response.getExecFlag().equals("success")) {
                    application.setBabyInfoList(response.getResult().getList());
                    // The current baby is the entry at currentBabyIndex. With the default 0 and an
                    // empty list, get throws IndexOutOfBoundsException.
                    application.setBabyInfo(response.getResult().getList().get(currentBabyIndex));
                }

            } else if (data instanceof AppMenuResponse) {
                AppMenuResponse response = (AppMenuResponse) data;
                setDefineMenu(response);
            }
        }

        @Override
        public void onError(String errMsg) {
            // Every server error is shown as a short toast, with no state change.
            Toast.makeText(BaseActivity.this, errMsg, Toast.LENGTH_SHORT).show();

        }
    };
    /**
     * Shown by showDataDialog as the date label.
     */
    public String day;
    /**
     * Shown with an "ml" suffix and compared, after parseInt, with the sum of record dosages; it
     * must hold an integer string at that point.
     */
    public String allml;

    /**
     * Hook called after a successful powder-info response, with the value already stored in
     * milkPowderInfo.
     */
    public void upDateMilkView(MilkPowderInfo milkPowderInfo) {

    }

    /**
     * Hook called after listmilkRecordDrinkGroups is replaced.
     */
    public void initLineDate() {

    }

    /**
     * Hook receiving the menu requested in onCreate.
     */
    public void setDefineMenu(AppMenuResponse response) {

    }

    /**
     * alarmDialog, noticeDialog and dialog are built once in onCreate and reused. countDownDialog
     * is rebuilt on every showCountDownDialog.
     */
    public Dialog alarmDialog;
    public Dialog noticeDialog;
    public Dialog dialog;
    public Dialog countDownDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application object is always the running one; on re-creation the temperature comes
        // from the saved state.
        application = (TuyaSmartApp) getApplication();
        if (savedInstanceState != null) {
            temperature = savedInstanceState.getInt("temperature");
        }
        // Built before setcontentView and initView, so subclass setup code can already use these
        // dialogs.
        alarmDialog = new Dialog(this,R.style.NormalDialogStyle);
        noticeDialog = new Dialog(this,R.style.NormalDialogStyle);
        dialog = new Dialog(this,R.style.NormalDialogStyle);
        // This must come before ButterKnife.bind, which looks up tv_device_status in the content
        // view just set.
        setcontentView();
        ButterKnife.bind(this);
        mHomePagePresenter = new HomePagePresenter(this, this);
        mHomePagePresenter.onCreate();
        // Registers the listener so the presenter's results reach the dispatch in mBabyView.
        mHomePagePresenter.attachView(mBabyView);
        // checkLogin only starts the login screen; the rest of onCreate still runs.
        checkLogin();
        initView();
        AppSetting.instance().init(this);
        AppSetting.instance().SaveSysSetting();
        // The language code, for example "zh" or "en", is sent with the token. The reply arrives
        // as an AppMenuResponse and goes to setDefineMenu.
        Locale locale = getResources().getConfiguration().locale;
        String lang = locale.getLanguage();
       mHomePagePresenter.GetMenuList(application.getToken(),lang);
        // application.getBabyInfo() must be non-null here, or this line throws.
        AppSetting.instance().xValue = application.getBabyInfo().getConsistencecorrected();
        // Only the confirm button clears and saves firstTime, so cancelling shows the notice again
        // on the next onCreate.
        if (AppSetting.instance().firstTime){
            showPerssionDialog();
        }



    }

    public void showPerssionDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.img_default);
        builder.setTitle("权限申请说明");
        String s = "1. 申请相机权限，允许应用拍摄照片，方便用户上传奶粉信息\n" +
                "2.申请存储权限允许应用下载冲奶数据，展示喂养数曲线。\n\n" +
                "3. 申请电话权限，允许应用自动拨打电话，方便用户联系客服。\n\n" +
                "4.申请定位权限，以根据位置信息对冲奶机冲奶时的参数进行校正。\n";
        builder.setMessage(s);
        String msg_ok_str = getResources().getString(R.string.confirm);
        String msg_cancel_str = getResources().getString(R.string.cancel);
        builder.setPositiveButton(msg_ok_str, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                AppSetting.instance().firstTime = false;
                AppSetting.instance().SaveSysSetting();
                // All five permissions are requested in one call with request code 0.
                ActivityCompat.requestPermissions(BaseActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            }
        });
        builder.setNegativeButton(msg_cancel_str, null);
        builder.show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back.
        outState.putSerializable("temperature", temperature);


    }

    private void checkLogin() {
        // A logged-out user triggers a re-login and the login screen. The NEW_TASK flag starts
        // that activity in a new task.
        if (!TuyaHomeSdk.getUserInstance().isLogin()) {
            LoginHelper.reLogin(this);
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Filled by BaseActivity_ViewBinding through ButterKnife.bind and required to exist in the
     * layout.
     */
    @BindView(R.id.tv_device_status)
    TextView tvDeviceStatus;
    public MilkPowderInfo milkPowderInfo;
    /**
     * Filled from the saved state or from a GetLastTemperatureResopnse, then sent to the device.
     */
    public Integer temperature;

    @Override
    protected void onResume() {
        super.onResume();
        // Pushes the current baby, user id and token to the hook each time the screen returns,
        // always with hasEar13code false.
        changBabyInfo(application.getBabyInfo(), application.getAppuserid(), application.getToken(), false);
        TuyaSdk.init(TuyaSdk.getApplication());


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHomePagePresenter.onDestory();
        // Cancelling stops a pending countdown from calling onFinish and dismissing a dialog after
        // destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    public void showToast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        alertDialog = (new AlertDialog.Builder(this)).create();
        // An empty ColorDrawable replaces the default dialog background, so only the loading
        // layout is visible.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable());
        alertDialog.setCancelable(false);//屏蔽物理按键
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes Search and Back, so neither closes the dialog. The
                // non-short-circuit | evaluates both comparisons and gives the same truth value as
                // ||.
                return keyCode == KeyEvent.KEYCODE_SEARCH | keyCode == KeyEvent.KEYCODE_BACK;

            }
        });
        alertDialog.show();
        // This is set after show(), so it replaces the content the AlertDialog builds when first
        // shown.
        alertDialog.setContentView(R.layout.loading_alert);
        alertDialog.setCanceledOnTouchOutside(false);

    }

    public void hideLoadingDialog() {
        if ((this.alertDialog != null) && (this.alertDialog.isShowing())) {
            this.alertDialog.dismiss();
        }
    }


    /**
     * Time in milliseconds of the last Back release that showed the exit toast. At 0, the first
     * press always shows the toast.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            long secondTime = System.currentTimeMillis();
            // Example: a release at 10000 ms shows the toast and stores 10000. A second release at
            // 11500 ms (gap 1500) exits the process. One at 12500 ms (gap 2500) shows the toast
            // again.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, getResources().getString(R.string.exit_app), Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
                return true;
            } else {
                System.exit(0);
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    boolean isAlarmDialogShowing = false;
    /**
     * Reset from 26 to 30 when the alarm dialog is dismissed; other values stay.
     */
    public int alarmType = 30;
    public String alarmString = "";

    public void showAlarmDialog(String str) {
        // Nothing happens while alarmString is empty. The text shown is str, not alarmString.
        if (!alarmString.equals("")) {
            final View view = View.inflate(getApplicationContext(), R.layout.dialog_noticelayout, null);
            TextView tv_noticeString = (TextView) view.findViewById(R.id.tv_noticeString);
            TextView btn = (TextView) view.findViewById(R.id.btn);
            tv_noticeString.setText(str);
            alarmDialog.setCancelable(false);
            alarmDialog.setContentView(view);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alarmDialog.dismiss();
                    isAlarmDialogShowing = false;
                    if (alarmType == 26) {
                        alarmType = 30;
                    }
                }
            });
            // The content is replaced on every call, but show() runs only when the dialog is not
            // already marked showing. A repeat call therefore updates the text in place.
            if (!isAlarmDialogShowing) {
                alarmDialog.show();
                isAlarmDialogShowing = true;
            }

        }
    }

    boolean isNoticeDialogShowing = false;

    public void showNoticeDialog(String str) {
        final View view = View.inflate(getApplicationContext(), R.layout.dialog_noticelayout, null);
        TextView tv_noticeString = (TextView) view.findViewById(R.id.tv_noticeString);
        tv_noticeString.setText(str);
        TextView btn = (TextView) view.findViewById(R.id.btn);
        noticeDialog.setCancelable(false);
        noticeDialog.setContentView(view);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeDialog.dismiss();
                isNoticeDialogShowing = false;

            }
        });
        // Same guard as the alarm dialog: repeated calls swap the text without showing the dialog
        // again.
        if (!isNoticeDialogShowing) {
            noticeDialog.show();
            isNoticeDialogShowing = true;
        }

    }
    private CountDownTimer countDownTimer;
    /**
     * Three countdown images, indexed by the seconds left minus one.
     */
    private int[] arr = new int[]{R.drawable.iv1, R.drawable.iv2, R.drawable.iv3};
    public void showCountDownDialog(){
        final View view = View.inflate(getApplicationContext(), R.layout.dialog_countdownlayout, null);
        // A fresh dialog is created on each call and stored in countDownDialog, which onFinish
        // dismisses.
        countDownDialog = new Dialog(this,R.style.NormalDialogStyle);
        countDownDialog.setCancelable(false);
        countDownDialog.setContentView(view);
        countDownDialog.show();
        // A countdown still running for an earlier dialog stops, so it cannot close this one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
         // Runs for 4000 ms with a tick roughly every 1000 ms.
         countDownTimer = new CountDownTimer(4000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The image view is looked up inside the inflated layout on each tick.
                ImageView iv = view.findViewById(R.id.iv);
                // The cast applies before the division. 3xxx ms left gives index 2, 2xxx gives 1,
                // 1xxx gives 0; under 1000 gives -1 and a first tick at the full 4000 gives 3, both
                // skipped.
                int i = (int) millisUntilFinished / 1000 -1;
                if (i >= 0 && i < arr.length){
                    iv.setImageResource(arr[i]);
                }

            }

            @Override
            public void onFinish() {

                countDownDialog.dismiss();

            }
        };
         countDownTimer.start();

    }
    /**
     * Sets the window alpha, from 0 (transparent) to 1 (opaque).
     */
    public void darkenBackground(Float alpha){
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        // FLAG_DIM_BEHIND is added along with the new alpha and is never cleared here.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);

    }
    public void showExitDialog(String str) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this); //先得到构造器
        builder.setIcon(R.drawable.icon); //设置图标
        builder.setTitle(getResources().getString(R.string.notifyTitle)); //设置标题
        // Only "logout" and "cancellation" set a message and a confirm button. Any other string
        // shows just the title and the cancel button.
        switch (str) {
            case "logout":
                builder.setMessage(getResources().getString(R.string.notifyExit)); //设置内容
                builder.setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() { //设置确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming delegates the logout to the presenter.
                        mHomePagePresenter.Logout();
                    }
                });
                break;
            case "cancellation":
                builder.setMessage(getResources().getString(R.string.notifyCancellation)); //设置内容
                builder.setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() { //设置确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sends the stored user id and device code to the presenter to cancel the
                        // account.
                        mHomePagePresenter.cancellationAccount(application.getAppuserid(), application.getDevicecode());
                    }
                });
                break;
            default:
                break;
        }
        builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() { //设置取消按钮
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * Fills the shared dialog with one day's records, their count, allml and day. It shows the
     * dialog only when the record dosages add up to allml.
     */
    private void showDataDialog(List<SearchInADayBean> lv) {
        View view = View.inflate(this, R.layout.dialog_recordmilklayout, null);
        ListView listView = (ListView) view.findViewById(R.id.lv);
        // Example: 9 records set the list height to 800 pixels; 8 or fewer keep the layout's own
        // height.
        if (lv.size() > 8) {
            ViewGroup.LayoutParams para;
            para = listView.getLayoutParams();
            para.height = 800;
            listView.setLayoutParams(para);
        }
        TextView tv_day = (TextView) view.findViewById(R.id.day);
        TextView tv_allml = (TextView) view.findViewById(R.id.tvallml);
        TextView tv_times = (TextView) view.findViewById(R.id.times);
        ImageView iv_close = (ImageView) view.findViewById(R.id.close);
        // The number of records is shown as the number of feedings.
        tv_times.setText(lv.size() + "");
        tv_allml.setText(allml + "ml");
        tv_day.setText(day);
        listView.setAdapter(new LvCarIdsDailogAdapter(this, lv));
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the shared dialog field, which holds this content after setContentView.
                dialog.dismiss();
            }
        });
        //设置对话框显示小视图(参数设置)
        dialog.setContentView(view);
        //各条记录的奶量之和与总量一致时才显示对话框
        int mlcount = 0;
        for (int i = 0; i < lv.size(); i++) {
            // Each dosage must be an integer string, or parseInt throws NumberFormatException.
            int ml = Integer.parseInt(lv.get(i).getDosage());
            mlcount = mlcount + ml;

        }
        // Example: dosages "120" and "90" sum to 210, so the dialog shows only if allml is "210".
        // A null allml throws NumberFormatException.
        if (mlcount == Integer.parseInt(allml)) {
            dialog.show();
        }
    }
}
