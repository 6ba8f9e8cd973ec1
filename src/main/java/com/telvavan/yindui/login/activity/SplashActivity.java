/*
 * Shows the launch screen and moves the user on to the next page. A bad environment ends at an
 * error dialog. Otherwise the user must accept the agreement, then the SDKs start, an OAID fetch
 * may run, and push or deep-link extras are parsed into routing fields before a navigation
 * request. On navigation success the launch task runs and a random splash image with a four-second
 * countdown is shown, or the code jumps at once when no image exists. Skip, ad click and countdown
 * end all lead to jumpToNextPage, which sends logged-in users to the home page (plus any redirect)
 * and others to login.
 */
package com.telvavan.yindui.login.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import account.UserManager;

import cn.net.shoot.sharetracesdk.ShareTrace;

import com.snail.antifake.jni.EmulatorDetectUtil;
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.application.App;
import com.telvavan.yindui.base.request.exception.ApiException;
import com.telvavan.yindui.bussinessModel.api.message.system.BaseSystemMessage;
import com.telvavan.yindui.chat.activity.ChatActivity;
import com.telvavan.yindui.common.bean.BackgroundItemBean;
import com.telvavan.yindui.friend.activity.FriendApplyActivity;
import com.telvavan.yindui.main.activity.HomeActivity;
import com.tencent.tauth.Tencent;

import contract.NavContract;

import databinding.ActivitySplashBinding;

import dialog.HintDialog;

import e.k0_2;

import fm.d0_2;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import lifecycle.ActivityStack;

import manager.Analytics;
import manager.ConfigManager;
import manager.StartupManager;

import oaid.OaidHelper;

import org.json.JSONObject;

import presenter.NavPresenter;

import privacy.AgreementDialog;

import push.SystemJsonBean;
import push.UserSystemMessage;

import sdk.SdkInitializer;
import sdk.SdkLoader;
import sdk.TencentHelper;

import startup.LaunchTask;

import ui.DialogUtil;

import url.UrlUtil;

import utils.AppStateUtil;
import utils.ClickUtil;
import utils.ImageLoader;
import utils.Logger;
import utils.PermissionRequest;
import utils.PreferenceManager;
import utils.RequestUtil;
import utils.ResUtil;
import utils.TimeFormatter;

/**
 * 闪屏页
 */

public class SplashActivity extends BaseActivity<ActivitySplashBinding> implements NavContract.IView, nm.g_2<View> {
    /**
     * Log tag shared by every Logger.print and Logger.record call in this activity.
     */
    public static final String TAG2 = "SplashActivity__";
    /**
     * 启动页倒计时
     */
    private static final int COUNTDOWN_SECONDS = 4;
    /**
     * Intent extra that holds a Class object naming the page to redirect to; handlePushData writes
     * it and initAppAndNav reads it back through isRoutablePage.
     */
    public static final String EXTRA_ROUTER_PAGE = "ROUTER_PAGE";
    /**
     * Intent extra for the home tab index; it is read into tabPosition with a default of 0 and
     * passed on to HomeActivity.
     */
    public static final String EXTRA_TAB_POSITION = "TAB_POSITION";

    /**
     * Used here as a preference key rather than an intent extra; isFirstOpenApp reads the stored
     * boolean.
     */
    public static final String EXTRA_FIRST_OPEN_APP = "FIRST_OPEN_APP";

    /**
     * 当前倒计时
     */
    private int countdown = COUNTDOWN_SECONDS;
    /**
     * 操作定时器
     */
    private Timer timer;
    /**
     * Redirect target after the splash; null means no redirect. An ad click also clears it, so
     * only the home page with the ad link opens.
     */
    private Class<?> routerPage;
    /**
     * 首页选中的Tab位置
     */
    private int tabPosition;
    /**
     * 导航地址请求
     */
    private NavContract.IPresenter navigator2;
    /**
     * 初始化指定房间id
     */
    private int launchRoomId;
    /**
     * 背景图片
     */
    private List<BackgroundItemBean.BackgroundContentBean> splashBackList;
    /**
     * 当前所选引导图索引
     */
    private int adIndex;
    /**
     * 是否点击了广告图进行跳转
     */
    private boolean hasAdLink = false;

