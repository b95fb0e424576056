// Stand-in for the device cloud SDK's entry points (user, homes, devices); every answer comes later on the main thread, as from the network.
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import static com.tuya.smart.home.sdk.SimulatedCloud.later;

public class TuyaHomeSdk {

    private static final String NOT_LOGGED_IN = "USER_NOT_LOGIN";

    public static UserInstance getUserInstance() {
        return new UserInstance();
    }

    public static HomeManager getHomeManagerInstance() {
        return new HomeManager();
    }

    public static HomeInstance newHomeInstance(long homeId) {
        return new HomeInstance(homeId);
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return new Device(devId);
    }

    public static DataInstance getDataInstance() {
        return new DataInstance();
    }

    public static ActivatorInstance getActivatorInstance() {
        return new ActivatorInstance();
    }

    private static HomeBean bean(SimulatedCloud.Home home) {
        return new HomeBean(home.id, home.devices);
    }

    /** The signed-in user: sign-in against the account list, sign-out, account cancellation. */
    public static class UserInstance {

        /**
         * countryCode is ignored here: the phone number alone finds the account, while the SDK
         * takes the number together with its country code.
         */
        public void loginWithPhonePassword(String countryCode, String phone, String password, ILoginCallback callback) {
            login(phone, false, password, callback);
        }

        public void loginWithEmail(String countryCode, String email, String password, ILoginCallback callback) {
            login(email, true, password, callback);
        }

        private void login(final String login, final boolean byEmail, final String password, final ILoginCallback callback) {
            final SimulatedCloud cloud = SimulatedCloud.get();
            later(() -> {
                SimulatedCloud.Account a = cloud.account(login, byEmail, password);
                if (a == null) {
                    callback.onError("USER_PASSWD_WRONG", "Wrong account or password");
                } else {
                    cloud.signedIn = a;
                    callback.onSuccess(a.user);
                }
            });
        }

        /** WeChat sign-in: the authorisation code names the account's WeChat id (KEY.wechat). */
        public void loginByWechat(String countryCode, final String code, final ILoginCallback callback) {
            final SimulatedCloud cloud = SimulatedCloud.get();
            later(() -> {
                SimulatedCloud.Account a = cloud.wechatAccount(code);
                if (a == null) {
                    callback.onError("WECHAT_AUTH_FAILED", "Unknown WeChat authorisation");
                } else {
                    cloud.signedIn = a;
                    callback.onSuccess(a.user);
                }
            });
        }

        /** Texts the phone the verification code (sms.code) that bindMobile then takes. */
        public void sendBindVerifyCode(String countryCode, final String phone, final IResultCallback callback) {
            final SimulatedCloud cloud = SimulatedCloud.get();
            later(() -> {
                if (cloud.signedIn == null) {
                    callback.onError(NOT_LOGGED_IN, "Not signed in");
                    return;
                }
                // No text message goes out, unlike the SDK: the fixed sms.code from
                // accounts.properties is recorded for this phone, and asking again records the
                // same code.
                cloud.sentCodes.put(phone, cloud.smsCode());
                callback.onSuccess();
            });
        }

        /** Binds the phone to the signed-in account when the code is the one sent to that phone. */
        public void bindMobile(String countryCode, final String phone, final String code, final IResultCallback callback) {
            final SimulatedCloud cloud = SimulatedCloud.get();
            later(() -> {
                SimulatedCloud.Account a = cloud.signedIn;
                if (a == null) {
                    callback.onError(NOT_LOGGED_IN, "Not signed in");
                } else if (code == null || !code.equals(cloud.sentCodes.get(phone))) {
                    callback.onError("VERIFY_CODE_WRONG", "Wrong verification code");
                } else {
                    cloud.sentCodes.remove(phone);
                    a.mobile = phone;
                    a.user = new User(a.user.getUid(), phone, a.user.getEmail());
                    callback.onSuccess();
                }
            });
        }

        /** null when no one is signed in. */
        public User getUser() {
            SimulatedCloud.Account a = SimulatedCloud.get().signedIn;
            return a == null ? null : a.user;
        }

        public boolean isLogin() {
            return SimulatedCloud.get().signedIn != null;
        }

        public void logout(final ILogoutCallback callback) {
            final SimulatedCloud cloud = SimulatedCloud.get();
            later(() -> {
                cloud.signedIn = null;
                callback.onSuccess();
            });
        }

        /** Removes the signed-in account with its homes and devices, and signs out. */
        public void cancelAccount(final IResultCallback callback) {
            final SimulatedCloud cloud = SimulatedCloud.get();
            later(() -> {
                if (cloud.signedIn == null) {
                    callback.onError(NOT_LOGGED_IN, "Not signed in");
                    return;
                }
                for (SimulatedCloud.Home h : cloud.signedIn.homes) {
                    for (DeviceBean d : h.devices) cloud.listeners.remove(d.devId);
                }
                cloud.accounts.remove(cloud.signedIn);
                cloud.signedIn = null;
                callback.onSuccess();
            });
        }
    }

    /** The signed-in account's homes. */
    public static class HomeManager {

        public void queryHomeList(final ITuyaGetHomeListCallback callback) {
            final SimulatedCloud cloud = SimulatedCloud.get();
            later(() -> {
                if (cloud.signedIn == null) {
                    callback.onError(NOT_LOGGED_IN, "Not signed in");
                    return;
                }
                List<HomeBean> homes = new ArrayList<>();
                for (SimulatedCloud.Home h : cloud.signedIn.homes) homes.add(bean(h));
                callback.onSuccess(homes);
            });
        }

