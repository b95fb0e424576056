/*
 * Lists the devices held in AppRunning's tuyaListBean through a CommonDeviceAdapter, and its
 * button opens the add-device tip screen. The activity registers with the default EventBus at the
 * end of onCreate and unregisters in onDestroy, so onEventMainThread refills the adapter from the
 * same shared list while the screen lives. deleteByDeviceCode sends its request on the io
 * scheduler and reports the backend's answer as a toast on the main thread.
 */
package com.tuya.smart.android.demo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.brideto.cn.R;
import com.brideto.cn.common.AppRunning;
import com.brideto.cn.common.entity.DeleteRecordResponse;
import com.brideto.cn.common.manager.DataManager;
import com.brideto.cn.event.MessageEvent;
import com.brideto.cn.event.MessageType;
import com.tuya.smart.android.demo.adapter.CommonDeviceAdapter;
import com.tuya.smart.android.demo.utils.ActivityUtils;
import com.tuya.smart.android.demo.utils.ToastUtil;

import de.greenrobot.event.EventBus;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The account's devices (AppRunning's list, shown again whenever MessageEvent(1) brings a new
 * one), with the way to add a device. The rows act through CommonDeviceAdapter.
 */
public class HomeActivity extends BaseActivity {

    /**
     * Created in onCreate before the EventBus registration, so onEventMainThread never finds it
     * null.
     */
    private CommonDeviceAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_list);
        initToolbar();
        setTitle(getString(R.string.devices_title));
        setDisplayHomeAsUpEnabled();
        mAdapter = new CommonDeviceAdapter(this);
        ((ListView) findViewById(R.id.lv_devices)).setAdapter(mAdapter);
        // Shows the shared list as it stands now; a later UpTuYaListBean event replaces what is
        // shown.
        mAdapter.setData(AppRunning.instance().tuyaListBean);
        findViewById(R.id.btn_add_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Animation 0 means no transition, and finish false keeps this list on the back
                // stack to return to.
                ActivityUtils.gotoActivity(HomeActivity.this, AddDeviceTipActivity.class, 0, false);
            }
        });
        // Registered only after mAdapter exists, because delivered events call straight into it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops the bus from delivering to a destroyed activity and
        // from keeping it reachable.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(MessageEvent msg) {
        // The event carries no list of its own, so the list is read again from AppRunning; other
        // message types are ignored.
        if (msg.messageType == MessageType.UpTuYaListBean) {
            mAdapter.setData(AppRunning.instance().tuyaListBean);
        }
    }

    /**
     * Deletes the drink records of the device at the backend and tells the user the answer.
     */
    public void deleteByDeviceCode(String code) {
        // The subscription is not kept, so it is not cancelled if the activity goes away before
        // the answer arrives.
        new DataManager(this).deleteByDeviceCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeleteRecordResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure of the request, whatever its cause, shows the same
                        // network-error text.
                        ToastUtil.showToast(HomeActivity.this, getString(R.string.network_error));
                    }

                    @Override
                    public void onNext(DeleteRecordResponse response) {
                        // Only an execFlag of exactly "success" counts as done, and a null flag
                        // does not throw; any other flag shows the backend's own errMsg.
                        ToastUtil.showToast(HomeActivity.this, "success".equals(response.getExecFlag())
                                ? getString(R.string.devices_records_deleted) : response.getErrMsg());
                    }
                });
    }
}
