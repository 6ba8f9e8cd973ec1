/*
 * Runs the launch screen. It checks the network, shows a risk statement, and once the user agrees
 * it starts third-party SDKs, turns any push payload or deep link in the launching Intent into
 * routing extras, and asks a presenter to resolve a navigation host. One presenter callback shows
 * a failure dialog. The other loads a splash ad chosen at random from cached background resources
 * and starts a one-second countdown. The countdown ending, a tap on skip or on the ad, or having
 * no ad all lead to jumpToNextPage. That method opens the home page, and possibly a routed page,
 * with the collected extras, or opens phone login when no session token exists. Fields filled
 * during SDK init (routePage, tabPosition, roomId) and during ad loading (splashBackList, adIndex,
 * adClicked) are read later by jumpToNextPage.
 */
package com.branebex.kuoquan.login.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.api.UserApi;
import app.core.ActivityLifecycleTracker;
import app.dialog2.ConfirmDialog;
import app.dialog3.RiskStatementDialog;
import app.gift.PartnerManager;
import app.gift.RedGoodsCache;
import app.goods.StaticResourceManager;
import app.im.CpConnectMessage;
import app.im.FriendApplyMessage;
import app.binding.SplashBinding;
import app.config2.ConfigUtils;
import app.login.AliAuthManager;
import app.login.PreloadHelper;
import app.login.QqManager;
import app.login.SdkInitializer;
import app.report.AppStartReporter;
import app.report.PushReporter;
import app.service.ImClient;
import app.session.SessionManager;
import app.stats.LoginEvents;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.ColorUtils;
import app.util.ImageLoader2;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.NetworkType;
import app.util.NotificationChannels;
import app.util.ObservableUtils;
import util.PermissionHelper;
import app.util.SpUtils;
import app.util.TimeUtils;

import io.reactivex.functions.Consumer;

import cn.net.shoot.sharetracesdk.ShareTrace;

import com.snail.antifake.jni.EmulatorDetectUtil;
import com.tencent.tauth.Tencent;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.message.system.BaseSystemMessage;
import com.branebex.kuoquan.chat.activity.ChatActivity;
import com.branebex.kuoquan.common.bean.BackgroundItemBean;
import com.branebex.kuoquan.friend.activity.FriendApplyActivity;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import androidx.annotation.Nullable;

import login.HostUrlContract;

import oaid.OaidHelper;

import presenter.SplashPresenter;

import observer.ResultObserver;

import io.reactivex.ObservableEmitter;

import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Implements Consumer<View> so the activity itself is the click handler for the skip label and the
 * ad image, through accept.
 */
public class SplashActivity extends BaseActivity<SplashBinding> implements HostUrlContract.View2, Consumer<View> {
    public static final String TAB_POSITION_KEY = "TAB_POSITION";
    public static final String DATA_ROOM_ID_KEY = "DATA_ROOM_ID";
    public static final String FIRST_OPEN_APP_KEY = "FIRST_OPEN_APP";
    public static final String TAG = "SplashActivity__";
    public static final int SKIP_SECONDS = 4;
    /**
     * Counts down from 4. Ticks at 0, 1, 2, 3 and 4 seconds show 4, 3, 2, 1 and 0, and the
     * decrement after showing 0 makes it -1, which triggers the jump about four seconds after the
     * ad appears.
     */
    public int skipCountdown = 4;
    /**
     * Only ever holds one of the classes accepted by isRoutablePage, or null. An ad click clears
     * it so that only the home page opens.
     */
    public Class<?> routePage;
    /**
     * Both default to 0 when the Intent lacks them. roomId can be overwritten by a room id parsed
     * from a deep-link host.
     */
    public int tabPosition, roomId;
    /**
     * Created in initSdks. Its callbacks arrive through onDomainSwitched and onDomainFailed.
     */
    public HostUrlContract.Presenter navHelper;
    /**
     * Null whenever no countdown is running. The posted UI runnable checks it to detect a cancel
     * that happened after a tick was queued.
     */
    public Timer countdownTimer;
    /**
     * adIndex is a position in splashBackList picked in loadSplashAd. adClicked makes
     * jumpToNextPage pass that entry's link on to the home page.
     */
    public List<BackgroundItemBean.BackgroundContentBean> splashBackList;
    public int adIndex;
    public boolean adClicked = false;

