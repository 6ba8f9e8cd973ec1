package com.branebex.kuoquan.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.branebex.kuoquan.base.db.bean.HostUrlBean;
import com.branebex.kuoquan.base.request.exception.ApiException;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.api.UserApi;
import app.config2.ConfigUtils;
import app.dialog3.RiskStatementDialog;
import app.util.SpUtils;
import devserver.DevServer;
import observer.ResultObserver;

/** What the start-path tests share: the server stand-in, the nav list, waiting, logging in. */
public final class StartPath {
    private StartPath() {
    }

    /** Runs main-thread work (posted by Rx and the server calls) until cond holds, at most 60 s (a busy machine is slow). */
    public static void waitFor(BooleanSupplier cond) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (!cond.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user agreed to the user agreement and the privacy policy earlier (the dialog's own key). */
    public static void agreed() {
        SpUtils.getInstance().putBoolean(RiskStatementDialog.ADOPT_KEY, true);
    }

    /** Asks the server for the nav list through the app's own call and keeps it in ConfigUtils; then the global config, stored as after an earlier start. */
    public static void loadNav(DevServer server) throws InterruptedException {
        final HostUrlBean[] nav = {null};
        UserApi.getHostUrl(server.navUrl(), "", new ResultObserver<HostUrlBean>() {
            @Override
            public void onSuccess(HostUrlBean data) {
                nav[0] = data;
            }

            @Override
            public void onApiError(ApiException e) {
                throw new AssertionError("nav: " + e.getCode());
            }
        });
        waitFor(() -> nav[0] != null);
        ConfigUtils.putConfig(nav[0].navs);
        // a login reads the stored global config (GiftPackManager.loadStagePacks)
        app.goods.StaticResourceManager.getInstance().preloadConfig("global");
        waitFor(() -> !app.cache.DbManager.getInstance().getDaoSession().getGlobalItemBeanDao().loadAll().isEmpty());
    }

    /** A token of an account of the server, the way a phone login gets one (code, then login). */
    public static String tokenFor(DevServer server, String phone) throws Exception {
        post(server.urlOf("send_mobile_code"), "mobile=" + phone);
        JSONObject answer = post(server.urlOf("login_third"),
                "type=7&id=" + URLEncoder.encode("mobile=" + phone + "&code=" + server.smsCode(phone), "UTF-8"));
        return answer.getJSONObject("dataInfo").getString("token");
    }

    /** The accounts of a token, as the server lists them (JSON array text). */
    public static String accountsOf(DevServer server, String token) throws Exception {
        return post(server.urlOf("user_self_list"), "token=" + token).getJSONArray("dataInfo").toString();
    }

    /** POSTs form to url; the answer's JSON. */
    public static JSONObject post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The next Activity the app started, built and shown the way Android would. */
    public static Activity openNext(Class<? extends Activity> expected) throws InterruptedException {
        final Intent[] next = {null};
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        if (!expected.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("opened " + next[0].getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, next[0]).setup().visible().get();
    }

    /**
     * The app as a user starts it: the launcher, its agreement (agreed), the phone login with the code the server sent; the home
     * screen, with the user's own info loaded.
     */
    public static com.branebex.kuoquan.main.activity.HomeActivity launch(DevServer server, String phone) throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Robolectric.buildActivity(com.branebex.kuoquan.login.activity.SplashActivity.class, launch).setup().visible();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS); // the agreement shows 300 ms after the launch
        waitFor(() -> shown(RiskStatementDialog.class) != null);
        shown(RiskStatementDialog.class).findViewById(com.branebex.kuoquan.R.id.id_tv_confirm).performClick();
        com.branebex.kuoquan.login.activity.PhoneLoginActivity_A login =
                (com.branebex.kuoquan.login.activity.PhoneLoginActivity_A) openNext(com.branebex.kuoquan.login.activity.PhoneLoginActivity_A.class);
        resourcesRetried(server);
        bindphone.PhoneLoginFragment phonePage = (bindphone.PhoneLoginFragment) login.bindModel;
        phonePage.binding.viewLoginAgree.binding.ivAgreeSelect.performClick();
        phonePage.binding.idEtInputPhoneNum.setText(phone);
        phonePage.binding.tvGetCode.performClick();
        waitFor(() -> login.binding.viewPager.getCurrentItem() == 1);
        ((bindphone.BindPhoneLoginCodeFragment) login.codePresenter).binding.inputContent.setText(server.smsCode(phone));
        com.branebex.kuoquan.main.activity.HomeActivity home = (com.branebex.kuoquan.main.activity.HomeActivity) openNext(com.branebex.kuoquan.main.activity.HomeActivity.class);
        waitFor(() -> app.session.SessionManager.getInstance().selfUser != null);
        imConnected();
        giftsLoaded();
        return home;
    }

    /**
     * Waits until the gift list is read against the goods, as a user on home has it a moment later: a room entered while
     * the goods or the gifts were still being stored builds its gift panel, which reads the list once, with no gifts.
     */
    static void giftsLoaded() throws InterruptedException {
        waitFor(() -> app.gift.GoodsManager.getInstance().findGoods(101) != null && !app.gift.GiftPanelManager.getInstance().loading
                && app.gift.GiftPanelManager.getInstance().getGiftInfo(101, 1) != null);
    }

    /**
     * Waits until the IM the app connects after a login (its token asked from the server first) is connected as the
     * logged-in user, as a user on home has it a moment later: a room or a chat entered before refuses the user
     * (进入房间失败:1033001, the IM's not-connected code).
     */
    public static void imConnected() throws InterruptedException {
        waitFor(() -> app.session.SessionManager.getInstance().selfUser != null && app.session.SessionManager.getInstance().getUserIdString()
                .equals(io.rong.imlib.RongIMClient.getInstance().getCurrentUserId()));
    }

    /**
     * After a first start: the host's nav list is in use; if the splash asked for the static resources by the bundled one
     * (whose hosts are not reached here) rather than the host's, the clock moves on to the app's retry, which asks the host's.
     */
    public static void resourcesRetried(DevServer server) throws InterruptedException {
        app.goods.StaticResourceManager res = app.goods.StaticResourceManager.getInstance();
        waitFor(() -> {
            boolean hostList = server.urlOf("login_third").equals(ConfigUtils.getConfigValue("login_third"));
            if (hostList && res.retryCount == 1 && res.handler.hasMessages(app.goods.StaticResourceManager.MSG_RETRY)) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(app.goods.StaticResourceManager.RETRY_DELAY_MS, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            return hostList && (res.retryCount > 1 || !app.cache.DbManager.getInstance().getDaoSession().getGlobalItemBeanDao().loadAll().isEmpty());
        });
    }

    /** The dialog of that type being shown (another may show over it), or null. */
    public static <T> T shown(Class<T> type) {
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }
}
