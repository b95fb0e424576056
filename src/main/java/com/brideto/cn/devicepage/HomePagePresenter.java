/*
 * Drives the device home page: it binds a Tuya device, shows its state, sends data point (dp)
 * commands to it and forwards the dp changes it pushes, and it also runs the app's server requests
 * for the baby pages. Device state and messages go to a HomePageView, while server request results
 * go to a BabyView given through attachView. The device id comes from init or, when none is given,
 * from the first device in the list cached in AppRunning. initData then makes a device instance,
 * and initListener registers this presenter on it for dp pushes. onCreate must run before any
 * server request, since it creates the DataManager and the CompositeSubscription that onDestory
 * unsubscribes while also releasing the device.
 */
package com.brideto.cn.devicepage;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.brideto.cn.R;
import com.brideto.cn.common.AppRunning;
import com.brideto.cn.common.AppSetting;
import com.brideto.cn.common.BabyView;
import com.brideto.cn.common.Presenter;
import com.brideto.cn.common.Response;
import com.brideto.cn.common.View;
import com.brideto.cn.common.entity.AppMenuResponse;
import com.brideto.cn.common.manager.DataManager;
import com.brideto.cn.grow.entity.SearchAllInadayResponse;
import com.brideto.cn.grow.entity.SearchdrinkrecordResponse;
import com.brideto.cn.powerinfo.entity.MilkInfoResponse;
import com.tuya.HomeModel;
import com.tuya.smart.android.demo.TuyaSmartApp;
import com.tuya.smart.android.demo.activity.AddDeviceTipActivity;
import com.tuya.smart.android.demo.activity.LoginActivity;
import com.tuya.smart.android.demo.utils.ActivityUtils;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Implements IDevListener so the device instance can push dp changes into onDpUpdate; the other
 * device callbacks are left empty.
 */
public class HomePagePresenter extends BasePresenter implements Presenter, IDevListener {

    public final static String INTENT_DEVID = "intent_gwid";
    public final static String INTENT_DPID = "intent_dpid";
    /**
     * Receives device state and messages, while the results of server requests go to mBabyView
     * instead.
     */
    private final HomePageView mView;

    /**
     * Replaced in initData for each new device id after the old instance is destroyed, and null
     * until a device is bound.
     */
    public ITuyaDevice mTuyaDevice;

    private Context mContext;
    private DeviceBean mDeviceBean;
    /**
     * Set by init or updateDeviceData, and read again when sendDpValue has to recreate the device
     * instance.
     */
    private String mDevId;
    /**
     * manager and mCompositeSubscription stay null until onCreate runs.
     */
    private DataManager manager;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Set in attachView; every server request callback reports through it, so attachView must be
     * called before any request completes.
     */
    private BabyView mBabyView;

    public HomePagePresenter(Context context, HomePageView mView) {
        this.mContext = context;
        this.mView = mView;
        // mDevId is still null at this point, so building the presenter always takes the
        // loadTuyaListBean path in init.
        init(mDevId);
        AppSetting.instance().SaveSysSetting();
    }

    /**
     * With a device id, the device is bound at once: initData makes the instance and then
     * initListener registers on it, since the listener needs that instance. Without an id, the
     * cached device list is used instead.
     */
    public void init(String gwId) {
        if (gwId != null) {
            mDevId = gwId;
            initData();
            initListener();
        } else {
            loadTuyaListBean();
        }
    }

    public void loadTuyaListBean() {
        // When no list is cached yet, a server fetch is started and the loading dialog is shown,
        // and no device is bound. Binding then waits for a later updateDeviceData call, which also
        // hides the dialog.
        if (AppRunning.instance().tuyaListBean == null) {
            AppRunning.instance().getDateFromSever(mContext);
            mView.showLoadingDialog();
        } else {
            updateDeviceData(AppRunning.instance().tuyaListBean);
        }
    }

