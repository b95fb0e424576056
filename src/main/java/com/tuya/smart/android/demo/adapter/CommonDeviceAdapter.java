/*
 * Shows a list of devices, one row per DeviceBean, with online state, name, a switch for the
 * warning-tone data point, and icons to remove, rename, clear records and open the delay-mixing
 * setting. setData fills the adapter's own list, and getView reuses rows through DeviceViewHolder,
 * whose initData binds one bean and reattaches every click handler. Each holder keeps one device
 * instance: its listener keeps the switch in step with data-point updates, and switch clicks
 * publish through it via sendDpValue. Removal goes through unBindDevice, which asks for a reload
 * from the server. Tapping a row posts its device id on the EventBus and closes the activity.
 */
package com.tuya.smart.android.demo.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.kyleduo.switchbutton.SwitchButton;
import com.brideto.cn.common.AppRunning;
import com.brideto.cn.delay_mixing_time.SettingDelayMixingTimeActivity;
import com.brideto.cn.devicepage.MilkingMachine;
import com.brideto.cn.event.MessageEvent;
import com.brideto.cn.event.MessageType;
import com.squareup.picasso.Picasso;
import com.tuya.sdk.log.R;
import com.tuya.smart.android.demo.TuyaSmartApp;
import com.tuya.smart.android.demo.activity.HomeActivity;
import com.tuya.smart.android.demo.test.utils.DialogUtil;
import com.tuya.smart.android.demo.utils.ProgressUtil;
import com.tuya.smart.android.demo.utils.ToastUtil;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CommonDeviceAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    protected Activity mContext;
    /**
     * The adapter's own list of rows. setData replaces its contents, and every position given to
     * getItem or getView indexes into it.
     */
    private final List<DeviceBean> mDevs = new ArrayList<>();

    /**
     * The activity is used for inflating, dialogs, toasts, starting activities and finish().
     * Record deletion also needs it to be a HomeActivity.
     */
    public CommonDeviceAdapter(Activity context) {
        mContext = context;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mDevs.size();
    }

    @Override
    public DeviceBean getItem(int position) {
        return mDevs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        DeviceViewHolder deviceViewHolder;
        // A row view is inflated only when there is none to reuse. Its holder is stored as the tag
        // so a reused view gets its holder back without new lookups.
        if (null == convertView) {
            convertView = mInflater.inflate(R.layout.list_common_device_item, null);
            deviceViewHolder = new DeviceViewHolder(convertView);
            convertView.setTag(deviceViewHolder);

        } else {
            deviceViewHolder = (DeviceViewHolder) convertView.getTag();
        }
        deviceViewHolder.initData(mDevs.get(position));
        // This is set again on every bind, so a reused row opens the delay setting with its
        // current position as the "position" extra, not the position it had before.
        deviceViewHolder.settingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mContext.startActivity(new Intent(mContext, SettingDelayMixingTimeActivity.class).putExtra("position", position));
            }
        });

        return convertView;
    }

    /**
     * The incoming list's elements are copied into mDevs, so later changes to the caller's list
     * don't reach the adapter. A null list gives an empty adapter. The notify call makes the list
     * view redraw.
     */
    public void setData(List<DeviceBean> datas) {
        mDevs.clear();
        if (datas != null) {
            mDevs.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Holds one row's views and binds a DeviceBean to them. Because rows are reused, initData must
     * reset every view and listener for each bean.
     */
    private class DeviceViewHolder extends ViewHolder<DeviceBean> {

        TextView deviceName;
        ImageView connect;
        ImageView deviceIcon;
        ImageView onlineIcon;
        ImageView deleteIcon;
        ImageView editIcon;
        ImageView delRecordIcon;

        TextView tvTone;
        TextView tvOnlineStatus;
        SwitchButton switchButton;
        RelativeLayout relativeLayout;
        ImageView settingIcon;
        /**
         * Device handle owned by this holder across binds. initData releases it and creates a new
         * one each time the row is rebound.
         */
        ITuyaDevice mTuyaDevice;

        DeviceViewHolder(View contentView) {
            super(contentView);
            connect = (ImageView) contentView.findViewById(R.id.iv_device_list_dot);
            deviceIcon = (ImageView) contentView.findViewById(R.id.iv_device_icon);
            deleteIcon = (ImageView) contentView.findViewById(com.brideto.cn.R.id.iv_deletedevice);
            settingIcon = (ImageView) contentView.findViewById(com.brideto.cn.R.id.icon_setting);
            editIcon = (ImageView) contentView.findViewById(com.brideto.cn.R.id.iv_editdevice);
            onlineIcon = (ImageView) contentView.findViewById(com.brideto.cn.R.id.iv_online);

            delRecordIcon = (ImageView) contentView.findViewById(com.brideto.cn.R.id.del_record);


            tvOnlineStatus = (TextView) contentView.findViewById(com.brideto.cn.R.id.tv_online);
            deviceName = (TextView) contentView.findViewById(R.id.tv_device);
            tvTone = (TextView) contentView.findViewById(com.brideto.cn.R.id.tv_tone);
            switchButton = (SwitchButton) contentView.findViewById(com.brideto.cn.R.id.switchButton);
            relativeLayout = (RelativeLayout) contentView.findViewById(com.brideto.cn.R.id.rlayout);
        }


        @Override
        public void initData(final DeviceBean deviceBean) {

            // The icon is loaded asynchronously into the row's ImageView from the bean's URL.
            Picasso.with(TuyaSdk.getApplication()).load(deviceBean.getIconUrl()).into(deviceIcon);

            if (deviceBean.getIsOnline()) {
                onlineIcon.setImageResource(com.brideto.cn.R.drawable.icon_wifionline);
                tvOnlineStatus.setText(mContext.getResources().getString(com.brideto.cn.R.string.online));
                // A null share flag counts as not shared. For example, an online device with a
                // null flag gets the green dot rather than the green share icon.
                connect.setImageResource(deviceBean.getIsShare() != null && deviceBean.getIsShare()
                        ? R.drawable.ty_devicelist_share_green : R.drawable.ty_devicelist_dot_green);
            } else {
                onlineIcon.setImageResource(com.brideto.cn.R.drawable.icon_wifioffline);
                tvOnlineStatus.setText(mContext.getResources().getString(com.brideto.cn.R.string.offline));
                connect.setImageResource(deviceBean.getIsShare() != null && deviceBean.getIsShare()
                        ? R.drawable.ty_devicelist_share_gray : R.drawable.ty_devicelist_dot_gray);
            }
            deviceName.setText(deviceBean.getName());

            // English locale shows a latin brand name instead of the Chinese one
            if(Locale.getDefault().getLanguage().equals("en")&&deviceBean.getName().contains("牛村")){

                deviceName.setText("EXAMPLE");
            }

            // Removal runs only after the user confirms with the positive button. Any other button
            // leaves the device bound.
            deleteIcon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {

                    DialogUtil.simpleConfirmDialog(mContext, mContext.getResources().getString(com.brideto.cn.R.string.remove_device), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            if (DialogInterface.BUTTON_POSITIVE == which) {
                                unBindDevice(deviceBean);
                            }
                        }
                    });

                }
            });

            deviceBean.getSchemaMap();
            // The switch starts as the inverse of dp "105": checked means the dp is false.
            switchButton.setChecked(Boolean.FALSE.equals(deviceBean.getDps().get(MilkingMachine.STHEME_WARNING_TONE)));

            // The instance of this row's previous bind is released with its listener, so only the
            // row's current device reports to it. The switch click below publishes through the
            // instance created in this bind.
            if (mTuyaDevice != null) {
                mTuyaDevice.onDestroy();
            }
            mTuyaDevice = TuyaHomeSdk.newDeviceInstance(deviceBean.getDevId());
            // Only data-point updates are handled. Removal, status, network and info callbacks are
            // left empty.
            mTuyaDevice.registerDevListener(new IDevListener() {
                @Override
                public void onDpUpdate(String devId, String dpStr) {
                    deviceBean.getSchemaMap();

                    // This keeps the same inversion as the initial state: a dp value of true shows
                    // the switch unchecked.
                    switchButton.setChecked(!(Boolean) deviceBean.getDps().get(MilkingMachine.STHEME_WARNING_TONE));


                }

                @Override
                public void onRemoved(String devId) {

                }

                @Override
                public void onStatusChanged(String devId, boolean online) {

                }

                @Override
                public void onNetworkStatusChanged(String devId, boolean status) {

                }

                @Override
                public void onDevInfoUpdate(String devId) {

                }
            });
            // Posts this row's device id as an UpTuYaDevice event, then closes the list activity.
            relativeLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new MessageEvent(MessageType.UpTuYaDevice, deviceBean.getDevId()));

                    mContext.finish();
                }
            });
            switchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The inverse of the switch's checked state is sent, matching the inverted
                    // display. The row's current mTuyaDevice is read at click time.
                    sendDpValue(mTuyaDevice, MilkingMachine.STHEME_WARNING_TONE, !switchButton.isChecked());

                }
            });

            delRecordIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogUtil.simpleConfirmDialog(mContext, "提示", "删除冲奶记录?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            // The device code comes from the application object, not from this
                            // row's bean, and the deletion is delegated to HomeActivity.
                            if (DialogInterface.BUTTON_POSITIVE == which) {
                                ((HomeActivity) mContext).deleteByDeviceCode(((TuyaSmartApp) mContext.getApplication()).getDevicecode());
                            }
                        }
                    });

                }
            });
            editIcon.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {

                    DialogUtil.simpleInputDialog(mContext, mContext.getResources().getString(R.string.rename_device), deviceName.getText().toString(), false, new DialogUtil.SimpleInputDialogInterface() {
                        @Override
                        public void onPositive(DialogInterface dialog, final String inputText) {
                            ProgressUtil.showLoading(mContext, R.string.loading);
                            // A separate device instance is created for the rename. On success,
                            // the shown code changes only the row's label.
                            TuyaHomeSdk.newDeviceInstance(deviceBean.devId).renameDevice(inputText, new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    ProgressUtil.hideLoading();
                                    ToastUtil.showToast(mContext, error);
                                }

                                @Override
                                public void onSuccess() {
                                    ProgressUtil.hideLoading();
                                    // Only the visible text changes here. mDevs keeps the bean as
                                    // it was until setData is called again.
                                    deviceName.setText(inputText);
                                }
                            });

                        }

                        @Override
                        public void onNegative(DialogInterface dialog) {

                        }
                    });

                }

            });


        }

    }

    /**
     * Shows a loading indicator, asks the SDK to remove the device, and always hides the indicator
     * in either callback. Errors show the SDK's message as a toast.
     */
    private void unBindDevice(final DeviceBean deviceBean) {
        ProgressUtil.showLoading(mContext, R.string.loading);
        TuyaHomeSdk.newDeviceInstance(deviceBean.getDevId()).removeDevice(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                ProgressUtil.hideLoading();
                ToastUtil.showToast(mContext, error);
            }

            @Override
            public void onSuccess() {
                ProgressUtil.hideLoading();
                // The row is not removed from mDevs locally. Instead, device data is requested
                // again from the server through AppRunning.
                AppRunning.instance().getDateFromSever(mContext);
            }
        });
    }

    /**
     * Wraps one data point into a single-entry map and serializes it with fastjson. For example,
     * dpId "1" with false becomes {"1":false}, which is published to the device.
     */
    public void sendDpValue(ITuyaDevice device, String dpId, Object value) {
        // 发送值
        Map<String, Object> map = new HashMap();

        map.put(dpId, value);
        String json = JSONObject.toJSONString(map);

        // A null device and a failed publish both show the same send-failure toast. A successful
        // publish does nothing visible.
        if (device != null) {
            device.publishDps(json, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    Toast.makeText(mContext, mContext.getString(com.brideto.cn.R.string.send_failure), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess() {
                }
            });

        } else {
            Toast.makeText(mContext, mContext.getString(com.brideto.cn.R.string.send_failure), Toast.LENGTH_SHORT).show();
        }
    }

}
