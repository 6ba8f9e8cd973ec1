package app.other;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.branebex.kuoquan.base.db.bean.HostUrlBean;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.bussinessModel.api.message.system.BaseSystemMessage;
import com.branebex.kuoquan.chat.activity.ChatActivity;
import com.branebex.kuoquan.common.bean.UpgradeInfoItem;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.activity.AppUpgradeActivity;
import com.branebex.kuoquan.main.activity.BigImageActivity;
import com.branebex.kuoquan.main.activity.HomeActivity;
import com.branebex.kuoquan.main.activity.PicPreviewActivity;
import com.branebex.kuoquan.main.activity.WebViewActivity;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.start.StartApp;
import com.branebex.kuoquan.userCenter.activity.EditUserInfoActivity;
import com.branebex.kuoquan.userCenter.activity.UserDetailActivity;
import com.yalantis.ucrop.UCrop;
import com.branebex.kuoquan.userCenter.activity.AboutUsActivity;
import com.branebex.kuoquan.userCenter.activity.SettingActivity;
import app.home.MeFragment;
import com.branebex.kuoquan.start.StartPath;

import com.google.gson.JsonArray;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.HashMap;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.cache.DbManager;
import com.greendao.gen.EventEntityDao;
import app.config2.ConfigUtils;
import app.dialog2.ListDialog;
import app.dialog3.UpgradeDialog;
import app.dialog4.ShareImageSelectDialog;
import app.dialog6.ActivityWebDialog;
import app.goods.StaticResourceManager;
import app.home.HomeFindCpFragment;
import app.mention.ProfileEditFragment;
import app.presenter4.UserListPresenter;
import app.mention.UserDetailFragment;
import app.api.UserApi2;
import app.room.RoomPart;
import app.session.SessionManager;
import app.user.UserPart;
import app.stats.FriendEvents;
import app.util.AppUtils;
import app.util.CropRequest;
import app.util.LocalDbUtils;
import app.util.RoomNavigator;
import app.util.StoragePaths;
import app.wechat.WeChatHelper;
import devserver.DevServer;
import go.HostUrlSource;
import io.rong.imlib.LocalImServer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import observer.BeanObserver;
import observer.ResultObserver;