    public static final String ROUTER_PAGE_KEY = "ROUTER_PAGE";

    @Override
    public SplashBinding createBinding() {
        return SplashBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isTopBannerEnabled() {
        return false;
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public boolean isFriendCpEnabled() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Does nothing without a session token, so routing extras are only derived for a logged-in
     * user. Any failure is swallowed and leaves the Intent unchanged.
     */
    public final void parseLaunchData() {
        try {
            if (!SessionManager.getInstance().hasToken()) {
                return;
            }

            JSONObject rcJSON = null;
            JSONObject appDataJSON = null;
            final Bundle bundle = getIntent().getExtras();

            if (bundle != null) {

                try {
                    // First layout: "rc" and "appData" are JSON strings directly in the extras. A
                    // missing key gives a null string, the constructor throws, and the catch
                    // clears both.
                    rcJSON = new JSONObject(bundle.getString("rc"));
                    appDataJSON = new JSONObject(bundle.getString("appData"));
                } catch (Throwable t) {
                    rcJSON = null;
                    appDataJSON = null;
                }

                // Second layout: both strings are nested inside an "options" JSON string. Because
                // each catch clears the pair together, from here on both are set or both are null.
                if (rcJSON == null || appDataJSON == null) {
                    try {
                        final JSONObject options = new JSONObject(bundle.getString("options"));
                        rcJSON = new JSONObject(options.getString("rc"));
                        appDataJSON = new JSONObject(options.getString("appData"));
                    } catch (Throwable e) {
                        rcJSON = null;
                        appDataJSON = null;
                    }
                }

                if (rcJSON != null || appDataJSON != null) {

                    try {
                        Logger.record(TAG, "rc:" + rcJSON.toString());
                        Logger.record(TAG, "appData:" + appDataJSON.toString());
                    } catch (Throwable throwable) {
                    }
                }

                // routeFromPushMessage writes extras into this activity's own Intent. initSdks
                // reads them right after this call returns.
                if (rcJSON != null && appDataJSON != null) {
                    routeFromPushMessage(rcJSON, appDataJSON);
                }
            }
        } catch (Throwable t) {

        }
    }


    /**
     * Chooses a target page from the push type in rcJSON and stores it, plus its data, as extras
     * on getIntent(). Unknown object names or command ids add nothing. A missing key or a null
     * objectName throws and is swallowed by the outer catch.
     */
    public final void routeFromPushMessage(JSONObject rcJSON, JSONObject appDataJSON) {
        String objectName = null;
        try {
            objectName = rcJSON.getString("objectName");
            switch (objectName) {
                case "YT:IM":
                    // A room invitation needs both "room" and "message_extern". If either is
                    // missing or fails to parse, the catch falls back to opening a chat with
                    // rcJSON's targetId.
                    try {
                        JSONObject object = appDataJSON.getJSONObject("room");
                        UserInfo mine = JsonUtil.fromJson(appDataJSON.get("message_extern").toString(), UserInfo.class);
                        RoomInfo info = JsonUtil.fromJson(object.toString(), RoomInfo.class);
                        getIntent().putExtra(ROUTER_PAGE_KEY, RoomActivity.class);
                        // jumpToNextPage treats this room id as an invitation only when it is
                        // above zero, and then opens the home page instead of RoomActivity.
                        getIntent().putExtra("KEY_FROM_INVITATION", info.getRoomId());
                        getIntent().putExtra("KEY_FROM_INVITATIONNICKNAME", "" + mine.getNickName());
                        PushReporter.INSTANCE.reportBackgroundPush("", "2", "" + SessionManager.getInstance().getSelfUser().userId);
                    } catch (Throwable be) {
                        try {
                            getIntent().putExtra(ROUTER_PAGE_KEY, ChatActivity.class);
                            getIntent().putExtra("DATA_USER_ID", rcJSON.getString("targetId"));
                            PushReporter.INSTANCE.reportBackgroundPush("", "2", "" + SessionManager.getInstance().getSelfUser().userId);
                        } catch (Throwable bbe) {

                        }
                    }
                    break;
                case "YT:SYSTEM":
                    // The system message is rebuilt from appData's JSON text as bytes. Its
                    // commandId picks the branch and jsonStr carries the payload.
                    final BaseSystemMessage systemMessage = new BaseSystemMessage(appDataJSON.toString().getBytes());

                    switch (systemMessage.commandId) {
                        case 10001:
                            final FriendApplyMessage friendApply = new FriendApplyMessage(systemMessage.jsonStr);
                            // A friend-apply push routes to FriendApplyActivity only when
                            // friendState is 1. Any other state leaves routing unchanged.
                            if (friendApply.friendState == 1) {
                                getIntent().putExtra(ROUTER_PAGE_KEY, FriendApplyActivity.class);
                                PushReporter.INSTANCE.reportBackgroundPush("", "2","" + SessionManager.getInstance().getSelfUser().userId);
                            }
                            break;
                        case 10004:
                            // CP连线邀请
                            final CpConnectMessage cpConnectRequest = new CpConnectMessage(systemMessage.jsonStr, systemMessage.commandId);
                            getIntent().putExtra(ROUTER_PAGE_KEY, HomeActivity.class);
                            // The value comes from cpConnectInfo's user id. jumpToNextPage reads
                            // this key with getIntExtra and forwards it only when it is above
                            // zero.
                            getIntent().putExtra("DATA_DD_INVITATION_ROOM_ID", cpConnectRequest.cpConnectInfo.getUserId());
                            PushReporter.INSTANCE.reportBackgroundPush("", "2","" + SessionManager.getInstance().getSelfUser().userId);
                            break;
                    }
                    break;
            }
        } catch (Throwable e) {

        }
    }


    /**
     * Either outcome of the READ_PHONE_STATE request continues to loadSplashAd, so a denial does
     * not block the launch.
     */
    public final void requestPhoneStatePermission() {
        Logger.print(TAG, "开始请求读取IME权限");
        Logger.record(TAG, "开始请求读取IME权限");
        PermissionHelper.Builder.with(this)
                .permission("android.permission.READ_PHONE_STATE")
                .build()
                .request(new PermissionHelper.Callback() {
                    @Override
                    public void onDenied(Throwable error) {
                        Logger.print(TAG, "用户拒绝授权，跳转页面");
                        Logger.record(TAG, "用户拒绝授权，跳转页面");
                        loadSplashAd();
                    }

                    @Override
                    public void onGranted() {
                        Logger.print(TAG, "用户同意授权，跳转页面");
                        Logger.record(TAG, "用户同意授权，跳转页面");
                        loadSplashAd();
                    }
                });
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Logs the time elapsed since App.startTime, but only when the application has enabled
        // start-time recording.
        if (App.recordStartTime) {
            Log.i("TestinExternalLog", "TestinLog-Event>>>> ID Times, Key LaunchAppTime, Value " +
                    (System.currentTimeMillis() - App.startTime));
        }
        applyStatusBarStyle(105);
        // Without a network it only shows the failure dialog and returns. No SDK init, presenter
        // or navigation happens from this screen.
        if (!NetworkType.isAvailable()) {
            showNavFailedDialog();
            return;
        }
        Logger.init();
        NotificationChannels.createAll();
        // Everything after the splash screen waits for onAgree, which calls initSdks.
        RiskStatementDialog.show10(new RiskStatementDialog.RiskCallback() {
            @Override
            public void onAgree() {
                initSdks();
            }

            @Override
            public void onRefuse(RiskStatementDialog.RiskCallback callback, boolean ret) {
                if (ret) {
                    AppUtils.exitApp(App.appContext);
                } else {
                    final Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
                    if (activity != null) {
                        RiskStatementDialog dialog = new RiskStatementDialog(activity);
                        dialog.setWarmTip(true);
                        dialog.setCallback(callback);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    }
                }
            }
        });
        // Runs right after the dialog is requested, before the user answers it.
        LoginEvents.INSTANCE.reportLaunch();
    }

    /**
     * Step order matters here. parseLaunchData must run before the Intent is read below, because
     * it adds the routing extras.
     */
    public final void initSdks() {
        ShareTrace.disableClipboard();
        ShareTrace.init(getApplication());
        SdkInitializer.initBugly();
        SdkInitializer.initUmeng();
        AliAuthManager.getInstance().initAuthHelper();
        PreloadHelper.INSTANCE.preload();
        ImClient.INSTANCE.init(getApplication());
        try {
            // The OAID lookup is skipped on emulators. If the detection throws, only the logging
            // catch runs, and navigation setup continues.
            if (!EmulatorDetectUtil.isEmulator(this)) {
                SplashActivity self = this;
                // requestOaid is the source run on an IO thread. Each OAID it emits reaches
                // onSuccess, and API errors are ignored.
                ObservableUtils.subscribeOnIo(new ResultObserver<String>() {
                    @Override
                    public void onSuccess(String oaid) {
                        Logger.record("OAIDHelper_", " OAID: " + oaid);
                        App.processName = oaid;
                        long time = SpUtils.getInstance().getLong("ACTIVE_DATE");
                        // A stored 0 means no activation date yet, so the current time is saved.
                        // Otherwise the saved time goes to TimeUtils.recordActiveDate.
                        if (time == 0) {
                            SpUtils.getInstance().putLong("ACTIVE_DATE", System.currentTimeMillis());
                        } else {
                            TimeUtils.recordActiveDate(time);
                        }
                    }

                    @Override
                    public void onApiError(ApiException e) {

                    }
                }, self::requestOaid);
            }
        } catch (Exception e) {
            Logger.record("OAIDHelper_", " Exception: " + e.getLocalizedMessage());
            e.printStackTrace();
        }
        // 获取导航
        navHelper = new SplashPresenter(this);
        // The saved host is preferred. The default applies when no value is stored, and the check
        // below also replaces an empty stored string.
        String url = SpUtils.getInstance().getStringOrDefault("ACTIVE_HOST_URLkuoquan_product30010", "http://nav-api.example/?app=demo");
        if (TextUtils.isEmpty(url)){
            url = "http://nav-api.example/?app=demo";
        }
        Logger.print(TAG, "------------------------------------------------");
        Logger.print(TAG, "开始获取导航");
        Logger.record(TAG, "开始获取导航");

        parseLaunchData();

        navHelper.onHostSelected(url);

        if (getIntent() != null) {
            Object page = getIntent().getSerializableExtra(ROUTER_PAGE_KEY);
            // Only the four accepted page classes pass. Any other serializable value becomes null,
            // so it cannot choose which activity starts.
            routePage = isRoutablePage(page) ? (Class<?>) page : null;
            tabPosition = getIntent().getIntExtra(TAB_POSITION_KEY, 0);
            roomId = getIntent().getIntExtra(DATA_ROOM_ID_KEY, 0);
            Uri data = getIntent().getData();
            if (data != null) {
                String host = data.getHost();
                if (!TextUtils.isEmpty(host)) {
                    // the room id is carried in the host as "key=value"
                    String[] hosts = host.split("=");
                    if (hosts.length >= 2) {
                        try {
                            roomId = ColorUtils.parseInt(hosts[1]);
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports host resolution as failed: it only logs and shows the failure dialog, and nothing
     * navigates onward.
     */
    @Override
    public void onDomainSwitched(int domainType) {
        Logger.print(TAG, "获取导航地址失败，准备退出App");
        Logger.record(TAG, "获取导航地址失败，准备退出App");
        showNavFailedDialog();
    }

    /**
     * Continues the launch: it reports the app start, then loads the splash ad or jumps straight
     * to the next page.
     */
    @Override
    public void onDomainFailed() {
        AppStartReporter.INSTANCE.reportAppStart();
        loadSplashAd();
    }

    /**
     * The dialog cannot be dismissed by tapping outside. Confirming only clears chat state through
     * the lifecycle tracker.
     */
    public final void showNavFailedDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.setMessage(R.string.get_nav_failed_desc);
        confirmDialog.setCanceledOnTouchOutside(false);
        confirmDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                ActivityLifecycleTracker.getInstance().clearChatState();
            }
        });
        confirmDialog.show();
    }

    /**
     * Fires the install-trace and device reports, refreshes the user when a token exists, and
     * reloads static configs before reading the splash backgrounds from them.
     */
    public final void loadSplashAd() {
        PartnerManager.getInstance().fetchInstallTrace();
        UserApi.reportAdvertDevice();
        if (SessionManager.getInstance().hasToken()) {
            // 已经登录
            Logger.print(TAG, "用户Token不为空，开始异步请求用户信息");
            Logger.record(TAG, "用户Token不为空，开始异步请求用户信息");
            SessionManager.getInstance().fetchSelfUserInfo(true);
        }

        StaticResourceManager.getInstance().loadAllConfigs();
        RedGoodsCache.getInstance().reset();

        final BackgroundItemBean backgroundItem = StaticResourceManager.getInstance().getBackgroundItem();
        if (backgroundItem != null) {
            splashBackList = backgroundItem.splashBackList;
        }


        // A null list, an empty list or a null first entry skips the ad and jumps at once.
        if (splashBackList == null || splashBackList.size() == 0 || splashBackList.get(0) == null) {

            // 不存在广告图，根据登录状态，跳转页面
            Logger.print(TAG, "没有广告图资源，根据登录状态进行跳转");
            Logger.record(TAG, "没有广告图资源，根据登录状态进行跳转");
            jumpToNextPage();
        } else {
            // 存在广告信息，随机抽取一张展示
            Logger.print(TAG, "拥有广告图，随机抽取一张广告图进行展示");
            Logger.record(TAG, "拥有广告图，随机抽取一张广告图进行展示");
            // nextInt(size) picks from 0 to size-1. With three entries, adIndex is 0, 1 or 2.
            adIndex = new Random().nextInt(splashBackList.size());
            binding.flAd.setVisibility(View.VISIBLE);
            // 加载广告图信息
            ImageLoader2.load(binding.ivAdPic,
                    ConfigUtils.toFullImageUrl(splashBackList.get(adIndex).backgroundIcon), 0);

            ClickUtils.setOnClick(binding.ivAdPic, this);
            ClickUtils.setOnClick(binding.tvSkip, this);

            startSkipCountdown();
            //判断是否第一次打开app
            isFirstOpenApp();

        }
    }

    /**
     * Returns the stored FIRST_OPEN_APP flag unchanged. Nothing here writes that flag.
     */
    public final boolean isFirstOpenApp() {
        if (SpUtils.getInstance().getBoolean(FIRST_OPEN_APP_KEY)) {
            return true;
        } else {

            return false;
        }
    }

    public final void startSkipCountdown() {
        countdownTimer = new Timer();
        // The first run happens immediately and later runs follow every 1000 ms on the Timer
        // thread. View work is posted to tvSkip so that it runs on its UI thread.
        countdownTimer.schedule(new TimerTask() {
            @Override
            public void run() {

                if (binding == null) {
                    cancelSkipCountdown();
                    return;
                }

                binding.tvSkip.post(() -> {
                    // A tick may already be queued when skip, an ad click or onDestroy cancels.
                    // This check stops it from updating the label or jumping a second time.
                    if (countdownTimer == null) {
                        return;
                    }
                    binding.tvSkip.setText(skipCountdown + "S 跳过");
                    if (--skipCountdown < 0) {
                        Logger.record(TAG, "广告倒计时结束，根据登录状态进行跳转");

                        cancelSkipCountdown();
                        jumpToNextPage();
                    }
                });
            }
        }, 0, 1000);
    }

    /**
     * Synchronized because it is called both from the Timer thread (when binding is gone) and from
     * the UI thread. Setting the field to null is the signal the posted runnable checks.
     */
    public final synchronized void cancelSkipCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    /**
     * With a token it opens the home page with the tab, the room, the user and the ad link, then
     * the routed page. Without a token it opens phone login instead.
     */
    public final void jumpToNextPage() {
        if (SessionManager.getInstance().hasToken()) {
            Logger.print(TAG, "本地存在Token，直接跳转首页");
            Logger.record(TAG, "本地存在Token，直接跳转首页");
            final Bundle bundle = new Bundle();
            bundle.putInt(TAB_POSITION_KEY, tabPosition);
            //点击广告图加载URL
            if (adClicked) {
                // adClicked is set only by a tap on an ad that has a non-empty link, and that only
                // happens after splashBackList was filled.
                bundle.putString("DATA_TARGET_URL", splashBackList.get(adIndex).linkUrl);
            }
            if (roomId > 0) {
                bundle.putInt(DATA_ROOM_ID_KEY, roomId);
            }
            String userId = getIntent().getStringExtra("DATA_USER_ID");
            if (!TextUtils.isEmpty(userId)) {
                bundle.putString("DATA_USER_ID", userId);
            }
            // Invitations take priority. A positive KEY_FROM_INVITATION, or failing that a
            // positive DATA_DD_INVITATION_ROOM_ID, opens only the home page and returns, so
            // routePage is not started.
            if (getIntent().getIntExtra("KEY_FROM_INVITATION", -1) > 0) {
                bundle.putInt("KEY_FROM_INVITATION", getIntent().getIntExtra("KEY_FROM_INVITATION", -1));
                bundle.putString("KEY_FROM_INVITATIONNICKNAME", getIntent().getStringExtra("KEY_FROM_INVITATIONNICKNAME"));
                navigator.open(HomeActivity.class, bundle);
                Logger.record(TAG, "KEY_FROM_INVITATION :" + getIntent().getIntExtra("KEY_FROM_INVITATION", -1));
                return;
            } else if (getIntent().getIntExtra("DATA_DD_INVITATION_ROOM_ID", -1) > 0) {
                bundle.putInt("DATA_DD_INVITATION_ROOM_ID", getIntent().getIntExtra("DATA_DD_INVITATION_ROOM_ID", -1));
                navigator.open(HomeActivity.class, bundle);
                Logger.record(TAG, "DATA_DD_INVITATION_ROOM_ID :" + getIntent().getIntExtra("DATA_DD_INVITATION_ROOM_ID", -1));
                return;
            }
            Logger.record(TAG, "routePage :" + routePage);
            // With routePage set to ChatActivity, home opens and then ChatActivity opens on top.
            // With HomeActivity, this call is skipped and the forwarded Intent below opens home.
            // With null, only this call runs.
            if (routePage != HomeActivity.class) {
                navigator.open(HomeActivity.class, bundle);
            }
            if (routePage != null) {
                // forward the original intent with all its extras to the target page
                Intent intent = getIntent();
                // The launching Intent is reused rather than rebuilt, so every extra added by
                // routeFromPushMessage, along with any deep-link data, reaches the target page.
                intent.setClass(this, routePage);
                startActivity(intent);
            }
        } else {
            Logger.print(TAG, "本地无Token，跳转登录页");
            Logger.record(TAG, "本地无Token，跳转登录页");
            AppUtils.startPhoneLogin();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results for these two request codes go to the Tencent SDK with QqManager as the
        // listener. Every result still reaches the base class afterwards.
        if (requestCode == 11101 || requestCode == 10102) {
            Tencent.onActivityResultData(requestCode, resultCode, data, QqManager.getInstance());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so that no later tick posts to the views or jumps after the activity is
        // gone.
        cancelSkipCountdown();
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {

            case R.id.tv_skip:
                cancelSkipCountdown();
                jumpToNextPage();
                break;
            case R.id.iv_ad_pic:
                // An ad without a link ignores the tap and the countdown keeps running.
                if (TextUtils.isEmpty(splashBackList.get(adIndex).linkUrl))
                    return;
                adClicked = true;
                // Clearing routePage means an ad click opens only the home page, which carries the
                // ad link as DATA_TARGET_URL.
                routePage = null;
                cancelSkipCountdown();
                jumpToNextPage();
                break;
        }
    }

    /**
     * Compares class identity, so null and any object other than these four class literals are
     * rejected.
     */
    private static boolean isRoutablePage(Object page) {
        return page == HomeActivity.class
                || page == RoomActivity.class
                || page == ChatActivity.class
                || page == FriendApplyActivity.class;
    }

    private void requestOaid(ObservableEmitter<String> emitter) throws Exception {
        // Each OAID the helper reports is passed to the emitter's onNext, which delivers it to
        // onSuccess in initSdks.
        final OaidHelper oaidHelper = new OaidHelper(emitter::onNext);
        oaidHelper.request(this);
    }
}
