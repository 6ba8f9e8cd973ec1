package com.branebex.kuoquan.main.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import io.reactivex.functions.Consumer;

import app.gift.GoodsManager;
import app.gift.PackageManager2;
import app.level.LevelUtils;
import app.api.ActivityApi;
import app.binding.DialogShareSelectBinding;
import app.binding.WebViewBinding;
import app.config2.ConfigUtils;
import app.dialog2.BaseDialog;
import app.dialog4.ShareDialog;
import app.dialog4.ShareImageSelectDialog;
import app.dialog6.RechargeDialog2;
import app.login.QqManager;
import events.NewGiftStateEvent;
import app.service.ImChatMessageBridge;
import app.session.SessionManager;
import app.stats.RoomJoinReporter;
import app.util.AppInfo;
import app.util.AppUtils;
import app.util.ColorUtils;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.NetworkType;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.ToastHelper;
import app.wechat.WeChatHelper;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.view.CustomWebView;
import com.google.gson.JsonSyntaxException;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The inner WebClient and ChromeClient are non-static, so they read binding and the fields below
 * directly.
 */
public class WebViewActivity extends BaseActivity<WebViewBinding> {
    public static final String LOG_TAG = "WebViewActivity_";

    /**
     * Intent extra keys: EXTRA_URL is required, and EXTRA_PARAMS must hold a HashMap<String,
     * String> because initViews casts it to one.
     */
    public static final String EXTRA_TITLE = "DATA_TITLE";
    public static final String EXTRA_URL = "DATA_URL";
    public static final String EXTRA_PARAMS = "DATA_PARAMS";
    public static final String EXTRA_IS_SCREEN = "DATA_IS_SCREEN";
    /**
     * Keeps the Intent title; ChromeClient shows the page's own title only while this is empty.
     */
    public String title = "";
    public String url = "";
    /**
     * Extra key/value pairs from the Intent, appended after the common params; null when the extra
     * is absent.
     */
    public HashMap<String, String> params;

    /**
     * scrollY is the running total the scroll callback adds to; alpha is the last value applied,
     * which lets the callback skip updates once the bar is fully opaque.
     */
    public int scrollY;
    public float alpha;
    /**
     * Scroll distance in px over which the top bar fades in; e.g. if 90dp is 270px, scrollY 135
     * gives alpha 0.5.
     */
    public static final float SCROLL_FADE_DISTANCE = ScreenUtils.dpToPx(90.0F);

    @Override
    public WebViewBinding createBinding() {
        return WebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Without an Intent there is no URL to show.
        if (getIntent() == null) {
            finish();
            return;
        }
        // Share and login helpers are attached only for a logged-in session, but onDestroy
        // releases them in every case.
        if (SessionManager.getInstance().hasToken()) {
            WeChatHelper.getInstance().attachContext(this);
            QqManager.getInstance().init(this);
        }

        // Full-screen mode hides the toolbar and draws under the status bar; otherwise the toolbar
        // shows a right-side text button that finishes the activity.
        boolean isScreen = getIntent().getBooleanExtra(EXTRA_IS_SCREEN, false);
        if (isScreen) {
            binding.toolbar.setVisibility(View.GONE);
            applyStatusBarStyle(105);
            binding.rootLayout.setFitsSystemWindows(false);
        } else {
            binding.toolbar.setVisibility(View.VISIBLE);
            applyStatusBarStyle(108);
            binding.rootLayout.setFitsSystemWindows(true);
            binding.toolbar.setRightText("关闭", new Consumer<View>() {
                @Override
                public void accept(View view) throws Exception {
                    finish();
                }
            });
        }


        // A missing or empty URL finishes the activity before the WebView is touched; the toolbar
        // has already been set up by then.
        url = getIntent().getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        if (url.startsWith("www.")) {
            url = "http://" + url;
        }
        // With no Intent title, ChromeClient.onReceivedTitle fills the toolbar from the page
        // instead.
        title = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(title)) {
            binding.toolbar.setTitle(title);
        }

        // Unchecked cast: a null extra leaves params null, which buildCommonParams skips, while a
        // non-HashMap value throws ClassCastException here.
        Serializable params = getIntent().getSerializableExtra(EXTRA_PARAMS);
        this.params = (HashMap<String, String>) params;