/** The jobs of no one screen family: web pages, pictures, upgrade, push, storage, analytics, downloads, network, CP match. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.class)
public class OtherJobsTest {
    DevServer server;

    @Before
    public void setUp() throws Exception {
        server = DevServer.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        RongIMClient.getInstance().disconnect();
        SessionManager.getInstance().logout(false, false);
        server.stop();
        // FileProvider keeps the provider's roots, found under this test's data folder, for the next test's app
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    /** From the start, the Me tab's support entry opens the in-app browser on the support page, signed with the session. */
    @Test
    public void deepLinkOpensWebPage() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000041");
        UserPart.tap(UserPart.meTab(home).binding.llApplySupport);
        WebViewActivity web = (WebViewActivity) StartPath.openNext(WebViewActivity.class);
        String loaded = shadowOf(web.binding.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(server.urlOf("support") + "?user_id=" + SessionManager.getInstance().getSelfUser().userId));
        assertTrue(loaded, loaded.contains("_token=" + SessionManager.getInstance().getToken()));
        String page = server.baseUrl() + "/h5/week?id=7"; // an event's deep link
        RoomNavigator.handleDeepLink(web, page);
        WebViewActivity event = (WebViewActivity) StartPath.openNext(WebViewActivity.class);
        assertTrue(shadowOf(event.binding.webView).getLastLoadedUrl().startsWith(page + "&user_id="));
    }

    /** The weekly-star dialog shows the configured event page; the page's "back" call closes it. */
    @Test
    public void eventDialogShowsWeekStar() throws Exception {
        UserPart.logIn(server, "13800000041");
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityWebDialog dialog = ActivityWebDialog.create(from);
        dialog.show();
        String loaded = shadowOf(dialog.binding.webView).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(ConfigUtils.getConfigValue("week_star") + "?user_id="));
        shadowOf(dialog.binding.webView).getWebViewClient().shouldOverrideUrlLoading(dialog.binding.webView,
                "chilli://" + URLEncoder.encode("{\"handler\":\"back\"}", "UTF-8"));
        RoomPart.waitFor(() -> !dialog.isShowing());
    }

    /** A page's message that names no handler, or a "room" call that carries no params, is ignored: the weekly-star dialog and the in-app browser stay open. */
    @Test
    public void pageMessageWithoutHandlerIsIgnored() throws Exception {
        UserPart.logIn(server, "13800000041");
        for (String json : new String[]{"{\"params\":{}}", "{\"handler\":\"room\"}"}) {
            String message = "chilli://" + URLEncoder.encode(json, "UTF-8");
            AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            ActivityWebDialog dialog = ActivityWebDialog.create(from);
            dialog.show();
            assertTrue(shadowOf(dialog.binding.webView).getWebViewClient().shouldOverrideUrlLoading(dialog.binding.webView, message));
            assertTrue(dialog.isShowing());
            RoomNavigator.openWebView(from, server.urlOf("support"));
            WebViewActivity web = (WebViewActivity) StartPath.openNext(WebViewActivity.class);
            assertTrue(shadowOf(web.binding.webView).getWebViewClient().shouldOverrideUrlLoading(web.binding.webView, message));
            assertFalse(web.isFinishing());
        }
    }

    /** A page of another site (the carrier's agreement the login screen links to) opens in the in-app browser without the user's id and session. */
    @Test
    public void pageOfAnotherSiteGetsNoSession() throws Exception {
        UserPart.logIn(server, "13800000041");
        String page = "https://wap.cmpassport.com/resources/html/contract.html";
        RoomNavigator.openWebView(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), page);
        WebViewActivity web = (WebViewActivity) StartPath.openNext(WebViewActivity.class);
        assertEquals(page + "?_at=3", shadowOf(web.binding.webView).getLastLoadedUrl());
    }

    /** A site the user follows a link to from an event page cannot call the app: its "back" call leaves the weekly-star dialog and the in-app browser open. */
    @Test
    public void pageOfAnotherSiteCannotCallTheApp() throws Exception {
        UserPart.logIn(server, "13800000041");
        String back = "chilli://" + URLEncoder.encode("{\"handler\":\"back\"}", "UTF-8");
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActivityWebDialog dialog = ActivityWebDialog.create(from);
        dialog.show();
        shadowOf(dialog.binding.webView).getWebViewClient().shouldOverrideUrlLoading(dialog.binding.webView, "https://www.example.com/");
        shadowOf(dialog.binding.webView).getWebViewClient().shouldOverrideUrlLoading(dialog.binding.webView, back);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // a close would be over by then
        assertTrue(dialog.isShowing());
        RoomNavigator.openWebView(from, server.urlOf("support"));
        WebViewActivity web = (WebViewActivity) StartPath.openNext(WebViewActivity.class);
        shadowOf(web.binding.webView).getWebViewClient().shouldOverrideUrlLoading(web.binding.webView, "https://www.example.com/");
        shadowOf(web.binding.webView).getWebViewClient().shouldOverrideUrlLoading(web.binding.webView, back);
        assertFalse(web.isFinishing());
    }

    /**
     * A page's shareImg call with a picture the server keeps, shared to WeChat (here an IWXAPI that finds WeChat
     * installed and keeps the request): WeChat is given the downloaded picture through the app's file provider.
     */
    @Test
    public void pagePictureIsSharedToWeChat() throws Exception {
        UserPart.logIn(server, "13800000041");
        String name = uploadedAlbumPhoto();
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RoomNavigator.openWebView(from, server.urlOf("support"));
        WebViewActivity web = (WebViewActivity) StartPath.openNext(WebViewActivity.class);
        SendMessageToWX.Req[] sent = {null};
        WeChatHelper.getInstance().api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> "sendReq".equals(method.getName()) ? (sent[0] = (SendMessageToWX.Req) args[0]) != null : method.getReturnType() == boolean.class ? true : null);
        try {
            String json = "{\"handler\":\"shareImg\",\"params\":{\"img\":\"" + server.urlOf("image_url") + name + "\",\"id_hash_code\":\"1\"}}";
            shadowOf(web.binding.webView).getWebViewClient().shouldOverrideUrlLoading(web.binding.webView, "chilli://" + URLEncoder.encode(json, "UTF-8"));
            UserPart.tap(((ShareImageSelectDialog) ShadowDialog.getLatestDialog()).binding.llShareWeChat);
            StartPath.waitFor(() -> sent[0] != null || "分享图片失误".equals(app.shop.Money.toast()));
            assertTrue(String.valueOf(app.shop.Money.toast()), sent[0] != null
                    && ((WXImageObject) sent[0].message.mediaObject).imagePath.startsWith("content://com.branebex.kuoquan.provider/"));
        } finally {
            WeChatHelper.getInstance().api = null;
        }
    }

    /** Upgrade: the build the server published is found (static resource app_android); About shows it, its check offers it. */
    @Test
    public void aboutUsOffersPublishedBuild() throws Exception {
        UserPart.logIn(server, "13800000041");
        server.publishRelease("3.2.0", "修复已知问题", false);
        StaticResourceManager.getInstance().preloadConfig("app_android");
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getUpgradeInfo() != null);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().visible().get();
        assertEquals("版本 V3.2.0", about.binding.newVersionText.getText().toString());
        about.binding.llVersionUpdate.performClick();
        UpgradeDialog dialog = (UpgradeDialog) ShadowDialog.getLatestDialog();
        assertEquals("修复已知问题", dialog.binding.tvUpdateDesc.getText().toString());
    }

    /** Upgrade: from the start, a published build lights the settings' dot and the Me tab's; its check in About clears both. */
    @Test
    public void upgradeCheckClearsTheMeTabDot() throws Exception {
        server.publishRelease("3.2.0", "修复已知问题", false);
        HomeActivity home = UserPart.start(server, "13800000041");
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getUpgradeInfo() != null);
        MeFragment me = UserPart.meTab(home);
        assertEquals(View.VISIBLE, me.binding.tvRedPointSetting.getVisibility());
        assertEquals(View.VISIBLE, home.binding.tvUnReadMeNum.getVisibility());
        UserPart.tap(me.binding.llSetting);
        SettingActivity settings = (SettingActivity) StartPath.openNext(SettingActivity.class);
        UserPart.tap(settings.binding.versionLayout);
        AboutUsActivity about = (AboutUsActivity) StartPath.openNext(AboutUsActivity.class);
        UserPart.tap(about.binding.llVersionUpdate);
        assertTrue(ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
        assertEquals(View.INVISIBLE, me.binding.tvRedPointSetting.getVisibility());
        assertEquals(View.GONE, home.binding.tvUnReadMeNum.getVisibility());
    }

    /** A download finishes into its file: the forced-upgrade screen fetches the published APK and hands it to the installer. */
    @Test
    public void upgradeDownloadsApkIntoItsFile() throws Exception {
        UserPart.logIn(server, "13800000041");
        server.publishRelease("3.2.0", "必须升级", true);
        StaticResourceManager.getInstance().preloadConfig("app_android");
        StartPath.waitFor(() -> StaticResourceManager.getInstance().getUpgradeInfo() != null);
        UpgradeInfoItem info = StaticResourceManager.getInstance().getUpgradeInfo();
        AppUpgradeActivity.Companion.start(RuntimeEnvironment.getApplication(), info);
        StartPath.openNext(AppUpgradeActivity.class);
        ((UpgradeDialog) ShadowDialog.getLatestDialog()).binding.tvUpdateNow.performClick();
        Intent install = waitForStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(StoragePaths.getApkDir(), info.fileName);
        try (InputStream served = new URL(info.appUrl).openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }

    /** Analytics: events not sent at once wait in the database; the tenth sends the ten to the server in one batch. */
    @Test
    public void queuedEventsGoOutInOneBatch() throws Exception {
        UserPart.logIn(server, "13800000041");
        DbManager.getInstance().getDaoSession().getEventEntityDao().deleteAll(); // events earlier tests queued (the database outlives a test)
        for (int i = 0; i < 10; i++) {
            FriendEvents.INSTANCE.reportFriendAcceptResult(String.valueOf(i), "已是好友");
        }
        JsonArray[] batch = {null};
        StartPath.waitFor(() -> server.reported("app_trace").stream().map(r -> JsonParser.parseString((String) r.get("apptracestr")).getAsJsonArray())
                .filter(a -> a.size() > 1).peek(a -> batch[0] = a).count() > 0);
        assertEquals(10, batch[0].size());
        StartPath.waitFor(() -> DbManager.getInstance().getDaoSession().getEventEntityDao().count() < 10);
    }

    /** Analytics: events too few for a batch go out with the timer the app starts (App: AnalyticsManager.init), within a minute. */
    @Test
    public void fewQueuedEventsGoOutWithinAMinute() throws Exception {
        UserPart.logIn(server, "13800000041");
        EventEntityDao queue = DbManager.getInstance().getDaoSession().getEventEntityDao();
        queue.deleteAll(); // events earlier tests queued (the database outlives a test)
        for (int i = 0; i < 3; i++) {
            FriendEvents.INSTANCE.reportFriendAcceptResult("计时" + i, "已是好友");
        }
        StartPath.waitFor(() -> queue.count() >= 3);
        java.lang.reflect.Field uploading = app.chat.model.AppMonitor2.class.getDeclaredField("uploading");
        uploading.setAccessible(true);
        StartPath.waitFor(() -> { // the timer skips its tick while another upload is in flight
            try {
                return !uploading.getBoolean(app.chat.model.AppMonitor2.INSTANCE);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        StartPath.waitFor(() -> server.reported("app_trace").stream().map(r -> (String) r.get("apptracestr"))
                .anyMatch(t -> t.contains("计时0") && t.contains("计时1") && t.contains("计时2")));
        // the three sent leave the queue (screens of earlier tests may queue events of their own meanwhile)
        StartPath.waitFor(() -> queue.loadAll().stream().noneMatch(e -> e.content != null && e.content.contains("计时")));
    }

    /** From the start, a connectivity broadcast with the network up shows nothing; losing it shows the no-network banner on home; getting it back hides it. */
    @Test
    public void networkLossShowsBanner() throws Exception {
        HomeActivity home = UserPart.start(server, "13800000041");
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkInfo wifi = cm.getActiveNetworkInfo();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.topBanner == null || home.topBanner.getVisibility() != View.VISIBLE);
        shadowOf(cm).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.topBanner.getVisibility());
        shadowOf(cm).setActiveNetworkInfo(wifi);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.topBanner.getVisibility());
    }

    /** The database keeps the host list, users and queued events across a restart (a new DbManager over the same file). */
    @Test
    public void databaseKeepsDataAcrossRestart() throws Exception {
        UserPart.logIn(server, "13800000041");
        HostUrlSource hosts = new HostUrlSource();
        HostUrlBean[] nav = {null};
        hosts.fetchHostUrl(server.navUrl(), new ResultObserver<HostUrlBean>() {
            @Override
            public void onSuccess(HostUrlBean data) {
                hosts.postForm(data.version, data.navs, new ResultObserver<Object>() {
                    @Override
                    public void onSuccess(Object saved) {
                        nav[0] = data;
                    }

                    @Override
                    public void onApiError(ApiException e) {
                        throw new AssertionError(e);
                    }
                });
            }

            @Override
            public void onApiError(ApiException e) {
                throw new AssertionError(e);
            }
        });
        StartPath.waitFor(() -> nav[0] != null);
        UserInfo me = UserInfo.buildSelf();
        LocalDbUtils.saveUserInfo(me);
        long events = DbManager.getInstance().getDaoSession().getEventEntityDao().count();

        DbManager.getInstance().close();
        DbManager.instance = null;
        ConfigUtils.putConfig(new HashMap<>());
        boolean[] loaded = {false};
        hosts.fetchHostList(new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object ignored) {
                loaded[0] = true;
            }

            @Override
            public void onApiError(ApiException e) {
                throw new AssertionError(e);
            }
        });
        StartPath.waitFor(() -> loaded[0]);
        assertEquals(nav[0].navs.get("week_star"), ConfigUtils.getConfigValue("week_star"));
        assertEquals(me.getNickName(), LocalDbUtils.getUserInfoByUserId(me.getUserId()).getNickName());
        assertEquals(events, DbManager.getInstance().getDaoSession().getEventEntityDao().count());
    }

    /** A new host list is written to the database off the main thread, which only hears that it is stored. */
    @Test
    public void hostListStoredOffMainThread() throws Exception {
        HashMap<String, String> navs = new HashMap<>();
        navs.put("week_star", server.urlOf("week_star"));
        boolean[] saved = {false};
        new HostUrlSource().saveHosts("2", navs, new ResultObserver<Object>() {
            @Override
            public void onSuccess(Object ignored) {
                saved[0] = true;
            }

            @Override
            public void onApiError(ApiException e) {
                throw new AssertionError(e);
            }
        });
        long end = System.currentTimeMillis() + 10_000; // the main looper does not run meanwhile
        while (DbManager.getInstance().getDaoSession().getHostUrlDataDao().count() != 1 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(1, DbManager.getInstance().getDaoSession().getHostUrlDataDao().count());
        assertEquals(server.urlOf("week_star"), DbManager.getInstance().getDaoSession().getHostUrlDataDao().loadAll().get(0).getUrlValue());
        StartPath.waitFor(() -> saved[0]);
    }

    /** The user leaves the app for the phone's home screen: its screens stop (StartPath.launch keeps none of their controllers). */
    static void leaveTheApp() {
        for (Activity screen : new java.util.ArrayList<>(app.core.ActivityLifecycleTracker.activities)) {
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnStop(screen);
        }
    }

    /** From the start, a room call pushed while the app is in the background becomes a notification; its tap opens the app's home (still there) on that room. */
    @Test
    public void pushedRoomCallNotifiesAndRoutes() throws Exception {
        UserPart.start(server, "13800000041");
        String me = SessionManager.getInstance().getUserIdString();
        StartPath.waitFor(() -> me.equals(RongIMClient.getInstance().getCurrentUserId()));
        leaveTheApp();
        LocalImServer.send("-8", Conversation.ConversationType.PRIVATE, me, new BaseSystemMessage(
                "{\"commandId\":100,\"pushType\":2,\"roomId\":800123,\"context\":\"好友邀请你进房\"}".getBytes(StandardCharsets.UTF_8)));
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        StartPath.waitFor(() -> shadowOf(notifications).getNotification(-2) != null);
        Notification call = shadowOf(notifications).getNotification(-2);
        assertEquals("好友邀请你进房", shadowOf(call).getContentText().toString());
        call.contentIntent.send();
        Intent open = waitForStarted();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName()); // home is there behind: the app opens on it
        assertEquals(800123, open.getIntExtra("DATA_ROOM_ID", 0));
    }

    /** From the start, a helper's private message while the app is in the background notifies also when my avatar cannot be loaded (none set). */
    @Test
    public void helperMessageNotifiesWithoutAvatar() throws Exception {
        UserPart.start(server, "13800000041");
        String me = SessionManager.getInstance().getUserIdString();
        assertEquals("", SessionManager.getInstance().getSelfUser().headPic);
        StartPath.waitFor(() -> me.equals(RongIMClient.getInstance().getCurrentUserId()));
        leaveTheApp();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        LocalImServer.send("-8", Conversation.ConversationType.PRIVATE, me, new BaseSystemMessage(
                "{\"commandId\":100,\"pushType\":1}".getBytes(StandardCharsets.UTF_8)));
        StartPath.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
    }

    /** Two private messages while the app is in the background notify apart; the older one's tap still opens its chat. */
    @Test
    public void olderMessageNotificationStillOpensChat() throws Exception {
        UserPart.start(server, "13800000041");
        String me = SessionManager.getInstance().getUserIdString();
        StartPath.waitFor(() -> me.equals(RongIMClient.getInstance().getCurrentUserId()));
        leaveTheApp();
        NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        String push = "{\"commandId\":100,\"pushType\":1}";
        LocalImServer.send("-8", Conversation.ConversationType.PRIVATE, me, new BaseSystemMessage(push.getBytes(StandardCharsets.UTF_8)));
        StartPath.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification older = shadowOf(notifications).getAllNotifications().get(0);
        LocalImServer.send("-8", Conversation.ConversationType.PRIVATE, me, new BaseSystemMessage(push.getBytes(StandardCharsets.UTF_8)));
        StartPath.waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 2);
        older.contentIntent.send();
        Intent open = waitForStarted();
        assertEquals(ChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("-8", open.getStringExtra("DATA_USER_ID"));
    }

    /** The find-CP tab shows a stranger the server offers; the CP button applies to be their friend. */
    @Test
    public void findCpShowsCandidateAndApplies() throws Exception {
        UserPart.logIn(server, "13800000041");
        String other = StartPath.tokenFor(server, "13800000042");
        String name = StartPath.post(server.urlOf("user_self"), "token=" + other).getJSONObject("dataInfo").getString("nickName");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.binding.rlFindCp.performClick();
        HomeFindCpFragment findCp = (HomeFindCpFragment) home.tabs[1];
        // The day's applies left arrive apart from the candidates; a tap before them only offers membership.
        RoomPart.waitFor(() -> name.equals(findCp.binding.userNameText.getText().toString()) && findCp.applyCount > 0);
        findCp.binding.cpImage.performClick();
        String me = SessionManager.getInstance().getUserIdString();
        StartPath.waitFor(() -> applicants(other).contains("\"userId\":" + me));
    }

    /**
     * The find-CP cards, opened while no stranger is about, get the later sign-ups appended a minute on; past
     * the blank cards, on a later one, the user switches the sex filter: the fresh batch starts at its first card,
     * and the CP button applies to that user.
     */
    @Test
    public void findCpSexSwitchStartsAtFirstCard() throws Exception {
        UserPart.logIn(server, "13800000041");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        home.binding.rlFindCp.performClick();
        HomeFindCpFragment findCp = (HomeFindCpFragment) home.tabs[1];
        RoomPart.waitFor(() -> findCp.users != null && findCp.users.size() == 10 && findCp.applyCount > 0); // blank cards
        String[] others = {StartPath.tokenFor(server, "13800000042"), StartPath.tokenFor(server, "13800000043"),
                StartPath.tokenFor(server, "13800000044")};
        ((UserListPresenter) findCp.presenter).lastLoadTime -= 60_000; // a minute on, the next card loads more
        findCp.binding.cpImage.performClick();
        RoomPart.waitFor(() -> findCp.users.size() == 13);
        while (findCp.currentIndex < 10) {
            assertTrue(findCp.users.get(findCp.currentIndex).getUserId() <= 0); // only blank cards are passed
            int next = findCp.currentIndex + 1;
            findCp.binding.cpImage.performClick();
            RoomPart.waitFor(() -> findCp.layoutManager.getSelectedPosition() == next); // the card has glided in
        }
        TextView otherSex = findCp.binding.femaleText.isSelected() ? findCp.binding.maleText : findCp.binding.femaleText;
        UserPart.tap(otherSex);
        RoomPart.waitFor(() -> !findCp.loading && findCp.users.size() == 10);
        findCp.binding.cpImage.performClick();
        String me = "\"userId\":" + SessionManager.getInstance().getUserIdString();
        StartPath.waitFor(() -> applicants(others[0]).contains(me) || applicants(others[1]).contains(me)
                || applicants(others[2]).contains(me));
    }

    /** The applications waiting for the account of token, as the server lists them (JSON text). */
    String applicants(String token) {
        try {
            return StartPath.post(server.urlOf("friend_apply_goods_list"), "token=" + token).get("dataInfo").toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Pictures: a photo picked from the album to send in a room (RoomSendMessageSlice.sendPicture: pick mode 1
     * through the camera/album dialog) is previewed (PicPreviewActivity) and handed back once sent from there.
     */
    @Test
    @Config(shadows = DecodedMimeType.class)
    public void pickedPhotoIsPreviewedThenHandedBack() throws Exception {
        UserPart.logIn(server, "13800000041");
        File photo = albumPhoto();
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().visible().get();
        CropRequest.CropRequestBuilder builder = CropRequest.CropRequestBuilder.create(screen);
        builder.mode = 1;
        builder.allowFreeCrop = false;
        File[] handed = {null};
        AppUtils.showImagePickDialog(builder, new CropRequest.CropCallback() {
            @Override
            public void onFileReady(String path, File file) {
                handed[0] = file;
            }

            @Override
            public void onFailure(Throwable error) {
                throw new AssertionError(error);
            }
        });
        pickFromAlbum(screen, photo);
        Intent preview = waitForStarted();
        assertEquals(photo.getPath(), preview.getStringExtra(PicPreviewActivity.DATA_FILE_PATH));
        assertNull("handed back before the preview was sent", handed[0]);
        PicPreviewActivity previewed = Robolectric.buildActivity(PicPreviewActivity.class, preview).setup().get();
        previewed.binding.tvSend.performClick();
        shadowOf(screen).receiveResult(preview, shadowOf(previewed).getResultCode(), shadowOf(previewed).getResultIntent());
        StartPath.waitFor(() -> handed[0] != null);
        assertEquals(photo.getPath(), handed[0].getPath());
    }

    /**
     * Pictures: a new avatar picked from the album is cropped round and square (the crop screen, uCrop's, is not in
     * this build: its answer, the cropped file, is given here), handed back and uploaded; the server keeps the crop.
     */
    @Test
    @Config(shadows = DecodedMimeType.class)
    public void avatarIsCroppedThenUploaded() throws Exception {
        UserPart.logIn(server, "13800000041");
        File photo = albumPhoto();
        EditUserInfoActivity edit = Robolectric.buildActivity(EditUserInfoActivity.class).setup().visible().get();
        ProfileEditFragment page = (ProfileEditFragment) edit.getSupportFragmentManager().findFragmentById(R.id.fl_rootView);
        page.binding.userPicLayout.performClick();
        pickFromAlbum(edit, photo);
        Intent crop = waitForStarted();
        assertEquals("com.yalantis.ucrop.UCropActivity", crop.getComponent().getClassName());
        assertTrue(crop.getBooleanExtra("com.yalantis.ucrop.CircleDimmedLayer", false));
        assertEquals(1f, crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0) / crop.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0), 0);
        Uri out = crop.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        byte[] cropped = Files.readAllBytes(photo.toPath());
        Files.write(new File(out.getPath()).toPath(), cropped);
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out));
        StartPath.waitFor(() -> SessionManager.getInstance().getTag() != null && !SessionManager.getInstance().getTag().isEmpty());
        try (InputStream kept = new URL(server.baseUrl() + "/files/" + SessionManager.getInstance().getTag()).openStream()) {
            assertArrayEquals(cropped, kept.readAllBytes());
        }
    }

    /** Pictures: the photo on someone's profile opens in the image viewer (BigImageActivity), loaded from the server. */
    @Test
    public void profilePhotoOpensInViewer() throws Exception {
        UserPart.logIn(server, "13800000041");
        String name = uploadedAlbumPhoto();
        String other = StartPath.tokenFor(server, "13800000043");
        int otherId = StartPath.post(server.urlOf("user_self"), "token=" + other).getJSONObject("dataInfo").getInt("userId");
        StartPath.post(server.urlOf("user_update_attr"), "token=" + other + "&user_attr=" + URLEncoder.encode("{\"3\":\"" + name + "\"}", "UTF-8"));
        AppCompatActivity from = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RoomNavigator.openUserDetail(from, otherId, 0);
        UserDetailActivity detail = (UserDetailActivity) StartPath.openNext(UserDetailActivity.class);
        UserDetailFragment page = (UserDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        RoomPart.waitFor(() -> page.userDetail != null && page.getView().findViewById(R.id.iv_pic) != null);
        page.getView().findViewById(R.id.iv_pic).performClick();
        BigImageActivity viewer = (BigImageActivity) StartPath.openNext(BigImageActivity.class);
        assertEquals(server.urlOf("image_url") + name, viewer.imageUrl);
        RoomPart.waitFor(() -> viewer.binding.loadingLayout.getVisibility() == View.GONE);
        Drawable shown = viewer.binding.picView.getDrawable();
        assertEquals(4f / 3, (float) shown.getIntrinsicWidth() / shown.getIntrinsicHeight(), 0.01f); // the 40x30 photo, not the square art shown when loading fails
    }

    /** The album photo uploaded as a picture (UserApi2.uploadPicture); the name the server keeps it under. */
    static String uploadedAlbumPhoto() throws Exception {
        String[] name = {null};
        UserApi2.uploadPicture(1, albumPhoto(), new BeanObserver<String>() {
            @Override
            public void onSuccess(String stored) {
                name[0] = stored;
            }

            @Override
            public void onApiError(ApiException e) {
                throw new AssertionError(e);
            }
        });
        StartPath.waitFor(() -> name[0] != null);
        return name[0];
    }

    /** A photo in the album (a small PNG), the storage permissions granted. */
    static File albumPhoto() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return photo;
    }

    /** Chooses 从相册 in the camera/album dialog on screen; the system picker answers with photo. */
    static void pickFromAlbum(Activity screen, File photo) throws Exception {
        StartPath.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ListDialog);
        ListDialog source = (ListDialog) ShadowDialog.getLatestDialog();
        source.listView.performItemClick(null, source.hasHeader ? 2 : 1, 0);
        Intent pick = waitForStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** The next Activity intent the app started, waiting for it. */
    static Intent waitForStarted() throws InterruptedException {
        Intent[] next = {null};
        StartPath.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