    /**
     * Supplies the view binding that the base activity uses as the field binding.
     */
    @Override
    public ActivitySplashBinding createBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    /**
     * Entry point. Nothing else starts until the user accepts the agreement, because onAgree is
     * the only path to initAppAndNav.
     */
    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        if (App.testinEnabled) {
            Log.i("TestinExternalLog", "TestinLog-Event>>>> ID Times, Key LaunchAppTime, Value " + (System.currentTimeMillis() - App.startTime));
        }
        setPageType(105);
        /**如果有异常直接关闭页面*/
        if (!AppStateUtil.isEnvNormal()) {
            // Returns right away, so the logger, the agreement and the SDK setup never run in an
            // abnormal environment.
            showNavFailedDialog();
            return;
        }
        Logger.init();
        AgreementDialog.checkAgreement(new AgreementDialog.Listener() {
            @Override
            public void onAgree() {
                initAppAndNav();
            }

            // If the disagree callback does not exit the app, the agreement dialog is shown again
            // in reconfirm mode on the top activity with the same listener. The user keeps being
            // asked until they agree or exit.
            @Override
            public void onDisagree(AgreementDialog.Listener listener, boolean exitApplicaiont) {
                if (exitApplicaiont) {
                    ResUtil.exitApp(App.instance);
                } else {
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    if (null != activity) {
                        AgreementDialog agreementDialog = new AgreementDialog(activity);
                        agreementDialog.setReconfirm(true);
                        agreementDialog.setListener(listener);
                        agreementDialog.setCanceledOnTouchOutside(false);
                        agreementDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Returns the stored boolean under EXTRA_FIRST_OPEN_APP.
     */
    private boolean isFirstOpenApp() {
        if (PreferenceManager.getInstance().getBoolean(EXTRA_FIRST_OPEN_APP)) {
            return true;
        }
        return false;
    }

    /**
     * 解析推送携带的参数
     */
    private void parseLaunchParams() {
        // Reads push payloads from the launch intent, only for logged-in users. Every failure is
        // caught, so a bad payload just means no routing.
        JSONObject rc = null;
        JSONObject appData = null;
        try {
            // A logged-out user goes to login anyway, so push routing is skipped for them.
            if (!UserManager.getInstance().isLoggedIn()) return;
            Bundle extras = getIntent().getExtras();
            if (null != extras) {
                try {
                    rc = new JSONObject(extras.getString("rc"));
                    appData = new JSONObject(extras.getString("appData"));
                } catch (Throwable throwable) {
                    // 解析失败时尝试 options 格式
                }
                // Falls back to a single "options" JSON string that holds "rc" and "appData" as
                // nested strings. This runs when the top-level extras are missing or either one
                // fails to parse.
                if (null == rc || null == appData) {
                    try {
                        JSONObject notifyMsg = new JSONObject(extras.getString("options"));
                        rc = new JSONObject(notifyMsg.getString("rc"));
                        appData = new JSONObject(notifyMsg.getString("appData"));
                    } catch (Throwable throwable) {
                        // options 格式也无法解析
                    }
                }
                if (rc != null && appData != null) {
                    try {
                        Logger.record(TAG2, "rc:" + rc.toString());
                        Logger.record(TAG2, "appData:" + appData.toString());
                    } catch (Throwable throwable) {
                        // 日志失败不影响后续处理
                    }
                }
            }
            // Both objects are required; a payload with only one of them is ignored.
            if (rc != null && appData != null) {
                handlePushData(rc, appData);
            }
        } catch (Throwable throwable) {
            // 忽略推送参数异常
        }
    }

    /**
     * Hands the encoder's f method to an OaidHelper as its callback and starts the request for
     * this activity. Exceptions propagate to the fetchOaid caller.
     */
    private void startActionFlow(d0_2 encoder) throws Exception {
        new OaidHelper(encoder::f).request(this);
    }

    /**
     * 处理推送的命令数据
     *
     * @param rc      外部数据：objectName
     * @param appData 实际数据
     */
    private void handlePushData(JSONObject rc, JSONObject appData) {
        try {
            // Routing only writes extras into this activity's own intent. initAppAndNav reads them
            // afterwards, and jumpToNextPage reuses the same intent for the redirect. Unknown
            // object names or command ids leave the intent unchanged.
            switch (rc.getString("objectName")) {
                case "YT:IM":
                    getIntent().putExtra(EXTRA_ROUTER_PAGE, ChatActivity.class);
                    getIntent().putExtra("DATA_USER_ID", rc.getString("targetId"));
                    break;
                case "YT:SYSTEM":
                    // The whole appData JSON text is turned back into bytes so BaseSystemMessage
                    // can parse out commandId and jsonStr.
                    BaseSystemMessage message = new BaseSystemMessage(appData.toString().getBytes());
                    switch (message.commandId) {
                        case 10001: {
                            // Only popType 1 routes to the friend-apply page; other pop types fall
                            // through with no route.
                            int popId = new SystemJsonBean(message.jsonStr).popType;
                            if (popId == 1) {
                                getIntent().putExtra(EXTRA_ROUTER_PAGE, FriendApplyActivity.class);
                            }
                            break;
                        }
                        case 10004: {
                            UserSystemMessage systemMessage = new UserSystemMessage(message);
                            getIntent().putExtra(EXTRA_ROUTER_PAGE, HomeActivity.class);
                            // The invitation id is taken from the message user's id.
                            // jumpToNextPage checks it before any other route.
                            getIntent().putExtra("DATA_DD_INVITATION_ROOM_ID", systemMessage.user.getUserId());
                            break;
                        }
                    }
                    break;
            }
        } catch (Throwable throwable) {
            // 推送数据无法处理时忽略
        }
    }

    /**
     * 发起权限请求
     */
    private void requestPhonePermission() {
        // Both the granted and denied callbacks call loadSplashAd, so the permission result never
        // changes the launch flow.
        Logger.print(TAG2, "开始请求读取IME权限");
        Logger.record(TAG2, "开始请求读取IME权限");
        // 发起权限请求
        PermissionRequest.Builder.with(this)
                .permission(Manifest.permission.READ_PHONE_STATE)
                .build()
                .request(new PermissionRequest.Callback() {

                    @Override
                    public void onDenied(Throwable e) {
                        Logger.print(TAG2, "用户拒绝授权，跳转页面");
                        Logger.record(TAG2, "用户拒绝授权，跳转页面");
                        loadSplashAd();
                    }

                    @Override
                    public void onGranted() {
                        Logger.print(TAG2, "用户同意授权，跳转页面");
                        Logger.record(TAG2, "用户同意授权，跳转页面");
                        loadSplashAd();
                    }
                });
    }

    /**
     * 跳转 下一页面
     */
    private void jumpToNextPage() {
        // 跳转APP主页
        if (UserManager.getInstance().isLoggedIn()) {
            Logger.print(TAG2, "本地存在Token，直接跳转首页");
            Logger.record(TAG2, "本地存在Token，直接跳转首页");
            // The bundle carries the tab index, the ad link only if the ad was clicked, and the
            // deep-link room id only if it is positive.
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_TAB_POSITION, tabPosition);

            if (hasAdLink)
                bundle.putString("DATA_TARGET_URL", splashBackList.get(adIndex).linkUrl);

            if (launchRoomId > 0) {
                bundle.putInt("DATA_ROOM_ID", launchRoomId);
            }

            // A positive invitation room id wins over everything else: home opens with it and no
            // redirect happens.
            if (getIntent().getIntExtra("DATA_DD_INVITATION_ROOM_ID", -1) > 0) {
                bundle.putInt("DATA_DD_INVITATION_ROOM_ID", getIntent().getIntExtra("DATA_DD_INVITATION_ROOM_ID", -1));
                navigator.startPage(HomeActivity.class, bundle);
                return;
            }

            // 非首页跳转统一跳转首页
            if (routerPage != HomeActivity.class) {
                // Home is started whenever routerPage is not HomeActivity, including when it is
                // null, so redirected pages open on top of home. When routerPage is HomeActivity,
                // this bundle is not used and home is started below from the launch intent
                // instead.
                navigator.startPage(HomeActivity.class, bundle);
            }

            // 页面重定向
            if (null != routerPage) {
                // Reusing the launch intent keeps all its extras, such as DATA_USER_ID for
                // ChatActivity, on the redirected page.
                Intent intent = getIntent();
                intent.setClass(this, routerPage);
                startActivity(intent);
            }

        } else {
            Logger.print(TAG2, "本地无Token，跳转登录页");
            Logger.record(TAG2, "本地无Token，跳转登录页");
            // Users who are not logged in get a tracking event and are sent to login; no bundle or
            // redirect applies to them.
            Analytics.getInstance().track("login_create", Analytics.getInstance().buildParams(1));
            ResUtil.toLogin();
        }
    }

    /**
     * Presenter callback for a failed navigation request; the app cannot go on, so the blocking
     * exit dialog is shown.
     */
    @Override
    public void onNavFailed(int code) {
        Logger.print(TAG2, "获取导航地址失败，准备退出App");
        Logger.record(TAG2, "获取导航地址失败，准备退出App");
        showNavFailedDialog();
    }

    /**
     * The dialog cannot be dismissed by tapping outside. Confirming finishes every activity in
     * ActivityStack, which ends the app's UI.
     */
    private void showNavFailedDialog() {
        HintDialog dialog = new HintDialog(this);
        dialog.setContent(R.string.get_nav_failed_desc);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnConfirmListener(new HintDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                ActivityStack.getInstance().finishAll();
            }
        });
        dialog.show();
    }

    /**
     * 启动加载广告页
     */
    private void loadSplashAd() {
        // Starts background managers and an async user-info refresh first, then reads the cached
        // background resources to decide whether an ad can be shown.
        StartupManager.getInstance().start();
        track.Tracker.start();
        //异步请求 用户信息
        if (UserManager.getInstance().isLoggedIn()) {
            Logger.print(TAG2, "用户Token不为空，开始异步请求用户信息");
            Logger.record(TAG2, "用户Token不为空，开始异步请求用户信息");
            UserManager.getInstance().requestUserInfo(true);
        }
        resource.ResourceManager.getInstance().requestResources();
        ConfigManager.getInstance().refresh();
        BackgroundItemBean imgs = resource.ResourceManager.getInstance().getBackgroundItem();
        if (null != imgs) {
            this.splashBackList = imgs.splashBackList;
        }
        // Only index 0 is checked for null before a random index is picked.
        if (null != splashBackList && splashBackList.size() != 0 && null != splashBackList.get(0)) {
            Logger.print(TAG2, "拥有广告图，随机抽取一张广告图进行展示");
            Logger.record(TAG2, "拥有广告图，随机抽取一张广告图进行展示");
            // Example: with 3 images nextInt(3) gives 0, 1 or 2, and adIndex keeps that choice for
            // the click handler and the link URL.
            adIndex = new Random().nextInt(splashBackList.size());
            //广告展示相关
            binding.adContainer.setVisibility(View.VISIBLE);
            ImageLoader.load(binding.ivAdPic, UrlUtil.getFullUrl(splashBackList.get(adIndex).backgroundIcon), 0);
            ClickUtil.setOnClick(binding.ivAdPic, this);
            ClickUtil.setOnClick(binding.tvSkip, this);
            // From here the flow waits for the countdown, a skip tap or an ad tap; each one calls
            // stopCountdown before jumping.
            startCountdown();
            isFirstOpenApp();
        } else {
            Logger.print(TAG2, "没有广告图资源，根据登录状态进行跳转");
            Logger.record(TAG2, "没有广告图资源，根据登录状态进行跳转");
            jumpToNextPage();
        }
    }

    /**
     * 启动倒计时 跳转主页定时器
     */
    private void startCountdown() {
        // Ticks every 1000 ms starting at once, and the text update is posted to the UI thread.
        // Trace: it shows 4S, 3S, 2S, 1S, 0S while countdown drops to -1. The fifth tick, about
        // four seconds in, triggers the jump.
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // The timer thread stops itself once the binding is gone.
                if (null == binding) {
                    stopCountdown();
                    return;
                }
                // TimerTask runs on a background thread, so the view work is posted to the view's
                // thread.
                binding.tvSkip.post(() -> updateCountdownText());
            }

            /** 更新 跳过 倒计时 */
            private void updateCountdownText() {
                // A posted update can arrive after stopCountdown has cleared timer. This check
                // stops a second jumpToNextPage after a skip or ad tap.
                if (timer == null) {
                    return;
                }
                binding.tvSkip.setText(countdown + "S 跳过");
                if (--countdown < 0) {
                    Logger.record(TAG2, "广告倒计时结束，根据登录状态进行跳转");
                    stopCountdown();
                    jumpToNextPage();
                }
            }
        }, 0, 1000);
    }

    /** 停止 启动倒计时 */
    private synchronized void stopCountdown() {
        // Synchronized because it is called from both the timer thread and the UI thread. Setting
        // timer to null is the signal updateCountdownText checks.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 初始化应用和导航
     */
    private void initAppAndNav() {
        /**数据追踪*/
        ShareTrace.init(getApplication());

        // Runs only after the agreement is accepted.
        SdkInitializer.initCore();
        SdkInitializer.initOthers();
        SdkLoader.getInstance().load();

        // Binds the shared dialog helper to this activity.
        DialogUtil.getInstance().attach(this);

        // Any exception from the check or from setting up fetchOaid is logged and swallowed, so
        // navigation below still runs.
        try {
            /**如果检测不是模拟器*/
            if (!EmulatorDetectUtil.b(this)) {
                /**请求获取 OAID*/
                RequestUtil.fetchOaid(new callback.RequestCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        Logger.record("OAIDHelper_", " OAID: " + data);
                        App.oaid = data;
                        // A stored value of 0 is treated as no active date yet: the first
                        // successful fetch records the current time, and later fetches pass the
                        // stored date to checkActiveDate.
                        long date = PreferenceManager.getInstance().getLong("ACTIVE_DATE");

                        if (date == 0) {
                            PreferenceManager.getInstance().putLong("ACTIVE_DATE", System.currentTimeMillis());
                        } else {
                            TimeFormatter.checkActiveDate(date);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                }, encoder -> startActionFlow(encoder));
            }
        } catch (Exception e) {
            Logger.record("OAIDHelper_", " Exception: " + e.getLocalizedMessage());
            e.printStackTrace();
        }

        // Its onNavSuccess and onNavFailed callbacks drive the rest of the launch flow.
        navigator2 = new NavPresenter(this);

        // A host URL saved in preferences overrides the default navigation address.
        String URL = PreferenceManager.getInstance().getString("ACTIVE_HOST_URLkuoquan_product10237", "http://nav.example/?app=sample");
        Logger.print(TAG2, "------------------------------------------------");
        Logger.print(TAG2, "开始获取导航");
        Logger.record(TAG2, "开始获取导航");
        // Must come before the route extra is read below, because push parsing writes
        // EXTRA_ROUTER_PAGE into this same intent.
        parseLaunchParams();
        navigator2.requestNav(URL);

        if (null != getIntent()) {
            // Any route extra that is not a Class, or that fails isRoutablePage, is dropped to
            // null so no redirect happens.
            Object routeExtra = getIntent().getSerializableExtra(EXTRA_ROUTER_PAGE);
            routerPage = (routeExtra instanceof Class && isRoutablePage((Class<?>) routeExtra))
                    ? (Class<?>) routeExtra : null;
            tabPosition = getIntent().getIntExtra(EXTRA_TAB_POSITION,
                    0);
            // The room id comes from the deep link's host split on "=". Example: a host of
            // room=125 gives ["room", "125"], so launchRoomId is 125. A non-numeric value is
            // caught and leaves it at 0.
            Uri uri = getIntent().getData();
            if (uri != null) {
                String paramsStr = uri.getHost();
                if (!TextUtils.isEmpty(paramsStr)) {
                    try {
                        String[] params = paramsStr.split("=");
                        if (params.length >= 2) {
                            launchRoomId = Integer.parseInt(params[1]);
                        }
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /**
     * 判断页面是否可以作为重定向目标：推送目标页或对外公开的页面
     */
    private boolean isRoutablePage(Class<?> page) {
        // The three push target pages are always allowed. Any other class must be an Activity
        // subclass that the manifest marks exported; a class the package manager cannot find is
        // rejected.
        if (page == ChatActivity.class || page == FriendApplyActivity.class || page == HomeActivity.class) {
            return true;
        }
        if (page == null || !Activity.class.isAssignableFrom(page)) {
            return false;
        }
        try {
            // Looks up the manifest entry for this package and the given class.
            ActivityInfo info = getPackageManager().getActivityInfo(new ComponentName(this, page), 0);
            return info.exported;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Runs the launch task and then shows the splash ad or jumps.
     */
    @Override
    public void onNavSuccess() {
        LaunchTask.INSTANCE.execute();
        loadSplashAd();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @k0_2 Intent data) {
        // Results for these two request codes go to the Tencent SDK with the shared UI listener
        // before the normal handling.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, TencentHelper.getUiListener());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Cancels the timer so no tick fires after the activity is gone.
        super.onDestroy();
        stopCountdown();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void accept(View view) throws Exception {
        // Click handler for both the skip label and the ad image, registered through ClickUtil
        // only when an ad is shown.
        switch (view.getId()) {
            case R.id.tv_skip:
                stopCountdown();
                jumpToNextPage();
                break;
            case R.id.iv_ad_pic:
                // An ad with no link URL ignores taps, and the countdown keeps running.
                if (TextUtils.isEmpty(splashBackList.get(adIndex).linkUrl)) return;
                hasAdLink = true;
                // Clearing routerPage means home is started with DATA_TARGET_URL and no push or
                // intent redirect opens on top.
                routerPage = null;
                stopCountdown();
                jumpToNextPage();
                break;
        }
    }

    /**
     * The splash screen turns off the floating room, friend CP and notice banner features that the
     * base activity otherwise supports.
     */
    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Override
    public boolean isFriendCpEnabled() {
        return false;
    }

    @Override
    public boolean isNoticeBannerEnabled() {
        return false;
    }
}
