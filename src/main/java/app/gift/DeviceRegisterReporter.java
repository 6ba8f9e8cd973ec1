/*
 * Sends a registration event named __register to the analytics agent, carrying the device's
 * Android ID and IMEI as event arguments, through a lazily created shared instance.
 */
package app.gift;

import com.umeng.analytics.MobclickAgent;
import com.branebex.kuoquan.base.application.App;

import app.util.AppInfo;

import java.util.HashMap;
import java.util.Map;

public class DeviceRegisterReporter {
    public static DeviceRegisterReporter instance;

    public static DeviceRegisterReporter getInstance() {
        if (instance == null) {
            instance = new DeviceRegisterReporter();
        }
        return instance;
    }

    public void reportRegister() {
        Map<String, String> args = new HashMap<>();

        args.put("android_id", AppInfo.getAndroidId());
        args.put("imei", AppInfo.getImei());

        // The event is logged against the application context, so callers need no context of their
        // own.
        MobclickAgent.onEvent(App.appContext, "__register", args);
    }



}
