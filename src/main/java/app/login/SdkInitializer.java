/*
 * Starts crash reporting (Bugly) and analytics (Umeng) with ids from string resources and the
 * app's channel name, both through the application context, so App.appContext must already be set.
 */
package app.login;

import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.branebex.kuoquan.base.application.App;

import app.util.AppUtils;

import com.branebex.kuoquan.R;

/**
 * SDK 初始化管理
 */
public class SdkInitializer {

    /**
     * 初始化BUGLY SDK
     */
    public static void initBugly() {
        CrashReport.setIsDevelopmentDevice(App.appContext, false);
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(App.appContext);
        userStrategy.setAppChannel(AppUtils.getChannelName());
        // The version code is turned into text by concatenation, so 120 becomes "120".
        userStrategy.setAppVersion(AppUtils.getVersionCode(App.appContext) + "");
        userStrategy.setAppPackageName(App.appContext.getPackageName());

        CrashReport.initCrashReport(App.appContext,
                AppUtils.getStringRes(com.branebex.kuoquan.R.string.BUGLY_APP_ID),
                false, userStrategy);
    }

    /**
     * 初始化友盟SDK
     */
    public static void initUmeng() {
        UMConfigure.init(App.appContext, AppUtils.getStringRes(com.branebex.kuoquan.R.string.YOUMENG_APP_KEY),
                AppUtils.getChannelName(), UMConfigure.DEVICE_TYPE_PHONE, null);

        UMConfigure.setLogEnabled(false);
        MobclickAgent.setCatchUncaughtExceptions(true);

        // In manual mode, Umeng records page views only where the app reports them itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    }
}