        /**
         * name, location and rooms are dropped here, so the answered HomeBean holds only an id and
         * the empty device list, while the SDK's home keeps them.
         */
        public void createHome(final String name, double lon, double lat, String geoName, List<String> rooms,
                               final ITuyaHomeResultCallback callback) {
            final SimulatedCloud cloud = SimulatedCloud.get();
            later(() -> {
                if (cloud.signedIn == null) {
                    callback.onError(NOT_LOGGED_IN, "Not signed in");
                    return;
                }
                SimulatedCloud.Home home = cloud.newHome();
                cloud.signedIn.homes.add(home);
                callback.onSuccess(bean(home));
            });
        }
    }

    public static class HomeInstance {
        private final long homeId;

        HomeInstance(long homeId) {
            this.homeId = homeId;
        }

        /** The home with its devices; a home the signed-in account does not hold answers onError. */
        public void getHomeDetail(final ITuyaHomeResultCallback callback) {
            final SimulatedCloud cloud = SimulatedCloud.get();
            later(() -> {
                SimulatedCloud.Home home = cloud.home(homeId);
                if (home == null) {
                    callback.onError("HOME_NOT_FOUND", "No such home: " + homeId);
                } else {
                    callback.onSuccess(bean(home));
                }
            });
        }
    }

    /** Pairing: the device waiting in pairing mode joins the Wi-Fi it is given, and the home. */
    public static class ActivatorInstance {

        /** Either mode reaches the waiting device; only the Wi-Fi name and password decide. */
        public ITuyaActivator newActivator(final long homeId, final String ssid, final String password,
                                           ActivatorModelEnum mode, final ITuyaSmartActivatorListener listener) {
            return new ITuyaActivator() {
                private boolean stopped;

                @Override
                public void start() {
                    final SimulatedCloud cloud = SimulatedCloud.get();
                    later(() -> {
                        if (stopped) return;
                        SimulatedCloud.Home home = cloud.home(homeId);
                        if (home == null) {
                            listener.onError("HOME_NOT_FOUND", "No such home: " + homeId);
                        } else if (!cloud.wifiAccepts(ssid, password)) {
                            // This stub fails at once on an unknown Wi-Fi or a wrong password;
                            // with the SDK, a device that never joins is reported only when the
                            // pairing time runs out.
                            listener.onError("TIMEOUT", "The device did not join the Wi-Fi " + ssid);
                        } else {
                            DeviceBean d = cloud.pairedDevice();
                            home.devices.add(d);
                            listener.onActiveSuccess(d);
                        }
                    });
                }

                @Override
                public void stop() {
                    stopped = true;
                }
            };
        }
    }

    /** What the SDK holds of the signed-in account's devices. */
    public static class DataInstance {

        public DeviceBean getDeviceBean(String devId) {
            return SimulatedCloud.get().device(devId);
        }

        public Map<String, SchemaBean> getSchema(String devId) {
            DeviceBean d = SimulatedCloud.get().device(devId);
            return d == null ? null : d.getSchemaMap();
        }
    }

    /** A simulated device: it keeps the data points it is sent and reports them back. */
    private static class Device implements ITuyaDevice {
        private final String devId;
        private final List<IDevListener> registered = new ArrayList<>();

        Device(String devId) {
            this.devId = devId;
        }

        @Override
        public void registerDevListener(IDevListener listener) {
            List<IDevListener> list = SimulatedCloud.get().listeners(devId);
            if (!list.contains(listener)) list.add(listener);
            registered.add(listener);
        }

        @Override
        public void onDestroy() {
            SimulatedCloud.get().listeners(devId).removeAll(registered);
            registered.clear();
        }

        @Override
        public void publishDps(final String dps, final IResultCallback callback) {
            final SimulatedCloud cloud = SimulatedCloud.get();
            later(() -> {
                DeviceBean d = cloud.device(devId);
                Map<String, Object> values = new HashMap<>();
                try {
                    JSONObject json = new JSONObject(dps);
                    for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                        String id = keys.next();
                        values.put(id, json.get(id));
                    }
                } catch (JSONException e) {
                    callback.onError("INVALID_DPS", "Not a JSON object: " + dps);
                    return;
                }
                if (d == null) {
                    callback.onError("DEVICE_NOT_FOUND", "No such device: " + devId);
                } else if (!d.isOnline) {
                    callback.onError("DEVICE_OFFLINE", "The device is offline");
                } else {
                    d.dps.putAll(values);
                    callback.onSuccess();
                    // Listeners get back the very string that was published, as if the device took
                    // every value, and only after onSuccess; with the SDK the report comes from
                    // the device itself after it acts on the command.
                    for (IDevListener l : new ArrayList<>(cloud.listeners(devId))) l.onDpUpdate(devId, dps);
                }
            });
        }

        @Override
        public void renameDevice(final String name, final IResultCallback callback) {
            final SimulatedCloud cloud = SimulatedCloud.get();
            later(() -> {
                DeviceBean d = cloud.device(devId);
                if (d == null) {
                    callback.onError("DEVICE_NOT_FOUND", "No such device: " + devId);
                } else {
                    d.name = name;
                    callback.onSuccess();
                }
            });
        }

        @Override
        public void removeDevice(final IResultCallback callback) {
            final SimulatedCloud cloud = SimulatedCloud.get();
            later(() -> {
                SimulatedCloud.Home home = cloud.homeOf(devId);
                if (home == null) {
                    callback.onError("DEVICE_NOT_FOUND", "No such device: " + devId);
                    return;
                }
                home.devices.remove(cloud.device(devId));
                callback.onSuccess();
                List<IDevListener> removed = cloud.listeners.remove(devId);
                if (removed != null) {
                    for (IDevListener l : removed) l.onRemoved(devId);
                }
            });
        }
    }
}
