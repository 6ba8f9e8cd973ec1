/*
 * Application entry point. At class load it sets the global refresh header and footer creators. In
 * onCreate it records the start time and publishes the context and instance statics, then gates
 * the rest of startup on NativeUtils.verifyApkSignHash1. Only when that check passes does it
 * create the UI config, run the main-process-only SDK, database, toast, analytics, push and SVGA
 * setup, and register the network receiver and the activity lifecycle tracker. It also keeps a
 * per-class cache of BasePresenter2 instances behind getService, and offers a process-name lookup
 * that tells the main process apart from other processes.
 */
package com.branebex.kuoquan.base.application;

import android.app.ActivityManager;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.Gravity;

import androidx.multidex.MultiDexApplication;

import app.analytics.AnalyticsManager;

import app.cache.DbManager;

import com.opensource.svgaplayer.SVGAParser;

import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.umeng.commonsdk.UMConfigure;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.receiver.NetworkChangeReceiver;
import com.branebex.kuoquan.common.views.refresh.AppRefreshFooter;
import com.branebex.kuoquan.common.views.refresh.AppRefreshHeader;
import com.zl.NativeUtils;

import app.config.AppConfigHolder;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.ActivityLifecycleTracker;

import app.chat.model.AppMonitor2;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.base.presenter.BasePresenter2;
import app.base.BaseView;

import app.notify.PushHandler;

import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import startup.StartupHelper;

import app.util.AppUtils;
import util.ChannelHelper;
import app.util.DrawableBuilder;
import app.util.Logger;
import com.scwang.smart.refresh.layout.api.RefreshFooter;

public class App extends MultiDexApplication {
    public static final String TAG = "App";
    /**
     * Set in initBeforeSignCheck and null before onCreate, so static helpers such as isMainProcess
     * must not run earlier.
     */
    public static Context appContext;
    public static App instance;
    public static String processName;
    /**
     * Presenter cache keyed by class, filled lazily by getServiceWithCallback.
     */
    public Map<Class, Object> services = new HashMap<>();
    public static long startTime;
    /**
     * startTime is recorded only if this flag is true when initBeforeSignCheck runs.
     */
    public static boolean recordStartTime = true;

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // Registered from the static initializer at class load, before any
                // SmartRefreshLayout is inflated, so layouts without their own header use
                // AppRefreshHeader and AppRefreshFooter.
                return new AppRefreshHeader(context);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new AppRefreshFooter(context);
            }
        });
    }


    /**
     * Scans the running processes for pid and returns that process's name, or an empty string when
     * none matches.
     */
    public static String getProcessName(Context cxt, int pid) {
        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningApps = am
                .getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {
            if (procInfo.pid == pid) {
                return procInfo.processName;
            }
        }
        return "";
    }

    /**
     * @return 是否是主进程
     */
    public static boolean isMainProcess() {
        // Returns false only when a non-empty name is found and it differs, ignoring case, from
        // the package name; for example, a process named com.branebex.kuoquan:push gives false. An
        // empty name or any exception falls through to true.
        try {
            int pid = android.os.Process.myPid();
            String mainProcessName = App.getProcessName(appContext, pid);
            if (!TextUtils.isEmpty(mainProcessName) && !"com.branebex.kuoquan".equalsIgnoreCase(mainProcessName)) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * 获取默认的Presenter
     */
    public <T extends BasePresenter2> T getService(Class serviceClass) {
        return getServiceWithCallback(serviceClass, null);
    }

    /**
     * 获取默认的Presenter并绑定View
     *
     * @param view         需要绑定的View
     */
    public <T extends BasePresenter2> T getServiceWithCallback(Class serviceClass, BaseView view) {
        // The first call for a class creates an instance through its no-arg constructor and caches
        // it; later calls reuse that instance. A non-null view is attached on every call, not just
        // the first.
        BasePresenter2 back = (BasePresenter2) services.get(serviceClass);
        if (back == null) {
            try {
                back = (BasePresenter2) serviceClass.newInstance();
                services.put(serviceClass, back);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (view != null)
            back.attachView(view);
        return (T) back;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // This must run first, because it sets appContext, which both the signature check and
        // isMainProcess read.
        initBeforeSignCheck();
        //检查签名
        if (!NativeUtils.verifyApkSignHash1(appContext)) {
            //包被修改过，禁止运行
            AppUtils.exitApp(this);
            // Returning here skips every later initialization step.
            return;
        }
        initAfterSignCheck();
    }

    /**
     * What onCreate runs before the signature check.
     */
    public void initBeforeSignCheck() {
        if (recordStartTime)
            startTime = System.currentTimeMillis();
        StartupHelper.init(this);
        appContext = getApplicationContext();
        ChannelHelper.channel = ChannelHelper.getChannel();
        instance = this;
        Logger.getInstance().setEnabled(false);
    }

    /**
     * What onCreate runs once the signature check has passed.
     */
    public void initAfterSignCheck() {
        // Runs in every process, before the main-process check.
        AppConfigHolder.getInstance().createUiConfig();
        //初始化主進程
        if (isMainProcess()) {
            // The analytics pre-init takes its app key from string resources, along with the
            // channel name.
            UMConfigure.preInit(this, AppUtils.getStringRes(R.string.YOUMENG_APP_KEY), AppUtils.getChannelName());

            DbManager.getInstance().init();
            ToastUtils.init(this);
            ToastUtils.setGravity(Gravity.TOP, 0, 0);
            ToastUtils.setView(R.layout.view_toast);
            AnalyticsManager.instance.init(AppMonitor2.INSTANCE);
            DrawableBuilder.init(this);
            PushHandler.register();
            SVGAParser.Companion.shareParser().init(this);
        }
        // The network receiver and the lifecycle tracker are registered in every process, not only
        // the main one.
        registerNetworkReceiver();
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker.getInstance());
    }

    public final void registerNetworkReceiver() {

        // Each call registers a new receiver instance for the connectivity broadcast action, so
        // calling it twice leaves two receivers.
        NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();

        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");

        registerReceiver(networkChangeReceiver, filter);

    }
}
