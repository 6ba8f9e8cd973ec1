package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.branebex.kuoquan.base.application.App;

/**
 * 应用与设备信息
 */
public class AppInfo {

    public static final AppInfo instance = new AppInfo();

    public String channel() {
        return AppUtils.getChannelName();
    }

    public static String getAppName() {
        Context context = App.appContext;
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** The app's versionName; "" when the package cannot be read. */
    public static String getVersionName() {
        Context context = App.appContext;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getOsName() {
        return "Android";
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String id = Settings.Secure.getString(App.appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getDeviceId() {
        return getAndroidId();
    }

    /** The IMEI where the app may read it; "" otherwise (no permission, Android 10 and later). */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei() {
        try {
            TelephonyManager tm = (TelephonyManager) App.appContext.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (SecurityException | UnsupportedOperationException e) {
            return "";
        }
    }

    /** The WeChat OpenSDK version, for WXMediaMessage.sdkVer. */
    public static int getSdkVersion() {
        return com.tencent.mm.opensdk.constants.Build.SDK_INT;
    }
}