        // The clients are set before loadUrl, so the first navigation already goes through them.
        binding.webView.setWebViewClient(new WebClient());
        binding.webView.setWebChromeClient(new ChromeClient());
        WebSettings settings = binding.webView.getSettings();
        // JavaScript must be on for onEvent's "javascript:appcb()" call to run; LOAD_NO_CACHE
        // sends every load to the network.
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true); //设置可以访问文件
        settings.setTextZoom(100);
        // File access is allowed, but file URLs may not read other files or other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setSavePassword(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // HTTPS pages will not load HTTP subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // The transparent background lets the layout behind show through until the page paints.
        binding.webView.setBackgroundColor(getResources().getColor(R.color.c_transparent)); // 设置背景色
        binding.webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
        // Only the loaded URL carries the common params; the url field stays without them.
        binding.webView.loadUrl(appendParams(url));

        // Parses the Intent URL, not the appended one, with isInit true; this is the only call
        // that applies del_nav.
        parseUrlParams(true, url);
    }

    /**
     * Reads the query of url to set up the toolbar: del_nav=1 turns on the overlay (at init only),
     * an empty backImg hides the right text, mc sets the menu label, and mp names a config key
     * opened in another WebView on tap. E.g. "?mc=Rules&mp=rule_url" shows "Rules", and a tap
     * opens ConfigUtils.getConfigValue("rule_url").
     */
    public final void parseUrlParams(boolean isInit, String url) {
        Map<String, String> params = new HashMap<>();
        HttpUrl parse = HttpUrl.parse(url);
        // HttpUrl.parse returns null for non-http(s) strings, so such URLs only hide the menu and
        // leave the right text as it was.
        if (parse == null) {
            binding.toolbar.hideMenuText();
            return;
        }
        Set<String> names = parse.queryParameterNames();
        // For a repeated name, queryParameter gives the first value; a valueless name such as
        // "?flag" is stored as "", which TextUtils.isEmpty treats as absent.
        for (String name : names) {
            String value = parse.queryParameter(name);
            params.put(name, value == null ? "" : value);
        }
        //nav
        String navStyle = params.get("del_nav");
        if (isInit) {
            applyNavStyle(navStyle);
        }

        // Only presence matters; the value of backImg is never used.
        String backImg = params.get("backImg");
        if (TextUtils.isEmpty(backImg)) {
            binding.toolbar.hideRightText();
        }

        //navBtn
        String mc = params.get("mc");
        // A page without mc hides the menu, so a label set earlier (for example by canShare)
        // disappears when the next page finishes.
        if (TextUtils.isEmpty(mc)) {
            binding.toolbar.hideMenuText();
            return;
        }
        // mp may be null; it is looked up in config only when the menu is tapped.
        String mp = params.get("mp");
        binding.toolbar.setMenuText(mc, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                RoomNavigator.openWebView(WebViewActivity.this, ConfigUtils.getConfigValue(mp));
            }
        });

    }

    /**
     * Opens the initial url field, not the page now shown; FLAG_ACTIVITY_NEW_TASK starts the
     * browser in its own task.
     */
    public final void openInBrowser() {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the VIEW intent.
            ToastHelper.showShort("手机未安装其他浏览器");
        }
    }

    /**
     * Acts only on "1"; null or any other value leaves the layout alone. The web area is stretched
     * up to the toolbar's top so the page draws behind a toolbar that starts transparent and fades
     * in as the page scrolls.
     */
    public final void applyNavStyle(String navStyle) {
        if (navStyle == null) {
            return;
        }
        if (!"1".equals(navStyle)) {
            return;
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlWebview.getLayoutParams();
        // Replaces "below the toolbar" with "aligned to its top", so the web area starts where the
        // toolbar does.
        layoutParams.removeRule(RelativeLayout.BELOW);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, binding.toolbar.getId());

        binding.topStatusBar.setVisibility(View.VISIBLE);
        binding.rootLayout.setFitsSystemWindows(false);
        applyStatusBarStyle(105);

        // scrollY is 0 at start, so the bar begins fully transparent.
        alpha = scrollY / SCROLL_FADE_DISTANCE;
        binding.topStatusBar.setAlpha(alpha);
        binding.toolbar.setToolBarAlpha(alpha);
        binding.toolbar.setTitleAlpha(alpha);

        // Each callback adds y to scrollY and clamps the ratio at 1; e.g. scrollY at twice the
        // fade distance gives 2, clamped to 1.
        binding.webView.setOnScrollChangedCallback(new CustomWebView.OnScrollChangedCallback() {
            @Override
            public void onScrollChanged(int x, int y) {
                scrollY += y;

                float alpha = scrollY / SCROLL_FADE_DISTANCE;
                if (alpha > 1) alpha = 1f;

                // When both the new and the last applied alpha are 1, the views are already opaque
                // and are not touched again.
                if (alpha >= 1f && WebViewActivity.this.alpha >= 1f) {
                    return;
                }

                binding.topStatusBar.setAlpha(alpha);
                binding.toolbar.setToolBarAlpha(alpha);
                binding.toolbar.setTitleAlpha(alpha);
                // Stores the applied value for the opacity check on the next callback.
                WebViewActivity.this.alpha = alpha;
            }
        });
    }

    public final String appendParams(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        StringBuilder sb;
        if (url.contains("?")) {
            sb = new StringBuilder(url).append("&");
        } else {
            sb = new StringBuilder(url).append("?");
        }
        sb.append(buildCommonParams());
        return sb.toString();
    }

    /**
     * Returns either "_at=3" alone or the full common set followed by the Intent params, each of
     * which starts with "&"; e.g. params {k: v} gives "user_id=…&_t=200&…&_token=T&k=v". Values
     * are joined as they are.
     */
    public final String buildCommonParams() {
        StringBuilder sb = new StringBuilder();
        // sb is built first but used only in the full branch.
        if (params != null) {
            for (String key : params.keySet()) {
                sb.append("&").append(key).append("=").append(params.get(key));
            }
        }
        int wealth = LevelUtils.getWealthScore(SessionManager.getInstance().getUserLevels());
        // The privacy page, and any page off the app's own hosts (the config's), get no user or session params
        if (!TextUtils.isEmpty(url) && (url.contains(AppUtils.getStringRes(R.string.url_private_agree)) || !ConfigUtils.isConfigOrigin(url))) {
            // This short branch drops the Intent params too, so such pages receive only _at=3.
            return "_at=3";
        }
        // Fixed client markers, followed by app version, OS name, current network type name and
        // channel.
        String _v = "_t=200&" +
                "_v=30010&" +
                "_app=3&" +
                "_s_v=" + AppInfo.getVersionName() + "&" +
                "_s_n=" + AppInfo.getOsName() + "&" +
                "_net=" + NetworkType.current.name() + "&" +
                "_c=" + AppUtils.getChannelName();
        // User id, client block, wealth, current time in ms and session token, joined by "&";
        // _time differs on each call.
        String common = "user_id=" + UserInfo.buildSelf().getUserId() + "&"
                + _v + "&"
                + "_at=3" + "&"
                + "wealth=" + wealth + "&"
                + "_time=" + System.currentTimeMillis() + "&"
                + "_token=" + SessionManager.getInstance().getToken();

        return common + sb;
    }

    /**
     * Walks back through page history first; only a page with no history lets the activity handle
     * back. The chilli "back" handler also comes here.
     */
    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed first; the helpers are then released even when initViews never
        // attached them because there was no token.
        binding.webView.destroy();
        WeChatHelper.getInstance().unregister();
        QqManager.getInstance().release();
        super.onDestroy();
    }

    public class WebClient extends WebViewClient {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load without asking the user.
            handler.cancel();
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            // isInit false keeps del_nav from being applied again, while mc and backImg follow
            // each finished page.
            parseUrlParams(false, url);
            Logger.d(LOG_TAG, "onPageFinished url:" + url + "  webView.getTitle() = " + binding.webView.getTitle());
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.d(LOG_TAG, "onPageStarted url:" + url);
            super.onPageStarted(view, url, favicon);
        }

        /**
         * Always returns true, so the WebView never navigates on its own; plain URLs are reloaded
         * through loadUrl without the common params.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.d(LOG_TAG, "shouldOverrideUrlLoading url:" + url);
            // Payment schemes go to external apps; the status number picks the install toast, and
            // openExternalApp finishes this activity afterwards.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                openExternalApp(url, 3);
                return true;
            } else if (url.startsWith("weixin://wap/pay?")) {
                openExternalApp(url, 2);
                return true;
            } else if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")) {
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", url);
                view.loadUrl(url, extraHeaders);
                return true;
            } else if (url.startsWith("chilli://")) {
                // chilli:// 为 H5 调用原生功能的协议，后面是 URL 编码的 JSON
                // Only the app's own pages (on the config's hosts) may call the app, not a site the view went on to
                if (!ConfigUtils.isConfigOrigin(view.getUrl())) {
                    // view.getUrl() is the page that issued the link; commands from any other page
                    // are dropped silently.
                    return true;
                }
                String paramStr = url.replace("chilli://", "");
                try {
                    Map<String, Object> map = JsonUtil.fromJson(URLDecoder.decode(paramStr, "UTF-8"), Map.class);
                    if (map == null) {
                        return true;
                    }
                    String handle = (String) map.get("handler");
                    // A null handler becomes "", so the switch cannot throw; unknown names fall
                    // through and the link is still consumed.
                    switch (handle == null ? "" : handle) {
                        case "back": {
                            onBackPressed();
                            return true;
                        }
                        case "recharge": {
                            RechargeDialog2.showOnCurrentActivity();
                            return true;
                        }
                        case "login": {
                            AppUtils.startPhoneLogin();
                            return true;
                        }
                        case "share": {
                            // params is written back to JSON and read again as a Map so its fields
                            // can be looked up by name.
                            Object params = map.get("params");
                            String json = JsonUtil.toJson(params);
                            Map<String, Object> map2 = JsonUtil.fromJson(json, Map.class);
                            Object shareUrl = map2.get("url");
                            // A non-string url throws ClassCastException at this cast, caught
                            // below; an empty url opens the default ShareDialog.
                            if (TextUtils.isEmpty((String) shareUrl)) {
                                BaseDialog<DialogShareSelectBinding> dialog = new ShareDialog(WebViewActivity.this);
                                dialog.show();
                                return true;
                            }
                            String title = (String) map2.get("title");
                            String desc = (String) map2.get("desc");

                            String content = desc + "链接地址:" + shareUrl;
                            BaseDialog<DialogShareSelectBinding> dialog
                                    = new ShareDialog(WebViewActivity.this, title, desc, (String) shareUrl, content);
                            dialog.show();
                            return true;
                        }
                        case "room": {
                            // Stores the entry source in the static RoomJoinReporter.joinRoomFrom
                            // field, where the room-join reporting reads it.
                            RoomJoinReporter.JoinRoomFrom joinRoomFrom = RoomJoinReporter.JoinRoomFrom.H5_WEB_ROOM;
                            RoomJoinReporter.joinRoomFrom = joinRoomFrom;
                            Object params = map.get("params");
                            String json = JsonUtil.toJson(params);
                            Map<String, Object> map2 = JsonUtil.fromJson(json, Map.class);
                            Object roomId = map2.get("roomId");
                            // Without a roomId the command is consumed and nothing opens.
                            if (TextUtils.isEmpty((String) roomId)) {
                                return true;
                            }
                            RoomJoinReporter.joinRoomFrom = joinRoomFrom;
                            RoomNavigator.enterRoomByCode(WebViewActivity.this, (String) roomId, 0, "");
                            return true;
                        }
                        case "personal": {
                            Object params = map.get("params");
                            String json = JsonUtil.toJson(params);
                            Map<String, Object> map2 = JsonUtil.fromJson(json, Map.class);
                            Object obj = map2.get("userId");
                            if (TextUtils.isEmpty((String) obj)) {
                                return true;
                            }
                            try {
                                // A NumberFormatException from parsing userId shows the data_error
                                // toast instead of propagating.
                                RoomNavigator.openUserDetail(WebViewActivity.this, ColorUtils.parseInt((String) obj), 13);
                            } catch (NumberFormatException e) {
                                ToastHelper.showShortResource(R.string.data_error);
                            }
                            return true;
                        }
                        case "receive_goods": {
                            PackageManager2.getInstance().reloadPackages(false);
                            return true;
                        }
                        case "newComersPack": {
                            // Marks the session's shared gift-state bean and posts
                            // NewGiftStateEvent so subscribers refresh; with no state in the
                            // session nothing happens.
                            PartnerNewGiftStateBean partnerGiftState = SessionManager.getInstance().getPartnerGiftState();
                            if (partnerGiftState != null) {
                                partnerGiftState.state = 2;
                                EventBus.getDefault().post(new NewGiftStateEvent());
                            }
                            return true;
                        }
                        case "canShare": {
                            // The label opens the initial URL in an external browser; the next
                            // parseUrlParams run replaces it or hides it.
                            binding.toolbar.setMenuText("跳转", new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    openInBrowser();
                                }
                            });
                            return true;
                        }
                        case "refreshRechargeState2009": {
                            // Refreshes the task red dot and reloads the packages.
                            ActivityApi.checkTaskRedDot();
                            PackageManager2.getInstance().reloadPackages(false);
                            return true;
                        }
                        case "addBag": {
                            Object params = map.get("params");
                            String json = JsonUtil.toJson(params);
                            Map<String, Object> map2 = JsonUtil.fromJson(json, Map.class);
                            // Adds goods only when the id matches a known item and goodsNum is
                            // non-empty; any other input is ignored.
                            Object goodsId_o = map2.get("goodsId");
                            if (TextUtils.isEmpty((String) goodsId_o)) {
                                return true;
                            }
                            GoodsItemBean goods = GoodsManager.getInstance().findGoods(ColorUtils.parseInt((String) goodsId_o));
                            if (goods != null) {
                                Object num = map2.get("goodsNum");
                                if (!TextUtils.isEmpty((String) num)) {
                                    PackageManager2.getInstance().addPackage(goods, ColorUtils.parseInt((String) num));
                                }
                            }


                            return true;
                        }
                        case "shareImg": {
                            Object params = map.get("params");
                            String json = JsonUtil.toJson(params);
                            Map<String, Object> map2 = JsonUtil.fromJson(json, Map.class);
                            // The image path and source id go to a share dialog with the more,
                            // link and QR-code options hidden.
                            String img = (String) map2.get("img");
                            String id_hash_code = (String) map2.get("id_hash_code");

                            ShareImageSelectDialog shareImageSelectDialog = ShareImageSelectDialog.create(WebViewActivity.this);
                            shareImageSelectDialog.setSourceId(id_hash_code);
                            shareImageSelectDialog.setImagePath(img);
                            shareImageSelectDialog.hideMoreItem();
                            shareImageSelectDialog.hideLinkItem();
                            shareImageSelectDialog.hideQrCode();
                            shareImageSelectDialog.show();

                            return true;
                        }
                        case "message": {
                            Object params = map.get("params");
                            String json = JsonUtil.toJson(params);
                            Map<String, Object> map2 = JsonUtil.fromJson(json, Map.class);
                            // Sends msg through the bridge, using the current time in ms as the
                            // message id and again as its time.
                            String msg = (String) map2.get("msg");

                            ImChatMessageBridge.INSTANCE.sendMessage(
                                    String.valueOf(System.currentTimeMillis()),
                                    msg,
                                    System.currentTimeMillis(),
                                    null
                            );

                            return true;
                        }
                    }
                    return true;
                } catch (UnsupportedEncodingException | ClassCastException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    return true;
                }
            } else {
                // Every other URL loads in this view.
                binding.webView.loadUrl(url);
            }
            return true;
        }

        /**
         * Opens url with ACTION_VIEW; if no app handles it, status 2 shows please_install_weChat,
         * status 3 shows please_install_alipay, and any other status shows nothing.
         */
        public final void openExternalApp(String url, int status) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                switch (status) {
                    case 2: {
                        ToastHelper.showShort(AppUtils.getStringRes(R.string.please_install_weChat));
                        break;
                    }
                    case 3: {
                        ToastHelper.showShort(AppUtils.getStringRes(R.string.please_install_alipay));
                        break;
                    }
                }

            } finally {
                // Finishes the activity whether the launch succeeded or failed.
                finish();
            }
        }
    }

    public class ChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides; any lower value shows it again and updates it, so each new
            // load brings the bar back.
            if (newProgress == 100) {
                binding.progressBar.setVisibility(View.GONE);
            } else {
                if (binding.progressBar.getVisibility() == View.GONE) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
                binding.progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.d(LOG_TAG, "onReceivedTitle:" + title);
            // The page title is used only when no Intent title was given, and an empty page title
            // is ignored.
            if (TextUtils.isEmpty(WebViewActivity.this.title) && !TextUtils.isEmpty(title)) {
                binding.toolbar.setTitle(title);
            }
        }
    }

    /**
     * Marker event with no data; receiving it runs the page's appcb().
     */
    public static class CallbackEvent {

    }

    /**
     * Static, so any code can trigger the script without a reference to the activity; only
     * registered subscribers receive it.
     */
    public static void postCallbackEvent() {
        EventBus.getDefault().post(new CallbackEvent());
    }

    /**
     * Delivered on the main thread because WebView calls must be made there. It calls the page's
     * global appcb(), and any Throwable is swallowed so a failed call never reaches the caller.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CallbackEvent callbackEvent) {
        try {
            binding.webView.loadUrl("javascript:appcb()");
        } catch (Throwable ignored) {
        }
    }

}
