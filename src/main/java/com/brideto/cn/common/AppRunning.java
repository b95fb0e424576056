/*
 * Loads the user's smart-home data through the Tuya SDK and shares it across the app through one
 * lazily created instance. getDateFromSever queries the home list, creates a home when there is
 * none, records the chosen home id with HomeModel and then calls getDeviceList. getDeviceList
 * fetches that home's details, stores its devices in tuyaListBean and posts an UpTuYaListBean
 * MessageEvent on the default EventBus. Any failed step shows a toast and ends the chain, so no
 * event is posted. Network status events are forwarded to netStatusCheck.
 */
package com.brideto.cn.common;

import android.content.Context;
import android.widget.Toast;

import com.brideto.cn.event.MessageEvent;
import com.brideto.cn.event.MessageType;
import com.tuya.HomeModel;
import com.tuya.smart.android.base.event.NetWorkStatusEvent;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.demo.utils.ToastUtil;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AppRunning extends BasePresenter implements NetWorkStatusEvent {

    /**
     * Holds the single instance; it stays null until the first call to instance().
     */
    private static AppRunning manager = null;

    //恒温奶
    public String psd;
    public String ssId;
    public int mAccountType = 1;
    /**
     * Null until a getHomeDetail call succeeds; each success replaces the whole list before the
     * UpTuYaListBean event is posted, so event handlers can read the new devices from this field.
     */
    public List<DeviceBean> tuyaListBean;

    /**
     * Creates the instance on first use and returns that same object after that, so every caller
     * shares its public fields.
     */
    public static AppRunning instance() {
        if (manager == null)
            manager = new AppRunning();
        return manager;
    }

    public boolean netStatusCheck(boolean available) {
        return true;
    }

    /**
     * Passes the availability flag from the SDK's network event to netStatusCheck and discards the
     * boolean it returns.
     */
    @Override
    public void onEvent(NetWorkStatusEventModel eventModel) {
        netStatusCheck(eventModel.isAvailable());
    }

    //获取家庭和设备信息
    public void getDateFromSever(final Context mContext) {
        // 获取当前家庭
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            // Chooses between two paths: create a home when the account has none, or use an
            // existing one.
            @Override
            public void onSuccess(List<HomeBean> homeBeens) {

                // With an empty list, a home is created with the fixed name, coordinates (120.52,
                // 30.4), city and an empty room list given here, and that new home becomes
                // current.
                if (homeBeens.isEmpty()) {
                    //若还没创建家庭，默认创建
                    TuyaHomeSdk.getHomeManagerInstance().createHome(
                            "name", 120.52, 30.4, "city", new ArrayList<>(), new ITuyaHomeResultCallback() {
                                @Override
                                public void onSuccess(HomeBean bean) {
                                    // The new id is stored through HomeModel and then read back
                                    // from it, so getDeviceList gets whatever HomeModel returns
                                    // for this context.
                                    HomeModel.setCurrentHome(mContext, bean.getHomeId());
                                    getDeviceList(mContext, HomeModel.getCurrentHome(mContext));
                                }

                                @Override
                                public void onError(String errorCode, String errorMsg) {
                                    // On a creation error only a short toast appears; no device
                                    // list is fetched and no event is posted.
                                    ToastUtil.shortToast(mContext, "createHomeonError");
                                }
                            });
                } else {
                    // When the account has several homes, only the first one in the returned list
                    // is used.
                    HomeModel.setCurrentHome(mContext, homeBeens.get(0).getHomeId());
                    getDeviceList(mContext, HomeModel.getCurrentHome(mContext));
                }
            }

            @Override
            public void onError(String errorCode, String error) {
                // A failed home query also ends the chain with a short toast and no event.
                ToastUtil.shortToast(mContext, "queryHomeListonError");
            }
        });
    }

    /**
     * Second step of getDateFromSever: turns a home id into the shared device list and announces
     * it.
     */
    private void getDeviceList(final Context mContext, long homeId) {
        // 获取当前家庭详情
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                // The field is set before the post below, so anything handling the event already
                // sees the new list.
                tuyaListBean = (ArrayList) bean.getDeviceList();
                // Notifies EventBus subscribers that tuyaListBean has changed; the event itself
                // carries only its type.
                EventBus.getDefault().post(new MessageEvent(MessageType.UpTuYaListBean));

            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                // Shows the SDK's error text in a long toast; tuyaListBean keeps its previous
                // value.
                Toast.makeText(mContext, "getHomeDetailError-->" + errorMsg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
