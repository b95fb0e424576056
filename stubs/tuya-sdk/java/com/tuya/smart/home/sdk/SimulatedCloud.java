// Stand-in for the device cloud behind the SDK: the accounts of accounts.properties, their homes and simulated devices, kept in memory.
package com.tuya.smart.home.sdk;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Everything here lives only in this process's memory: renames, pairings, new homes, bound phones
 * and cancelled accounts are gone when the process ends and accounts.properties is read afresh,
 * unlike the SDK's cloud, which keeps them.
 */
final class SimulatedCloud {

    static final class Account {
        String mobile;
        String email;
        String password;
        String wechat;
        User user;
        final List<Home> homes = new ArrayList<>();
    }

    static final class Home {
        final long id;
        final List<DeviceBean> devices = new ArrayList<>();

        Home(long id) {
            this.id = id;
        }
    }

    private static SimulatedCloud cloud;
    private static Application loadedFor;

    final List<Account> accounts = new ArrayList<>();
    final Map<String, List<IDevListener>> listeners = new HashMap<>();
    Account signedIn;
    private long nextHomeId = 1;
    private int nextPaired = 1;
    private final Properties settings = new Properties();
    /** The verification code sent to each phone and not yet used. */
    final Map<String, String> sentCodes = new HashMap<>();

    /** The cloud of the running application; a new application (a new process) starts it afresh. */
    static synchronized SimulatedCloud get() {
        if (cloud == null || loadedFor != TuyaSdk.getApplication()) {
            cloud = new SimulatedCloud();
            loadedFor = TuyaSdk.getApplication();
        }
        return cloud;
    }

    /** Answers arrive later on the main thread, as from the network. */
    static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    private SimulatedCloud() {
        Properties p = settings;
        try (InputStream in = SimulatedCloud.class.getClassLoader().getResourceAsStream("accounts.properties")) {
            p.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("accounts.properties is not on the class path", e);
        }
        for (String key : p.getProperty("accounts", "").split(",")) {
            key = key.trim();
            if (key.isEmpty()) continue;
            Account a = new Account();
            a.mobile = p.getProperty(key + ".mobile", "");
            a.email = p.getProperty(key + ".email", "");
            a.password = p.getProperty(key + ".password", "");
            a.wechat = p.getProperty(key + ".wechat", "");
            a.user = new User(p.getProperty(key + ".uid", key), a.mobile, a.email);
            if (p.getProperty(key + ".home") != null) {
                Home home = newHome();
                for (String devId : p.getProperty(key + ".home.devices", "").split(",")) {
                    if (!devId.trim().isEmpty()) home.devices.add(device(p, devId.trim()));
                }
                a.homes.add(home);
            }
            accounts.add(a);
        }
    }

    private static DeviceBean device(Properties p, String devId) {
        String prefix = "device." + devId + ".";
        DeviceBean d = new DeviceBean();
        d.devId = devId;
        d.name = p.getProperty(prefix + "name", devId);
        d.iconUrl = p.getProperty(prefix + "icon", "");
        d.isOnline = Boolean.parseBoolean(p.getProperty(prefix + "online", "true"));
        d.isShare = Boolean.parseBoolean(p.getProperty(prefix + "share", "false"));
        for (String dp : p.getProperty(prefix + "dps", "").split(",")) {
            int colon = dp.indexOf(':');
            if (colon < 0) continue;
            String id = dp.substring(0, colon).trim();
            String v = dp.substring(colon + 1).trim();
            Object value = v.startsWith("\"") ? v.substring(1, v.length() - 1)
                    : v.equals("true") || v.equals("false") ? (Object) Boolean.valueOf(v) : (Object) Integer.valueOf(v);
            d.dps.put(id, value);
            d.schemaMap.put(id, new SchemaBean(id));
        }
        return d;
    }

    /** The account whose WeChat id (KEY.wechat) the authorisation code names, or null. */
    Account wechatAccount(String code) {
        for (Account a : accounts) {
            if (!a.wechat.isEmpty() && a.wechat.equals(code)) {
                return a;
            }
        }
        return null;
    }

    /** The verification code that the stand-in's text message brings (sms.code of the settings). */
    String smsCode() {
        return settings.getProperty("sms.code", "");
    }

    /** True for a Wi-Fi of the settings (wifi.NAME=password) with its password. */
    boolean wifiAccepts(String ssid, String password) {
        return password != null && password.equals(settings.getProperty("wifi." + ssid));
    }

    /** A new device as the settings describe device.paired, with a devId of its own. */
    DeviceBean pairedDevice() {
        DeviceBean d = device(settings, "paired");
        d.devId = "paired" + nextPaired++;
        return d;
    }

    Home newHome() {
        return new Home(nextHomeId++);
    }

    /** The account with this phone (or email) and password, or null; one without a password (WeChat only) never matches. */
    Account account(String login, boolean byEmail, String password) {
        for (Account a : accounts) {
            String id = byEmail ? a.email : a.mobile;
            if (!id.isEmpty() && id.equals(login) && !a.password.isEmpty() && a.password.equals(password)) {
                return a;
            }
        }
        return null;
    }

    /** A home of the signed-in account, or null. */
    Home home(long homeId) {
        if (signedIn == null) return null;
        for (Home h : signedIn.homes) {
            if (h.id == homeId) return h;
        }
        return null;
    }

    /** The home of the signed-in account that holds the device, or null. */
    Home homeOf(String devId) {
        if (signedIn == null) return null;
        for (Home h : signedIn.homes) {
            for (DeviceBean d : h.devices) {
                if (d.devId.equals(devId)) return h;
            }
        }
        return null;
    }

    DeviceBean device(String devId) {
        Home h = homeOf(devId);
        if (h == null) return null;
        for (DeviceBean d : h.devices) {
            if (d.devId.equals(devId)) return d;
        }
        return null;
    }

    List<IDevListener> listeners(String devId) {
        List<IDevListener> list = listeners.get(devId);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(devId, list);
        }
        return list;
    }
}
