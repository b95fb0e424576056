/*
 * Drives the home screen for a connected appliance that has milk, drink, hot-wash and UV modes. It
 * shows the selected baby, the scanned powder, the device's water volume, temperature, work state
 * and alarm, and a feeding chart, and it turns button taps into data-point writes through
 * mHomePagePresenter. Device readings arrive through showInitView and updateViewData, which set
 * workState, temperature, alarmType and the on-screen values; the click handler reads those fields
 * to decide whether a command may go out. EventBus messages handled on the main thread
 * re-initialise the device, switch babies, apply a scan result or open one day's records. A timer
 * started in initView blinks the status text while the device is busy, and onDestroy stops it.
 */
package com.brideto.cn.devicepage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.brideto.cn.R;
import com.brideto.cn.about.VideoActivity;
import com.brideto.cn.addbaby.entity.MilkBabyInfo;
import com.brideto.cn.addbaby.view.BabySelectPopWindow;
import com.brideto.cn.babyinfo.BabyInfoActivity;
import com.brideto.cn.common.AppRunning;
import com.brideto.cn.common.AppSetting;
import com.brideto.cn.common.entity.AppMenuResponse;
import com.brideto.cn.customer.CustomerActivity;
import com.brideto.cn.event.MessageEvent;
import com.brideto.cn.event.MessageType;
import com.brideto.cn.grow.GrowActivity;
import com.brideto.cn.powerinfo.MilkInfoActivity;
import com.brideto.cn.powerinfo.entity.MilkPowderInfo;
import com.brideto.cn.share.ShareBabyInfoActivity;
import com.brideto.cn.utils.MPChartHelper;
import com.brideto.cn.widget.ArrayWheelAdapter;
import com.brideto.cn.widget.WheelView;
import com.squareup.picasso.Picasso;
import com.tuya.smart.android.demo.activity.DefinMenuActivity;
import com.tuya.smart.android.demo.activity.HomeActivity;
import com.tuya.smart.android.demo.utils.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class HomePageActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.nodata_tip)
    RelativeLayout nodata_tip;
    @BindView(R.id.icon_menu)
    ImageView icon_menu;
    @BindView(R.id.nv_menu_left)
    NavigationView nvMenuLeft;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.milk_layout)
    RelativeLayout milkLayout;
    @BindView(R.id.powerinfo_tip)
    TextView PowerinfoTip;
    @BindView(R.id.iv_01)
    ImageView iv01;
    @BindView(R.id.iv_milkbrand)
    ImageView ivMilkbrand;
    @BindView(R.id.tv_milkname)
    TextView tvMilkname;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_X)
    TextView tvX;
    @BindView(R.id.tv_tem)
    TextView tvTem;
    @BindView(R.id.tv_waterl)
    TextView tvWaterl;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.tv_device_status)
    TextView tvDeviceStatus;
    @BindView(R.id.mTag)
    TabLayout mTag;

    @BindView(R.id.controldrink)
    ImageView controldrink;
    @BindView(R.id.controlhotwash)
    ImageView controlhotwash;
    @BindView(R.id.controluv)
    ImageView controluv;
    @BindView(R.id.control_layout)
    LinearLayout controlLayout;
    @BindView(R.id.baby_name)
    TextView babyName;
    @BindView(R.id.icon_wifi)
    ImageView iconWifi;
    /**
     * Wheel of whichever picker was built last; the picker's set button reads its current item as
     * an index into IntegerArr.
     */
    private WheelView temWheel;
    /**
     * Popup currently shown, or null after it is dismissed; the set and cancel buttons of both
     * pickers close it through this field.
     */
    PopupWindow menuWindow;

    @BindView(R.id.btn_waterl)
    TextView btnWaterL;
    @BindView(R.id.btn_waterw)
    TextView btnWaterW;

    @BindView(R.id.info_card)
    RelativeLayout infoCard;
    @BindView(R.id.controlmilk)
    ImageView controlmilk;
    @BindView(R.id.lineChart)
    LineChart chongnaiChart;



    @BindView(R.id.barchart_layout)
    RelativeLayout barchartLayout;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;

    @BindView(R.id.tv_empty_func)
    TextView tv_empty_func;

    /**
     * Last work state the device reported: 0 is standby and 1 to 4 are the modes of the milk,
     * drink, hot-wash and UV buttons. Each button sends its mode only from 0 and sends 0 only from
     * its own mode; any other value shows the waiting toast instead.
     */
    public int workState=0;
    /**
     * Header name and avatar views, looked up in initView and filled in by changBabyInfo.
     */
    public TextView tv_username;
    public ImageView iv_username;

    public  NavigationView view;
    public  View headerLayout ;
    /**
     * Set in onResume and used by both pickers, so a picker can be built only after onResume has
     * run.
     */
    public LayoutInflater inflater=null ;

    /**
     * Created with the activity on the main thread, so posted runnables run there; it carries the
     * delayed drink record after a milk start.
     */
    Handler handler=new Handler();


    /**
     * Set true by upDateMilkView and false by showNoPowerinfoTip; the milk button refuses to start
     * without it.
     */
    private boolean IsHasEar13code=false;
    /**
     * Set by the online and offline callbacks below; each of the six device buttons checks it
     * before anything else.
     */
    private boolean IsOnline=false;
    /**
     * Options of the picker built last. Both pickers overwrite it, and the set button of a picker
     * looks up its value here by wheel position.
     */
    private Integer[] IntegerArr;
    /**
     * Status text for the current work state; onCreate starts it at the standby string.
     */
    private String DeviceStatusString=null;
    /**
     * Taken from showInitView; when true and the water volume is 60 or more, the temperature
     * picker also offers 70.
     */
    private boolean isHas70=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers before anything else so that onEventMainThread below receives messages;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        DeviceStatusString = getResources().getString(R.string.standby);


        // A tap on the chart sets CanAllShow; onResume and every tab change clear it again.
        chongnaiChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CanAllShow=true;
            }
        });

    }

    @Override
    public void setcontentView() {
        setContentView(R.layout.activity_home_page);


    }

    /**
     * Wires the drawer: selection listener, header views and untinted icons. It then shows the
     * current baby's name, starts the status blink timer and builds the day, week and month tabs.
     * It calls getName on application.getBabyInfo() directly, so a baby must already be stored
     * there.
     */
    @Override
    public void initView() {
        //侧滑Item的点击事件
        view = (NavigationView) findViewById(R.id.nv_menu_left);
        view.setNavigationItemSelectedListener(this);

        headerLayout = view.inflateHeaderView(R.layout.header);
        // A null tint list makes the drawer show each menu icon in its own colours instead of
        // tinting them.
        nvMenuLeft.setItemIconTintList(null);
        tv_username = (TextView) headerLayout.findViewById(R.id.tv_username);
        iv_username = (ImageView) headerLayout.findViewById(R.id.iv_username);
        MilkBabyInfo babyInfo = application.getBabyInfo();

        babyName.setText(babyInfo.getName());
        // Starts the blink timer; onDestroy cancels it.
        shark();

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }

        });
        initTabLayout();


    }

    //使用URL加载图片
    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        // Opens the URL and decodes the stream into a Drawable, and try-with-resources closes the
        // stream afterwards. The result is null when opening or reading throws an IOException or
        // when the data cannot be decoded, and the log records which case happened. The call
        // blocks, so setDefineMenu runs it on a worker thread.
        try (InputStream stream = new URL(imageUrl).openStream()) {
            drawable = Drawable.createFromStream(stream, "image.jpg");
        } catch (IOException e) {
            Log.d("test", e.getMessage());
        }
        if (drawable == null) {
            Log.d("test", "null drawable");
        } else {
            Log.d("test", "not null drawable");
        }

        return drawable;
    }


    /**
     * On each return to the screen the concentration percentage is re-read from AppSetting and the
     * seven-day record query runs again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The pickers rely on this inflater.
        inflater =(LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        CanAllShow=false;
        int xValue = AppSetting.instance().xValue;
        tvX.setText(getResources().getString(R.string.concentration)+ xValue+"%");

        mHomePagePresenter.Searchallbydays(application.getDevicecode(), 7, application.getAppuserid(), application.getToken());
    }


    /**
     * Builds chart labels and values from listmilkRecordDrinkGroups in list order and hands them
     * to MPChartHelper with a title and the ml unit. An empty list leaves the chart as it was.
     */
    @Override
    public void initLineDate() {
        List<String> dateLabels = new ArrayList<>();
        List<Float> dosages = new ArrayList<>();
        if (listmilkRecordDrinkGroups.size() != 0) {
            for (int i = 0; i < listmilkRecordDrinkGroups.size(); i++) {
                // A label that contains the day character is a daily label: the month character
                // becomes a slash and the day character is removed, so 3月5日 becomes 3/5. Any other
                // label loses its week and month characters, so 3月 becomes 3.
                if (listmilkRecordDrinkGroups.get(i).getShowdate().contains("日")) {
                    dateLabels.add(listmilkRecordDrinkGroups.get(i).getShowdate().replace("月", "/").replace("日", ""));
                } else {
                    dateLabels.add(listmilkRecordDrinkGroups.get(i).getShowdate().replace("周", "").replace("月", ""));
                }
                // Each dosage must be a numeric string, or parseFloat throws
                // NumberFormatException.
                dosages.add(Float.parseFloat(listmilkRecordDrinkGroups.get(i).getDosage()));
            }
            MPChartHelper.setContext(HomePageActivity.this);
            MPChartHelper.setLineChart(chongnaiChart, dateLabels, dosages, getResources().getString(R.string.curve), true, "ml");
        }
    }
    /**
     * Adds one drawer entry per server menu item, using the list position as the item id, then
     * appends log-out and account-cancellation entries. With three server items the ids are 0, 1
     * and 2, log-out gets 4 and cancellation gets 5, leaving id 3 unused.
     */
    @Override
    public void setDefineMenu(AppMenuResponse data) {
        super.setDefineMenu(data);
        // Relaxes the thread policy before the loop. Each icon below is fetched on a thread of its
        // own and set on this thread once it arrives, so the menu shows at once.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // The same list is also stored in application.
        application.setListMenuBeans(data.getResult().getList());
        for (int i=0;i<data.getResult().getList().size();i++){

            String cnname = data.getResult().getList().get(i).getCnname();
            nvMenuLeft.getMenu().add(Menu.NONE, i, Menu.NONE, cnname);
            try {
                final MenuItem item = nvMenuLeft.getMenu().findItem(i);
                // The icon path from the server has every | character removed and is appended to a
                // fixed host.
                final String iconUrl = "http://app.vendor.example"+data.getResult().getList().get(i).getIcon().replace("|","");
                // One thread per entry; item and iconUrl are final so both the thread and the UI
                // runnable can capture them. When loading fails the entry is given a null icon.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final Drawable icon = loadImageFromNetwork(iconUrl);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    item.setIcon(icon);
                                }
                            });
                        }catch (Exception e){
                        }
                    }
                }).start();
            }catch (Exception e){
            }
            // Copies the loop index into a final local so the listener can capture it; it is
            // passed as the id extra.
            final int finalI = i;
            nvMenuLeft.getMenu().findItem(i).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    startActivity(new Intent(HomePageActivity.this, DefinMenuActivity.class).putExtra("id", finalI));
                    // Returning true marks the click as handled.
                    return true;
                }
            });

        }
        // Ids after the server entries; size+1 and size+2 cannot collide with the 0-based
        // positions used above.
        final int exit = data.getResult().getList().size()+1;
        nvMenuLeft.getMenu().add(Menu.NONE, exit, Menu.NONE, getResources().getString(R.string.log_out));
        nvMenuLeft.getMenu().findItem(exit).setIcon(getResources().getDrawable(R.drawable.icon_exit_pressed));
        nvMenuLeft.getMenu().findItem(exit).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                showExitDialog("logout");
                return false;
            }
        });

        final int cancellation = data.getResult().getList().size()+2;
        nvMenuLeft.getMenu().add(Menu.NONE, cancellation, Menu.NONE, getResources().getString(R.string.account_cancellation));
        nvMenuLeft.getMenu().findItem(cancellation).setIcon(getResources().getDrawable(R.drawable.icon_exit_pressed));
        nvMenuLeft.getMenu().findItem(cancellation).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                showExitDialog("cancellation");
                return false;
            }
        });
    }
    /**
     * Handles the fixed menu entries by id, then closes the drawer whatever was chosen, including
     * ids that match no case. Returning false leaves the chosen entry unhighlighted in the
     * NavigationView.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menu) {
        switch (menu.getItemId()) {
            case R.id.baby_info_menu:
                startActivity(new Intent(HomePageActivity.this, BabyInfoActivity.class)
                        .putExtra("appuserid", application.getAppuserid()));
                break;

            case R.id.invite_family_menu:
                startActivity(new Intent(HomePageActivity.this, ShareBabyInfoActivity.class));
                break;

            case R.id.about_menu:
                startActivity(new Intent(HomePageActivity.this, VideoActivity.class));
                break;

            case R.id.equipmenty_menu:
                startActivity(new Intent(HomePageActivity.this, HomeActivity.class));
                break;
        }
        drawerLayout.closeDrawer(GravityCompat.START);
        return false;
    }
    @OnClick({R.id.barchart_layout, R.id.icon_menu, R.id.milk_layout, R.id.controlmilk, R.id.controldrink, R.id.controlhotwash, R.id.controluv, R.id.btn_waterl, R.id.btn_waterw, R.id.tv_exit,R.id.tv_empty_func,R.id.baby_name,R.id.tv_exit2,R.id.tv_customer})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            // tv_exit logs out at once, while tv_exit2 goes through the cancellation dialog.
            case R.id.tv_exit:
                mHomePagePresenter.Logout();
                break;

            case R.id.tv_exit2:
                showExitDialog("cancellation");
                break;

            case R.id.tv_empty_func:
                mHomePagePresenter.AddDevice();
                break;
            case R.id.milk_layout:
                startActivity(new Intent(HomePageActivity.this, MilkInfoActivity.class)
                        .putExtra("ear13code", application.getBabyInfo().getEar13code()));
                break;
            case R.id.icon_menu:
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            //孩子姓名 切换
            case R.id.baby_name:
                // Popup anchored on the baby name; the chosen index switches the baby, asks for
                // the last temperature and records currentBabyIndex.
                new BabySelectPopWindow(this, application.getBabyInfoList()) {

                    @Override
                    public void onBabySelectSuccess(int index) {
                        changBabyInfo(application.getBabyInfoList().get(index),application.getAppuserid(),application.getToken(), true);
                        HomePageActivity.this.currentBabyIndex=index;
                        dismiss();
                    }
                }.showAtTop(babyName);

                break;
            case R.id.controlmilk:
                // Milk has the most checks: device online, powder info present, and
                // checkAlarm(true). Only then does workState decide between start and stop.
                if (!IsOnline){
                    showToast(getResources().getString(R.string.device_offline));

                }else {
                    if(!IsHasEar13code){
                        showToast(getResources().getString(R.string.scan_first));
                        return;
                    }else {
                if(checkAlarm(true)){
                    if (workState==0){
                        showCountDownDialog();
                        // Starting sends work state 1, then the concentration value and the
                        // temperature.
                        mHomePagePresenter.sendDpValue(MilkingMachine.STHEME_WORKSTATE_DPID, "1");

                    float oldXPid=application.getXvalue();
                    Log.i("xPid","application.getXvalue()"+application.getXvalue());
                    Log.i("xPid","AppSetting.instance().xValue"+AppSetting.instance().xValue);
                    Log.i("xPid","oldxPid"+oldXPid);
                    // The concentration sent is the powder's value scaled by the AppSetting
                    // percentage and rounded: a powder value of 20 with a 10% setting gives 20 ×
                    // 1.1 = 22.
                    float a=(float)AppSetting.instance().xValue/100;
                    Log.i("xPid","a"+a);
                    float b=1+a;
                    Log.i("xPid","b"+b);
                    float x=oldXPid*b;
                    Log.i("xPid","Pid"+x);
                    int Pid=Math.round(x);
                    Log.i("xPid","newxPid"+Pid);


                    mHomePagePresenter.sendDpValue(MilkingMachine.STHEME_MILK_X_DPID, Pid);
                    // temperature holds the latest value from the device or from a scan.
                    mHomePagePresenter.sendDpValue(MilkingMachine.STHEME_TEMP_DPID, temperature);


                    // After 10 s the runnable checks workState again. It saves the corrected
                    // concentration and adds a drink record only if the device still reports 1, so
                    // a start that was stopped or refused within 10 s leaves no record.
                    handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //10秒后仍在冲奶，记录本次冲奶
                                if (workState==1){
                                    mHomePagePresenter.EditConsistenceCorrected(application.getBabyInfo().getId(), AppSetting.instance().xValue);
                                    mHomePagePresenter.AddDrinkRecord(
                                            application.getBabyInfo().getId(),
                                            application.getBabyInfo().getEar13code(),
                                            application.getWater(),
                                            temperature+"",
                                            application.getLongitude(),
                                            application.getLatitude(),
                                            application.getDevicecode(),
                                            application.getIpv4(),
                                            application.getAppuserid(),
                                            application.getToken()
                                            );

                                }
                            }
                        }, 10000);
                    }else if(workState==1){
                        // From state 1 the same button stops the device by sending 0.
                        mHomePagePresenter.sendDpValue(MilkingMachine.STHEME_WORKSTATE_DPID, "0");
                    } else{
                        // Another mode is running, so the waiting toast is shown and nothing is
                        // sent.
                        ToastUtil.shortWaitingToast(HomePageActivity.this,workState);
                        return;
                    }
                }else {
                    showAlarmDialog(alarmString);
                }

            }
                }
                break;
            // Drink, hot wash and UV share one toggle: from 0 send the mode's state (2, 3 or 4),
            // from that state send 0, otherwise show the waiting toast. Unlike milk, they do not
            // need powder info.
            case R.id.controldrink:
                if (!IsOnline){
                    showToast(getResources().getString(R.string.device_offline));
                }else {
                    if(checkAlarm(true)){
                        if (workState==0){
                            mHomePagePresenter.sendDpValue(MilkingMachine.STHEME_WORKSTATE_DPID, "2");
                        }else if(workState==2){
                            mHomePagePresenter.sendDpValue(MilkingMachine.STHEME_WORKSTATE_DPID, "0");
                        }else {
                            ToastUtil.shortWaitingToast(HomePageActivity.this,workState);
                            return;
                        }
                    }else {
                        showAlarmDialog(alarmString);
                    }
                }

                break;
            case R.id.controlhotwash:
                if (!IsOnline){
                    showToast(getResources().getString(R.string.device_offline));
                }else {
                    if(checkAlarm(true)) {
                        if (workState==0){
                            mHomePagePresenter.sendDpValue(MilkingMachine.STHEME_WORKSTATE_DPID, "3"); //this mean switch on
                        } else if (workState==3){ //是3的话，就关闭
                            mHomePagePresenter.sendDpValue(MilkingMachine.STHEME_WORKSTATE_DPID, "0");
                        }else {
                            ToastUtil.shortWaitingToast(HomePageActivity.this,workState);
                            return;
                        }

                    } else {
                        showAlarmDialog(alarmString);
                    }
                }
                break;



            case R.id.controluv:
                if (!IsOnline){
                    showToast(getResources().getString(R.string.device_offline));

                }else {
                    // UV calls checkAlarm(false), which tests a single alarm position, so it can
                    // run when alarm states block the other modes.
                    if(checkAlarm(false)) {
                        if (workState==0){
                            mHomePagePresenter.sendDpValue(MilkingMachine.STHEME_WORKSTATE_DPID, "4"); //this mean switch on
                        }else if(workState==4){
                            mHomePagePresenter.sendDpValue(MilkingMachine.STHEME_WORKSTATE_DPID, "0");
                        }else {
                            ToastUtil.shortWaitingToast(HomePageActivity.this,workState);
                            return;
                        }
                    } else {
                        showAlarmDialog(alarmString);
                    }
                }

                break;

            // The two pickers open only in standby; each sends its new value directly from its set
            // button.
            case R.id.btn_waterl:

                if (!IsOnline){
                    showToast(getResources().getString(R.string.device_offline));
                }else {
                    if(workState==0){
                        showPopwindow(getWaterlPick());
                    }else {
                        ToastUtil.shortWaitingToast(HomePageActivity.this,workState);
                    }
                }

                break;
            case R.id.btn_waterw:

                if (!IsOnline){
                    showToast(getResources().getString(R.string.device_offline));
                }else {
                    if(workState==0) {
                        showPopwindow(getWaterTemPick());
                    }else {
                        ToastUtil.shortWaitingToast(HomePageActivity.this,workState);
                    }
                }

                break;

            // GrowActivity receives the token, user id, baby id and device code as extras.
            case R.id.barchart_layout:
                startActivity(new Intent(HomePageActivity.this, GrowActivity.class)
                        .putExtra("token", application.getToken())
                        .putExtra("appuserid", application.getAppuserid())
                        .putExtra("babyId", application.getBabyInfo().getId())
                        .putExtra("deviceid", application.getDevicecode())
                );
                break;


            case R.id.tv_customer:
                startActivity(new Intent(HomePageActivity.this, CustomerActivity.class));

                break;
        }
    }

    /**
     * Reads alarmType as a bit string, left-padded with zeros to six digits when it is shorter;
     * longer strings are used unchanged. Positions 0, 1, 2 and 4 from the left are read, and 3 and
     * 5 are not. With has true the four must be 0, 1, 1 and 1; with has false only position 2 must
     * be 1. Example: 30 is 11110, padded to 011110, which passes both checks, in line with 30
     * being the no-alarm value elsewhere.
     */
    private boolean checkAlarm(Boolean has) {
        String Binary = Integer.toBinaryString(alarmType);
        int i = Binary.length();
        switch (i) {
            case 1:
                Binary = "00000" + Binary;
                break;
            case 2:
                Binary = "0000" + Binary;
                break;
            case 3:
                Binary = "000" + Binary;
                break;
            case 4:
                Binary = "00" + Binary;
                break;
            case 5:
                Binary = "0" + Binary;
                break;
            default:
                break;
        }
        String tem04=Binary.substring(0, 1);
        String underWeight=Binary.substring(1, 2);
        String WaterOver=Binary.substring(2, 3);

        String richali=Binary.substring(4, 5);
        if (has){
            return tem04.equals("0")&&underWeight.equals("1")&&WaterOver.equals("1")&&richali.equals("1");
        }else {
            return WaterOver.equals("1");
        }




    }
    /**
     * Puts all four mode buttons back to their normal images; the state handlers call it first and
     * then highlight only the active mode.
     */
    void setImageRes(){

                controldrink.setImageResource(R.drawable.controldrink);
                controlhotwash.setImageResource(R.drawable.controlhotwash);
                controluv.setImageResource(R.drawable.controluv);
                controlmilk.setImageResource(R.drawable.controlmilk);


    }


    /**
     * Shows the given view as a full-width popup at the bottom and dims the window behind it. The
     * dismiss listener is the only place where the dimming is undone and menuWindow is cleared, so
     * the set and cancel buttons close the popup through dismiss.
     */
    private void showPopwindow(View popupWindow_view) {
        // 创建PopupWindow实例

        menuWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置PopupWindow弹出窗体可点击
        menuWindow.setFocusable(true);
        darkenBackground(0.5f);
        // 设置允许在外点击消失
        menuWindow.setBackgroundDrawable(new BitmapDrawable());
        // 显示窗口
        menuWindow.showAtLocation(popupWindow_view, Gravity.BOTTOM, 0, 0);
        menuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                darkenBackground(1f);
                menuWindow = null;
            }

        });

    }

    /**
     * Builds the temperature picker, whose choices depend on the water volume shown. Below 60 the
     * choices are 35 to 45; otherwise they are 35 to 55, plus 70 when isHas70 is set. tvWaterl and
     * tvTem must both hold plain integers, or parseInt throws.
     */
    private View getWaterTemPick() {

        int i = Integer.parseInt(tvWaterl.getText().toString());

        if (i < 60) {
            IntegerArr = new Integer[]{35, 36, 37, 38, 39, 40, 41, 42,43,44,45};
        }  else {

            if (isHas70) {
                IntegerArr=  new Integer[]{35, 36, 37, 38, 39, 40, 41, 42,43,44,45,46,47,48,49,50,51,52,53,54,55,70};
            } else {
                IntegerArr= new Integer[]{35, 36, 37, 38, 39, 40, 41, 42,43,44,45,46,47,48,49,50,51,52,53,54,55};
            }
        }



        View mMenuView = inflater.inflate(R.layout.popheightpick, null);
        temWheel = (WheelView) mMenuView.findViewById(R.id.height);
        ArrayWheelAdapter heightAdapter = new ArrayWheelAdapter<>(IntegerArr, 0);
        temWheel.setAdapter(heightAdapter);
        temWheel.setLabel("℃ "); // 添加文字

        // Preselects the current temperature; when it is not among the choices, indexInArray falls
        // back to entry 3, which is 38.
        int index = indexInArray(IntegerArr, Integer.parseInt(tvTem.getText().toString()));
        temWheel.setCurrentItem(index);


        TextView height_set = (TextView) mMenuView.findViewById(R.id.set);
        height_set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Sends the value at the wheel position, not the position itself.
                mHomePagePresenter.sendDpValue(MilkingMachine.STHEME_TEMP_DPID, IntegerArr[temWheel.getCurrentItem()]);//水温

                menuWindow.dismiss();
            }
        });

        TextView cancel = (TextView) mMenuView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
            }
        });
        return mMenuView;
    }

    /**
     * Linear search; each Integer is unboxed before the comparison, so values are compared rather
     * than references. Returns the first matching index, or 3 when nothing matches.
     */
    public int indexInArray(Integer[] arr, int target) {
        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == target)
                return i;
        }
        return 3;
    }

    /**
     * Water picker with volumes from 30 to 240 in steps of 10; a current volume that is not
     * listed, such as 35, falls back to index 3, which is 60.
     */
    private View getWaterlPick() {

        IntegerArr =new Integer[]{30, 40, 50, 60, 70, 80, 90, 100, 110, 120, 130, 140, 150, 160, 170, 180, 190, 200, 210, 220, 230, 240};
        View mMenuView = inflater.inflate(R.layout.popwaterltpick, null);
        temWheel = (WheelView) mMenuView.findViewById(R.id.waterl);
        ArrayWheelAdapter heightAdapter = new ArrayWheelAdapter<>(IntegerArr, 0);
        temWheel.setAdapter(heightAdapter);
        temWheel.setLabel("ml  "); // 添加文字

        int index = indexInArray(IntegerArr, Integer.parseInt(tvWaterl.getText().toString()));
        temWheel.setCurrentItem(index);


        TextView height_set = (TextView) mMenuView.findViewById(R.id.set);
        height_set.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mHomePagePresenter.sendDpValue(MilkingMachine.STHEME_WATER_DPID, IntegerArr[temWheel.getCurrentItem()]);//水量
                // Below 60 ml the temperature picker goes no higher than 45, so a temperature
                // above 45 is lowered to match. Example: choosing 50 with the temperature at 50
                // sends 50 for the water, then 45 for the temperature.
                if (IntegerArr[temWheel.getCurrentItem()]<60){
                    if (Integer.parseInt(tvTem.getText().toString())>45){
                        mHomePagePresenter.sendDpValue(MilkingMachine.STHEME_TEMP_DPID, 45);//水温
                    }
                }
                menuWindow.dismiss();
            }
        });

        TextView cancel = (TextView) mMenuView.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuWindow.dismiss();
            }
        });
        return mMenuView;
    }

    /**
     * Shows the scanned powder: marks IsHasEar13code, shows the brand name, and loads the brand
     * picture with Picasso unless its URL is empty. It also stores the powder's concentration
     * value in application as an int, which the milk button later scales; that value must be an
     * integer string.
     */
    @Override
    public void upDateMilkView(MilkPowderInfo examine) {
        super.upDateMilkView(examine);
        IsHasEar13code=true;
        PowerinfoTip.setText(getResources().getString(R.string.scan_change));
        tvMilkname.setVisibility(View.VISIBLE);
        tvMilkname.setText(examine.getBrandname());
        if (examine.getBrandpicture().equals("")){
            ivMilkbrand.setVisibility(View.GONE);
        }else {
            ivMilkbrand.setVisibility(View.VISIBLE);
            Picasso.with(this).load(examine.getBrandpicture()).into(ivMilkbrand);

        }
        application.setXvalue(Integer.parseInt(examine.getXvalue()));
    }



    /**
     * INVISIBLE hides the brand views but keeps their space in the layout.
     */
    private void showNoPowerinfoTip() {
        IsHasEar13code=false;
        tvMilkname.setVisibility(View.INVISIBLE);
        ivMilkbrand.setVisibility(View.INVISIBLE);
        PowerinfoTip.setText(getResources().getString(R.string.scan));
    }

    @Override
    public void showDeviceOffLine() {
        super.showDeviceOffLine();
        IsOnline=false;

    }
    @Override
    public void showDeviceOnLine() {
        super.showDeviceOnLine();
        IsOnline=true;
    }

    /**
     * Makes info the current baby: stores it, takes its corrected concentration as the AppSetting
     * percentage, and refreshes the name, the powder info and the drawer header. hasEar13code only
     * decides whether the last temperature is fetched. Powder info is fetched whenever the baby
     * has a non-empty code; an empty code shows the scan tip instead.
     */
    @Override
    public void changBabyInfo(MilkBabyInfo info, String appuserid, String token ,boolean hasEar13code) {
        application.setBabyInfo(info);
        AppSetting.instance().xValue = info.getConsistencecorrected();
        tvX.setText(getResources().getString(R.string.concentration)+ AppSetting.instance().xValue+"%");
        if (hasEar13code){
            mHomePagePresenter.GetLastTemp(info.getId(), appuserid, token);

        }
        babyName.setText(info.getName());
        if (info.getEar13code().equals("")) {
            showNoPowerinfoTip();
        } else {
            mHomePagePresenter.GetPowderinfo(info.getEar13code(), "", appuserid, token);
        }

        // The header text joins the baby's name and relation. The avatar is picked by comparing
        // the relation with the localized relation strings, and the default icon is used when none
        // matches.
        tv_username.setText(application.getBabyInfo().getName()+application.getBabyInfo().getRelation());

        if (application.getBabyInfo().getRelation().equals(getString(R.string.mama))) {
            iv_username.setImageResource(R.drawable.mum);
        } else if (application.getBabyInfo().getRelation().equals(getString(R.string.baba))) {
            iv_username.setImageResource(R.drawable.dad);
        } else if (application.getBabyInfo().getRelation().equals(getString(R.string.papa))) {
            iv_username.setImageResource(R.drawable.grandpa);
        } else if (application.getBabyInfo().getRelation().equals(getString(R.string.grandpa))) {
            iv_username.setImageResource(R.drawable.grandfather);
        } else if (application.getBabyInfo().getRelation().equals(getString(R.string.nana))) {
            iv_username.setImageResource(R.drawable.grandma);
        } else if (application.getBabyInfo().getRelation().equals(getString(R.string.grandma))) {
            iv_username.setImageResource(R.drawable.grandmather);
        } else {
            iv_username.setImageResource(R.drawable.icon);
        }
    }

    /**
     * In an English locale, a name that contains a particular Chinese substring is replaced by a
     * fixed English label; any other name is trimmed and shown with a trailing colon.
     */
    @Override
    public void showDeviceName(String name) {
        super.showDeviceName(name);
        if (Locale.getDefault().getLanguage().equals("en")&&name.contains("牛村")){
            tvDeviceName.setText("ACME:");

        }else{
            tvDeviceName.setText(name.trim()+":");

        }
    }

    /**
     * Applies a full device snapshot. Water and temperature go to application, to the temperature
     * field and to the text views. workState must be a String holding an integer, or the cast or
     * parse throws. Run is set true and cleared only for standby, so the timer blinks the status
     * for states 1 to 4 and for unknown values.
     */
    @Override
    public void showInitView(int water, int temperature, Object workState, Object alarm, boolean has70) {
        super.showInitView(water, temperature, this.workState, alarm, has70);
        application.setWater(water);
        this.temperature=temperature;
        isHas70=has70;

        tvWaterl.setText(water + "");
        tvTem.setText(temperature + "");
        Run = true;
        setImageRes();
        String st = (String) workState;
        this.workState = Integer.parseInt(st);
        switch (Integer.parseInt(st)) {
            case 0:
                DeviceStatusString = getResources().getString(R.string.standby);
                Run = false;
                break;
            case 1:
                DeviceStatusString = getResources().getString(R.string.milking);
                controlmilk.setImageResource(R.drawable.milk_hover);
                break;

            case 2:
                DeviceStatusString = getResources().getString(R.string.drinking);
                controldrink.setImageResource(R.drawable.drink_hover);
                break;

            case 3:
                DeviceStatusString = getResources().getString(R.string.cleaning);
                controlhotwash.setImageResource(R.drawable.hotwash_hover);
                break;

            case 4:
                DeviceStatusString = getResources().getString(R.string.drying);
                controluv.setImageResource(R.drawable.uv_hover);
                break;
            default:
                break;
        }
        tvDeviceStatus.setText(DeviceStatusString);
        String alst = String.valueOf(alarm);
        String[] alarmString1 = getResources().getStringArray(R.array.alarmString);
        alarmType = Integer.parseInt(alst);


        // 30 means no alarm: the message is cleared and any open alarm dialog is closed. Any other
        // value is used as an index into R.array.alarmString, so it must fall inside that array.
        if (alarmType==30){
            alarmString="";
            if (isAlarmDialogShowing){
                alarmDialog.dismiss();
                isAlarmDialogShowing=false;
            }

        }else {
            alarmString= alarmString1[alarmType];

            showAlarmDialog(alarmString);
        }
    }

    /**
     * Applies one changed data point, dispatched by dpId. Water and temperature values are cast to
     * Integer and must be of that type; fault, work-state and notification values may be anything
     * whose String.valueOf parses as an int.
     */
    @Override
    public void updateViewData(String dpId, Object value) {
        super.updateViewData(dpId,value);
        if (dpId.equals(MilkingMachine.STHEME_WATER_DPID)) {// 水量
            tvWaterl.setText("" + value);
            // The stored water volume is what the delayed drink record sends.
            application.setWater((Integer) value);
        } else if (dpId.equals(MilkingMachine.STHEME_TEMP_DPID)) {//水温
            // The milk button sends this field as the temperature.
            temperature=(Integer) value;
            tvTem.setText("" + value);


        } else if (dpId.equals(MilkingMachine.STHEME_FAULT_DPID)) {//报警类型
            // Same alarm handling as in showInitView.
            String alst = String.valueOf(value);
            String[] alarmString1 = getResources().getStringArray(R.array.alarmString);
            alarmType = Integer.parseInt(alst);

            if (alarmType==30){
                alarmString="";
                if (isAlarmDialogShowing){
                    alarmDialog.dismiss();
                    isAlarmDialogShowing=false;

                }



            }else {
                alarmString= alarmString1[alarmType];
                showAlarmDialog(alarmString);

            }

        } else if (dpId.equals(MilkingMachine.STHEME_WORKSTATE_DPID)) { //更改按钮状态
            // Same state mapping as in showInitView, except that the status text is set only for 0
            // to 4; an unknown state keeps the old text while Run stays true.
            String st = String.valueOf(value);
            workState = Integer.parseInt(st);
            Run = true;
            setImageRes();
            switch (Integer.parseInt(st)) {
                case 1:
                    DeviceStatusString = getResources().getString(R.string.milking);
                    tvDeviceStatus.setText(DeviceStatusString);
                    controlmilk.setImageResource(R.drawable.milk_hover);
                    break;

                case 0:
                    DeviceStatusString = getResources().getString(R.string.standby);
                    tvDeviceStatus.setText(DeviceStatusString);
                    Run = false;
                    break;
                case 2:
                    DeviceStatusString = getResources().getString(R.string.drinking);
                    tvDeviceStatus.setText(DeviceStatusString);
                    controldrink.setImageResource(R.drawable.drink_hover);
                    break;

                case 3:
                    DeviceStatusString = getResources().getString(R.string.cleaning);
                    tvDeviceStatus.setText(DeviceStatusString);
                    controlhotwash.setImageResource(R.drawable.hotwash_hover);
                    break;

                case 4:
                    DeviceStatusString = getResources().getString(R.string.drying);
                    tvDeviceStatus.setText(DeviceStatusString);
                    controluv.setImageResource(R.drawable.uv_hover);
                    break;
                default:
                    break;
            }
        } else if (dpId.equals(MilkingMachine.STHEME_NOTIFICATION_DPID)) { //小循环工作已完成
            // Values 2 to 5 show a completion notice; any other value is ignored.
            switch (Integer.parseInt(String.valueOf(value))) {
                case 2://饮用完成
                    showNoticeDialog( getResources().getString(R.string.milk_done));

                    break;
                case 3://饮水完成
                    showNoticeDialog(getResources().getString(R.string.drink_done));

                    break;
                case 4://清洗完成
                    showNoticeDialog( getResources().getString(R.string.clean_done));

                    break;
                case 5://烘干完成
                    showNoticeDialog( getResources().getString(R.string.dry_done));

                    break;
            }
        }
    }

    /**
     * true swaps the main layout for the no-device tip, and false does the reverse.
     */
    @Override
    public void setUnBindDevicesView(boolean flag) {
        if (flag){
            nodata_tip.setVisibility(View.VISIBLE);
            rl_main.setVisibility(View.GONE);
        }else {
            nodata_tip.setVisibility(View.GONE);
            rl_main.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Cancelling the timer stops further ticks from posting to this activity's views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        timer.cancel();
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, so these handlers may
     * update views directly.
     */
    public void onEventMainThread(MessageEvent msg) {// 事件处理函数
        switch (msg.messageType) {
            case MessageType.UpTuYaListBean:
                mHomePagePresenter.updateDeviceData(AppRunning.instance().tuyaListBean);
                break;
            case MessageType.UpDistributionSuccess:
                AppRunning.instance().getDateFromSever(HomePageActivity.this);
                break;
            case MessageType.UpTuYaDevice:
                // Resets to 30, the no-alarm value, before the presenter is set up for the new
                // device, so checks do not use an alarm from the previous device.
                alarmType=30;
                mHomePagePresenter.init(msg.devId);
                application.setDevicecode(msg.devId);
                break;

            case MessageType.ChangeBabyInfo:

                babyName.setText(application.getBabyInfo().getName());

                changBabyInfo(application.getBabyInfo(), application.getAppuserid(), application.getToken(), true);
                break;
            case MessageType.UpTemAndXValue://scan
                // After a scan: refreshes the baby list, fetches the scanned powder for the
                // current baby, then sends the scanned temperature and the scaled concentration.
                mHomePagePresenter.GetBabyListInfo(application.getAppuserid(), application.getToken());
                mHomePagePresenter.GetPowderinfo(msg.ear13code, application.getBabyInfo().getId(), application.getAppuserid(), application.getToken());
                temperature=msg.temperature;

                mHomePagePresenter.sendDpValue(MilkingMachine.STHEME_TEMP_DPID, msg.temperature);
                // Same scaling as the milk button: an xvalue of 20 with a 10% setting sends
                // round(20 × 1.1) = 22.
                mHomePagePresenter.sendDpValue(MilkingMachine.STHEME_MILK_X_DPID, Math.round(msg.xvalue*(AppSetting.instance().xValue/100f+1)));
                break;

            case MessageType.ClickLineChartAll:

                // Asks for that day's records by the group's search date, then keeps its label and
                // dosage in day and allml.
                mHomePagePresenter.SearchAllInaDay(application.getDevicecode(), listmilkRecordDrinkGroups.get((int) msg.milkRecordDay).getSearchdate(), application.getAppuserid(), application.getToken());
                // Uses the same day-label conversion as the chart. milkRecordDay must be a valid
                // index into listmilkRecordDrinkGroups.
                day = listmilkRecordDrinkGroups.get((int) msg.milkRecordDay).getShowdate().replace("月", "/").replace("日", "");
                allml = listmilkRecordDrinkGroups.get((int) msg.milkRecordDay).getDosage();

                break;//切换日期，单日流水
        }


    }

    /**
     * Blink phase: at 0 the next tick hides the status text, and at 1 it restores the colour.
     */
    private int clo=0;
    /**
     * True unless the device is in standby; the state handlers write it and each timer tick reads
     * it on the UI thread.
     */
    private Boolean Run=false;
    private Timer timer;
    private void shark() {
        // Fires every 500 ms, starting 1 ms after scheduling. Each tick switches to the UI thread.
        // While Run is true, the text alternates between transparent and the accent colour, a full
        // blink every second. Otherwise it is held at the accent colour. onDestroy cancels it.
        timer = new java.util.Timer();//创建定时器对象
        TimerTask task = new TimerTask() {//创建定时交换的任务
            public void run() {
                runOnUiThread(new Runnable() {      // UI thread
                    @Override
                    public void run() {

                        if (Run) {
                            if (clo == 0) {
                                clo = 1;
                                tvDeviceStatus.setTextColor(Color.TRANSPARENT);
                            } else {
                                clo = 0;
                                tvDeviceStatus.setTextColor(getResources().getColor(R.color.color_009ad9));
                            }

                        } else {
                            tvDeviceStatus.setTextColor(getResources().getColor(R.color.color_009ad9));
                        }
                    }
                });
            }
        };
        timer.schedule(task, 1, 500); //启动定时器

    }

    /**
     * Clears any existing tabs, adds day, week and month, and reloads records for the chosen
     * range: 7 days, 7 weeks or 12 months. The listener identifies the tab by comparing its text
     * with the same string resources.
     */
    private void initTabLayout() {
        mTag.removeAllTabs();
        mTag.addTab(mTag.newTab().setText(getResources().getString(R.string.day)));
        mTag.addTab(mTag.newTab().setText(getResources().getString(R.string.week)));
        mTag.addTab(mTag.newTab().setText(getResources().getString(R.string.month)));
        mTag.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("tab", "onTabSelected");
                // Cleared here just as in onResume, so a new range starts without it.
                CanAllShow=false;

                if (tab.getText().equals(getResources().getString(R.string.day))) {
                    mHomePagePresenter.Searchallbydays(application.getDevicecode(), 7, application.getAppuserid(), application.getToken());
                } else if (tab.getText().equals(getResources().getString(R.string.week))) {
                    mHomePagePresenter.Searchallbyweeks(application.getDevicecode(), 7, application.getAppuserid(), application.getToken());

                } else if (tab.getText().equals(getResources().getString(R.string.month))) {
                    mHomePagePresenter.Searchallbymonths(application.getDevicecode(), 12, application.getAppuserid(), application.getToken());
                }

            }
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.i("tab", "onTabUnselected");

            }
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                Log.i("tab", "onTabReselected");


            }
        });
    }


}