    /**
     * Wraps one dp in a JSON object before publishing, so sendDpValue("105", true) sends
     * {"105":true}. The command text is shown through showMessage before it is sent, and success
     * is not reported.
     */
    public void sendDpValue(String dpId, Object value) {
        HashMap<String, Object> postData = new HashMap<>();
        postData.put(dpId, value);
        String send = JSONObject.toJSONString(postData);
        mView.showMessage("send command: " + send);
        if (mTuyaDevice != null) {
            mTuyaDevice.publishDps(send, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    mView.showMessage("send command failure    s" + code + "    s1" + error);
                }

                @Override
                public void onSuccess() {
                }
            });
        } else {
            // Without a device instance nothing is sent: a new instance is made for mDevId and a
            // failure toast is shown, so the caller must send again; initListener is not called
            // for this instance.
            mTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
            Toast.makeText(mContext, mContext.getString(R.string.send_failure), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends every entry of map as one JSON object in one publish. Unlike the single-dp form, it
     * does not check mTuyaDevice, so a device must be bound first.
     */
    public void sendDpValue(HashMap<String, Object> map) {
        String send = JSONObject.toJSONString(map);
        mView.showMessage("send command: " + send);
        mTuyaDevice.publishDps(send, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                mView.showMessage("send command failure    s" + code + "    s1" + error);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Needs mContext to be an AppCompatActivity whose application is a TuyaSmartApp, because both
     * casts happen before anything else.
     */
    private void initData() {
        ((TuyaSmartApp) ((AppCompatActivity) mContext).getApplication()).setDevicecode(mDevId);
        // The instance of the device bound before, if any, is released with its listener first.
        if (mTuyaDevice != null) {
            mTuyaDevice.onDestroy();
        }
        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
        // The device instance is created before this check, so initListener can still register on
        // it when the bean is missing.
        mDeviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        if (mDeviceBean == null) {
            // With no cached bean for this id, a server fetch is started and the page shows
            // neither the online nor the offline state.
            AppRunning.instance().getDateFromSever(mContext);
            return;
        }
        if (mDeviceBean.getIsOnline()) {
            mView.showDeviceOnLine();
            // The schema turns each dp id into the id used as the key in the device's dps; without
            // a schema, the online page shows no name and no values.
            Map<String, SchemaBean> map = TuyaHomeSdk.getDataInstance().getSchema(mDevId);
            if (map != null) {
                mView.showDeviceName(mDeviceBean.name);
                // If the dps have no "107" entry, isHas70 is passed as false; otherwise that
                // entry's value is cast to Boolean. Water and temperature are cast to Integer,
                // while work state and fault are passed as they are.
                if (mDeviceBean.getDps().get(MilkingMachine.STHEME_IS_HAS_70) == null) {
                    mView.showInitView(
                            (Integer) mDeviceBean.getDps().get(map.get(MilkingMachine.STHEME_WATER_DPID).getId()),
                            (Integer) mDeviceBean.getDps().get(map.get(MilkingMachine.STHEME_TEMP_DPID).getId()),
                            mDeviceBean.getDps().get(map.get(MilkingMachine.STHEME_WORKSTATE_DPID).getId()),
                            mDeviceBean.getDps().get(map.get(MilkingMachine.STHEME_FAULT_DPID).getId()),
                            false);
                } else {
                    mView.showInitView(
                            (Integer) mDeviceBean.getDps().get(map.get(MilkingMachine.STHEME_WATER_DPID).getId()),
                            (Integer) mDeviceBean.getDps().get(map.get(MilkingMachine.STHEME_TEMP_DPID).getId()),
                            mDeviceBean.getDps().get(map.get(MilkingMachine.STHEME_WORKSTATE_DPID).getId()),
                            mDeviceBean.getDps().get(map.get(MilkingMachine.STHEME_FAULT_DPID).getId()),
                            (Boolean) mDeviceBean.getDps().get(MilkingMachine.STHEME_IS_HAS_70));
                }
            }
        } else {
            // Offline devices show only their name and the offline state, and no dp values are
            // read.
            mView.showDeviceName(mDeviceBean.name);
            mView.showDeviceOffLine();
        }
    }


    private void initListener() {
        // Registers this presenter on the device instance that initData has just made.
        mTuyaDevice.registerDevListener(this);
    }

    @Override
    public void onCreate() {
        // Must run before any request method or onDestory, since all of them use these two fields.
        manager = new DataManager(mContext);
        mCompositeSubscription = new CompositeSubscription();
    }

    @Override
    public void pause() {
    }


    @Override
    public void onDestory() {
        // Unsubscribing cancels pending requests, so their callbacks no longer reach mBabyView
        // after the page is gone.
        if (mCompositeSubscription.hasSubscriptions()) {
            mCompositeSubscription.unsubscribe();
        }
        // Releasing the device stops its pushes from reaching this presenter and the page.
        if (mTuyaDevice != null) {
            mTuyaDevice.onDestroy();
        }
    }

    @Override
    public void attachView(View view) {
        // The view must be a BabyView, or the cast fails here.
        mBabyView = (BabyView) view;
    }

    /**
     * Shows the pattern the request methods below share: the call runs on an io thread and its
     * callbacks on the main thread. onNext keeps the last response, and onCompleted passes it to
     * mBabyView with a tag naming the request, only if a response arrived. Each subscription is
     * added to mCompositeSubscription so onDestory can cancel it.
     */
    public void EditConsistenceCorrected(String id, int consistenceCorrected) {
        mCompositeSubscription.add(manager.EditConsistenceCorrected(id, consistenceCorrected)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    // Each request keeps its own response, for its own onCompleted.
                    private Response mRes;
                    @Override
                    public void onCompleted() {
                        if (mRes != null) {
                            mBabyView.onSuccess(mRes, "EditConsistenceCorrected");
                            // Settings are saved only after a successful edit.
                            AppSetting.instance().SaveSysSetting();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the view gets the request name as its error text, not the
                        // exception message.
                        mBabyView.onError("EditConsistenceCorrected");
                    }

                    @Override
                    public void onNext(Response response) {
                        mRes = response;
                    }
                }));
    }

    public void AddDrinkRecord(String babyId, String ear13code, int dosage, String temperature, String longitude, String latitude, String deviceCode, String ipv4, String appuserid, String token) {
        mCompositeSubscription.add(manager.AddDrinkRecord(babyId, ear13code, dosage, temperature, longitude, latitude, deviceCode, ipv4, appuserid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AddDrinkRecordResponse>() {
                    private AddDrinkRecordResponse mRes;
                    @Override
                    public void onCompleted() {
                        if (mRes != null) {
                            mBabyView.onSuccess(mRes, "AddDrinkRecord");
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Unlike most requests here, this one passes the exception's own message
                        // to the view.
                        mBabyView.onError(e.getMessage());
                    }

                    @Override
                    public void onNext(AddDrinkRecordResponse response) {
                        mRes = response;
                    }
                }));
    }

    public void GetPowderinfo(String ear13code, String babyId, String appuserid, String token) {
        mCompositeSubscription.add(manager.GetPowderinfo(ear13code, babyId, appuserid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MilkInfoResponse>() {
                    private MilkInfoResponse mRes;
                    @Override
                    public void onCompleted() {
                        if (mRes != null) {
                            mBabyView.onSuccess(mRes, "GetPowderinfo");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // This failure is reported with a fixed user-facing message instead of the
                        // request name.
                        mBabyView.onError("绑定奶粉信息失败");
                    }

                    @Override
                    public void onNext(MilkInfoResponse response) {
                        mRes = response;
                    }
                }));
    }

    public void GetLastTemp(String babyId, String appuserid, String token) {
        mCompositeSubscription.add(manager.GetLastTemp(babyId, appuserid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<GetLastTemperatureResopnse>() {
                    private GetLastTemperatureResopnse mRes;
                    @Override
                    public void onCompleted() {
                        if (mRes != null) {
                            mBabyView.onSuccess(mRes, "GetLastTemp");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and the view gets no callback.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(GetLastTemperatureResopnse response) {
                        mRes = response;
                    }
                }));
    }

    /**
     * dpStr is a JSON object of changed dps, and each entry is passed on by itself. So
     * {"2":30,"4":40} leads to updateViewData("2",30) and updateViewData("4",40), in the order the
     * parsed object yields them.
     */
    @Override
    public void onDpUpdate(String devId, String dpStr) {
        mView.showMessage("onDpUpdate: " + dpStr);
        JSONObject json = JSONObject.parseObject(dpStr);
        for (Map.Entry<String, Object> entry : json.entrySet()) {
            mView.updateViewData(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void onRemoved(String devId) {

    }

    /**
     * Online changes are not handled here; the page's online or offline view is set only in
     * initData.
     */
    @Override
    public void onStatusChanged(String devId, boolean online) {
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
    }

    @Override
    public void onDevInfoUpdate(String devId) {
    }

    /**
     * Only the first device in the list is shown and bound, and any other devices are ignored.
     */
    public void updateDeviceData(List<DeviceBean> devList) {
        mView.hideLoadingDialog();
        // An empty list shows the unbound view, and it opens the add device page only while
        // firstTime is set.
        if (devList.size() == 0) {
            mView.setUnBindDevicesView(true);
            if (AppSetting.instance().firstTime) {
                AddDevice();
            }
        } else {
            mView.setUnBindDevicesView(false);
            // The view gets the bean first, then mDevId changes and the device is rebound through
            // initData and initListener.
            mView.updateDeviceData(devList.get(0));
            mDevId = devList.get(0).getDevId();
            initData();
            initListener();
        }
    }

    public void AddDevice() {
        // 跳转涂鸦SDK的绑定页面
        ActivityUtils.gotoActivity((AppCompatActivity) mContext, AddDeviceTipActivity.class, 3, false);
    }

    /**
     * On success, local home data is cleared before the login page opens; on failure, the view
     * gets the SDK's error message.
     */
    public void Logout() {

        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                HomeModel.INSTANCE.clear(mContext);
                ActivityUtils.gotoActivity((AppCompatActivity) mContext, LoginActivity.class, 0, true);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                mBabyView.onError(errorMsg);
            }
        });
    }

    public void GetBabyListInfo(String appuserid, String token) {
        mCompositeSubscription.add(manager.GetBabyListInfo(appuserid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response>() {
                    private Response mRes;
                    @Override
                    public void onCompleted() {
                        if (mRes != null) {
                            mBabyView.onSuccess(mRes, "GetBabyListInfo");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The request name again serves as the error text.
                        mBabyView.onError("GetBabyListInfo");
                    }

                    @Override
                    public void onNext(Response response) {
                        mRes = response;
                    }
                }));
    }

    /**
     * All three search-by-period requests report under the shared "SearchAll" tag, so the view
     * cannot tell them apart by tag, and their failures are only logged.
     */
    public void Searchallbydays(String deviceCode, int days, String appuserid, String token) {
        mCompositeSubscription.add(manager.Searchallbydays(deviceCode, days, appuserid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchdrinkrecordResponse>() {
                    private SearchdrinkrecordResponse mRes;
                    @Override
                    public void onCompleted() {
                        if (mRes != null) {
                            mBabyView.onSuccess(mRes, "SearchAll");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(SearchdrinkrecordResponse response) {
                        mRes = response;
                    }
                }));
    }

    public void Searchallbyweeks(String deviceCode, int weeks, String appuserid, String token) {
        mCompositeSubscription.add(manager.Searchallbyweeks(deviceCode, weeks, appuserid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchdrinkrecordResponse>() {
                    private SearchdrinkrecordResponse mRes;
                    @Override
                    public void onCompleted() {
                        if (mRes != null) {
                            mBabyView.onSuccess(mRes, "SearchAll");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(SearchdrinkrecordResponse response) {
                        mRes = response;
                    }
                }));
    }

    public void Searchallbymonths(String deviceCode, int months, String appuserid, String token) {
        mCompositeSubscription.add(manager.Searchallbymonths(deviceCode, months, appuserid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchdrinkrecordResponse>() {
                    private SearchdrinkrecordResponse mRes;
                    @Override
                    public void onCompleted() {
                        if (mRes != null) {
                            mBabyView.onSuccess(mRes, "SearchAll");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();

                    }

                    @Override
                    public void onNext(SearchdrinkrecordResponse response) {
                        mRes = response;
                    }
                }));
    }

    @Override
    public void attachIncomingIntent(Intent intent) {

    }

    public void SearchAllInaDay(String deviceCode, String day, String appuserid, String token) {
        mCompositeSubscription.add(manager.SearchAllInaDay(deviceCode, day, appuserid, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SearchAllInadayResponse>() {
                    private SearchAllInadayResponse mRes;
                    @Override
                    public void onCompleted() {
                        if (mRes != null) {
                            mBabyView.onSuccess(mRes, "SearchAllInaDay");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The request name again serves as the error text.
                        mBabyView.onError("SearchAllInaDay");
                    }

                    @Override
                    public void onNext(SearchAllInadayResponse response) {
                        mRes = response;
                    }
                }));
    }

    public void GetMenuList(String token, String lang) {
        mCompositeSubscription.add(manager.GetMenuList(token, lang)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppMenuResponse>() {
                    private AppMenuResponse mRes;
                    @Override
                    public void onCompleted() {
                        if (mRes != null) {
                            mBabyView.onSuccess(mRes, "GetMenuList");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mBabyView.onError("GetMenuList");
                    }

                    @Override
                    public void onNext(AppMenuResponse response) {
                        mRes = response;
                    }
                }));
    }

    public void cancellationAccount(String appuserid, String deviceCode) {
        // RemoveAppuser starts only once the cloud account is cancelled; a failure is shown and
        // leaves both accounts in place.
        TuyaHomeSdk.getUserInstance().cancelAccount(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                mBabyView.onError(error);
            }

            @Override
            public void onSuccess() {
                RemoveAppuser(appuserid, deviceCode);
            }
        });
    }

    /**
     * Removes the app user on the server, and the response content is ignored.
     */
    public void RemoveAppuser(String appuserid, String deviceCode) {
        mCompositeSubscription.add(manager.RemoveAppuser(appuserid, deviceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppMenuResponse>() {
                    @Override
                    public void onCompleted() {
                        // firstTime is set back and saved before the process exits, so the next
                        // start counts as a first run and, if no device is bound, opens the add
                        // device page.
                        AppSetting.instance().firstTime = true;
                        AppSetting.instance().SaveSysSetting();
                        System.exit(0);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the app keeps running and firstTime is unchanged.
                        mBabyView.onError("RemoveAppuser onError");
                    }

                    @Override
                    public void onNext(AppMenuResponse response) {

                    }
                }));
    }

}
