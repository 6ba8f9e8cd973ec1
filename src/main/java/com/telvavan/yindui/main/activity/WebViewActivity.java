package com.telvavan.yindui.main.activity;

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

import androidx.annotation.Nullable;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.bussinessModel.api.bean.PartnerNewGiftStateBean;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.main.view.CustomWebView;
import com.google.gson.JsonSyntaxException;
import com.telvavan.yindui.userCenter.activity.MyWalletActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import app.config2.ConfigUtils;

import manager.GoodsManager;
import manager.UserInfoManager;

import callback.ClickConsumer;

import wealth.WealthUtil;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import event.PartnerGiftEvent;

import utils.AppStateUtil;
import utils.DensityUtils;
import utils.DeviceInfoUtil;
import utils.DialogUtil;
import utils.JsonUtil;
import utils.ResUtil;
import utils.ToastUtils;
import utils.Logger;

import share.ShareDialog;
import share.ShareImageDialog;

import databinding.WebViewBinding;

import web.UrlUtil;

import chat.ChatMessageManager;

import registry.ActivityRegistry;

import statistics.StatisticsManager;

import recharge.RechargeManager;

import user.UserManager;

/**
 * pageUrl, pageTitle and extraParams are filled from the intent before the first load, and
 * buildCommonParams reads them later. scrollDistance and toolbarAlpha carry the fading-toolbar
 * state between scroll callbacks.
 */
public class WebViewActivity extends BaseActivity<WebViewBinding> {
    private static final String TAG = "WebViewActivity_";

    public static final String EXTRA_TITLE = "DATA_TITLE";
    public static final String EXTRA_URL = "DATA_URL";
    public static final String EXTRA_PARAMS = "DATA_PARAMS";
    /**
     * When true, the toolbar is hidden and content draws under the status bar; when false or
     * absent, a titled toolbar with a close button is shown.
     */
    public static final String EXTRA_IS_SCREEN = "DATA_IS_SCREEN"; // 是否全屏

    /**
     * Running total of the t values from the WebView's scroll callback; it is divided by
     * SCROLL_THRESHOLD to get the toolbar alpha.
     */
    private int scrollDistance; // 滑动距离
    /**
     * 90dp converted to pixels once, when the class loads. On a density-3 screen this is 270px, so
     * the toolbar becomes fully opaque after 270px of accumulated scroll.
     */
    private static final float SCROLL_THRESHOLD = DensityUtils.dp2px(90.0F); // 滑动
    /**
     * Last alpha applied to the toolbar; used to skip repeat updates once it has reached 1.
     */
    private float toolbarAlpha;
    // 标题
    private String pageTitle = "";
    /**
     * Normalised target URL. It must be set before buildCommonParams runs, because that method
     * chooses between full and minimal parameters from it.
     */
    private String pageUrl = "";
    // 额外参数
    private HashMap<String, String> extraParams;

    /**
     * Steps run in a fixed order: intent checks, registration, layout, reading the URL, title and
     * params, WebView setup, then the load. extraParams and pageUrl must already be read when
     * appendCommonParams builds the query.
     */
    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        // region check data
        if (getIntent() == null) {
            // Without an intent there is no URL to show, so the activity closes before registering
            // anything.
            finish();
            return;
        }
        // Paired with the unregister and detach calls in onDestroy.
        ActivityRegistry.getInstance().register(this);
        StatisticsManager.getInstance().attach(this);
        boolean isScreen = getIntent().getBooleanExtra(EXTRA_IS_SCREEN, false);
        // 设置布局
        if (isScreen) {
            binding.toolBar.setVisibility(View.GONE); // 隐藏标题
            setStatusBarStyle(105);
            binding.rootLayout.setFitsSystemWindows(false); // 内容视图不预留会状态栏的

        } else {
            binding.toolBar.setVisibility(View.VISIBLE); // 显示标题
            setStatusBarStyle(108);
            binding.rootLayout.setFitsSystemWindows(true); // 内容视图预留状态栏
            binding.toolBar.setLeftMenu("关闭", new ClickConsumer<View>() {
                @Override
                public void accept(View v) throws Exception {
                    finish();
                }
            });
        }
        // 检查URL
        pageUrl = getIntent().getStringExtra(EXTRA_URL);
        if (TextUtils.isEmpty(pageUrl)) {
            finish();
            return;
        } else if (pageUrl.startsWith("www.")) {
            pageUrl = "http://" + pageUrl;
        }
        pageTitle = getIntent().getStringExtra(EXTRA_TITLE);
        if (!TextUtils.isEmpty(pageTitle)) {
            binding.toolBar.setTitle(pageTitle);
        }
        // Optional map of extra query pairs; when null, nothing extra is appended.
        extraParams = (HashMap<String, String>) getIntent().getSerializableExtra(EXTRA_PARAMS);
        // endregion

        binding.webView.setWebViewClient(new PageWebViewClient());
        binding.webView.setWebChromeClient(new ProgressChromeClient());

        WebSettings webSetting = binding.webView.getSettings();
        webSetting.setJavaScriptEnabled(true);//支持js
        webSetting.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSetting.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSetting.setDomStorageEnabled(true);
        // 缓存模式
        //不使用缓存，只从网络获取数据
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setAllowFileAccess(true);
        webSetting.setTextZoom(100);
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setSavePassword(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Transparent background so the layout behind the WebView shows until the page paints.
        binding.webView.setBackgroundColor(getResources().getColor(R.color.c_transparent));
        binding.webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255

        // The loaded URL carries the common parameters, but applyUrlParams parses the raw pageUrl,
        // so only the caller's own query keys (del_nav, mc, mp) affect the toolbar.
        binding.webView.loadUrl(appendCommonParams(pageUrl));
        // 获取Url参数
        applyUrlParams(true, pageUrl);
    }

    @Override
    public WebViewBinding createBinding() {
        return WebViewBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    // 拼接参数
    private String appendCommonParams(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String url;
        if (path.contains("?")) {
            url = path + "&" + buildCommonParams();
        } else {
            url = path + "?" + buildCommonParams();
        }
        return url;
    }

    // 参数
    private String buildCommonParams() {
        // Each extra pair is written with a leading "&", so {k=v} adds "&k=v" after the _token
        // pair. These pairs are dropped when the early "_at=3" return is taken.
        StringBuilder extraStr = new StringBuilder();
        if (extraParams != null) {
            for (String key : extraParams.keySet()) {
                extraStr.append("&").append(key).append("=").append(extraParams.get(key));
            }
        }
        int wealth = WealthUtil.getWealthLevel(UserManager.getInstance().getWealth());
        // 隐私权限设置特殊处理; a page off the app's own hosts (the config's) gets no user or session params either
        if (!TextUtils.isEmpty(pageUrl)) {
            // The privacy-agreement page and any URL outside the config's origins get only
            // "_at=3", with no user id, device data or token.
            if (pageUrl.contains(ResUtil.getString(R.string.url_private_agree)) || !ConfigUtils.isConfigOrigin(pageUrl)) {
                return "_at=3";
            }
        }
        // Built fresh on each call, so _time and _token reflect the moment the page URL is built.
        return "user_id=" + UserInfo.buildSelf().getUserId() +
                "&_imei=" + DeviceInfoUtil.getImei() +
                "&_t=" + 200 +
                "&_v=" + 10237 +
                "&_app=3" +
                "&_s_v=" + DeviceInfoUtil.getSystemVersion() +
                "&_s_n=" + DeviceInfoUtil.getSystemName() +
                "&_net=" + AppStateUtil.networkType.name() +
                "&_c=" + ResUtil.getChannel() +
                "&_at=" + 3 +
                "&wealth=" + wealth +
                "&_time=" + System.currentTimeMillis() +
                "&_token=" + UserManager.getInstance().getToken() +
                extraStr;
    }

    /*
     * 标题
     * */
    private void applyUrlParams(boolean hasTitleColor, String url) {
        final HashMap<String, String> params = new HashMap<>();
        HttpUrl httpUrl = HttpUrl.parse(url);
        // OkHttp's HttpUrl.parse returns null for anything that is not an http or https URL; the
        // right menu is then hidden and del_nav is ignored.
        if (httpUrl == null) {
            binding.toolBar.hideRightMenu();
            return;
        }
        for (String paramKey : httpUrl.queryParameterNames()) {
            // A key with no value, as in "?mc", yields null and is stored as "". For a repeated
            // key, the first value is kept.
            String paramValue = httpUrl.queryParameter(paramKey);
            if (paramValue == null) {
                paramValue = "";
            }
            params.put(paramKey, paramValue);
        }
        {
            // 根据del_nav 设置标题栏
            String del_nav = params.get("del_nav");
            if (hasTitleColor) {
                configureNavBar(del_nav);
            }
        }
        {
            // mc is the right-menu label and mp the URL it opens after decoding. An empty or
            // missing mc hides the menu.
            String mc = params.get("mc");
            if (TextUtils.isEmpty(mc)) {
                binding.toolBar.hideRightMenu();
            } else {
                final String mp = params.get("mp");
                binding.toolBar.setRightMenu(mc, new ClickConsumer<View>() {
                    @Override
                    public void accept(View v) throws Exception {
                        DialogUtil.openUrl(WebViewActivity.this, UrlUtil.decode(mp));
                    }
                });
            }
        }
    }

    /**
     * 使用系统浏览器打开url
     */
    private void openInSystemBrowser() {
        // Opens pageUrl, the initial URL, not the page currently shown. The toast appears when no
        // app can handle the view intent.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("手机未安装其他浏览器");
        }
    }

    /**
     * 根据del_nav 设置标题栏
     */
    private void configureNavBar(String del_nav) {
        // Only the value "1" activates the overlay mode. The content is re-anchored from below the
        // toolbar to the toolbar's top, so the page draws beneath a toolbar whose background
        // starts at the current scroll-based alpha.
        if (del_nav != null && "1".equals(del_nav)) {
            RelativeLayout.LayoutParams rl_wv_child_param = (RelativeLayout.LayoutParams) binding.contentLayout.getLayoutParams();
            rl_wv_child_param.removeRule(RelativeLayout.BELOW);
            rl_wv_child_param.addRule(RelativeLayout.ALIGN_TOP, binding.toolBar.getId());

            binding.toolBarBackground.setVisibility(View.VISIBLE);

            binding.rootLayout.setFitsSystemWindows(false); // 不预留会状态栏的
            setStatusBarStyle(105);
            // Float division because SCROLL_THRESHOLD is a float. With 135px scrolled against a
            // 270px threshold, alpha is 0.5.
            float alpha = scrollDistance / SCROLL_THRESHOLD;
            binding.toolBarBackground.setAlpha(alpha);
            binding.toolBar.setToolBarAlpha(alpha);
            binding.toolBar.setTitleAlpha(alpha);
            toolbarAlpha = alpha;
            binding.webView.setOnScrollChangedCallback(new CustomWebView.OnScrollChangedCallback() {
                @Override
                public void onScrollChanged(int l, int t) {
                    // Each callback adds its t to the total. The alpha is capped at 1, and once
                    // both the new and the previous alpha are 1, the views are left untouched.
                    scrollDistance += t;
                    float alpha = scrollDistance / SCROLL_THRESHOLD;
                    if (alpha > 1) {
                        alpha = 1;
                    }
                    if (alpha >= 1 && 1 <= toolbarAlpha) {
                        return;
                    }
                    binding.toolBarBackground.setAlpha(alpha);
                    binding.toolBar.setToolBarAlpha(alpha);
                    binding.toolBar.setTitleAlpha(alpha);
                    toolbarAlpha = alpha;
                }
            });
        }
    }


    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and closes the activity only when there
        // is no earlier page.
        if (binding.webView.canGoBack()) {
            // 支持可返回
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before the registry and statistics hooks from initViewAndData
        // are released.
        binding.webView.destroy();
        ActivityRegistry.getInstance().unregister();
        StatisticsManager.getInstance().detach();
        super.onDestroy();
    }

    /**
     * Every branch of shouldOverrideUrlLoading returns true, so the WebView never follows a link
     * on its own. Each URL is either handed off, handled as a command, or reloaded explicitly.
     */
    public class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Logger.debug(TAG, "onPageStarted url:" + url);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // false keeps the del_nav layout from being reapplied. Only the right menu is
            // refreshed from the finished page's query.
            applyUrlParams(false, url);
            Logger.debug(TAG, "onPageFinished url:" + url + "  webView.getTitle() = " + binding.webView.getTitle());
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Logger.debug(TAG, "shouldOverrideUrlLoading url:" + url);
            // Payment-app links open in an external app. launchExternalApp finishes this activity
            // afterwards in every case, even when no app is found.
            if (url.startsWith("alipays:") || url.startsWith("alipay")) {
                launchExternalApp(url, 3);
                return true;
            } else if (url.startsWith("weixin://wap/pay?")) {
                launchExternalApp(url, 2);
                return true;
            } else if (url.startsWith("https://wx.tenpay.com/cgi-bin/mmpayweb-bin/checkmweb?")) {
                // This payment page is loaded in the same view with a Referer header set to its
                // own URL.
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", url);
                view.loadUrl(url, extraHeaders);
                return true;
            } else if (url.startsWith("chilli://")) {
                // Only the app's own pages (on the config's hosts) may call the app, not a site the view went on to
                if (!ConfigUtils.isConfigOrigin(view.getUrl())) {
                    return true;
                }
                // The rest of the URL is URL-decoded and parsed as a JSON object. For example, the
                // text after the prefix, "%7B%22handler%22%3A%22back%22%7D", becomes
                // {"handler":"back"} and runs the back case. A missing handler becomes "" and
                // matches no case.
                String ret = url.replace("chilli://", "");
                try {
                    // Parse, cast, null and number errors from any case are caught below and only
                    // printed. The URL is consumed either way.
                    Map map = (Map) JsonUtil.fromJson(URLDecoder.decode(ret, "UTF-8"), Map.class);
                    if (map == null) {
                        return true;
                    }
                    String handler = (String) map.get("handler");
                    switch (handler == null ? "" : handler) {
                        case "login": {
                            // 重新登录
                            ResUtil.toLogin();
                            break;
                        }
                        case "back": {
                            // 返回
                            onBackPressed();
                            break;
                        }
                        case "recharge": {
                            // 跳转充值钱包界面
                            navigator.toActivity(MyWalletActivity.class);
                            break;
                        }
                        case "share": {
                            // 分享Url
                            Map params = (Map) JsonUtil.fromJson(JsonUtil.toJson(map.get("params")), Map.class);
                            String urlStr = (String) params.get("url");
                            ShareDialog shareDialog;
                            // Without a url, the default share dialog is shown. With one, the
                            // title, description and link are passed, and the content text is the
                            // description followed by the link.
                            if (TextUtils.isEmpty(urlStr)) {
                                shareDialog = new ShareDialog(WebViewActivity.this);
                            } else {
                                String title = (String) params.get("title");
                                String desc = (String) params.get("desc");
                                String content = desc + "链接地址:" + urlStr;
                                shareDialog = new ShareDialog(WebViewActivity.this, title, desc, urlStr, content);
                            }
                            shareDialog.show();
                            break;
                        }
                        case "room": {
                            // 语音房间
                            Map params = (Map) JsonUtil.fromJson(JsonUtil.toJson(map.get("params")), Map.class);
                            String roomId = (String) params.get("roomId");
                            if (!TextUtils.isEmpty(roomId)) {
                                DialogUtil.enterRoom(WebViewActivity.this, roomId, 0, "");
                            }
                            break;
                        }
                        case "personal": {
                            // 个人名片
                            Map params = (Map) JsonUtil.fromJson(JsonUtil.toJson(map.get("params")), Map.class);
                            String userId = (String) params.get("userId");
                            if (!TextUtils.isEmpty(userId)) {
                                try {
                                    // A userId that is not a number shows a data-error toast
                                    // instead of reaching the outer catch.
                                    DialogUtil.showUserDetail(WebViewActivity.this, Integer.parseInt(userId), 12);
                                } catch (NumberFormatException e) {
                                    ToastUtils.show(R.string.data_error);
                                }
                            }
                            break;
                        }
                        case "receive_goods": {
                            // 领取商品
                            UserInfoManager.getInstance().refreshPackage(false);
                            break;
                        }
                        case "newComersPack": {
                            // 新人礼包领取成功
                            PartnerNewGiftStateBean partnerNewGiftStateBean = UserManager.getInstance().getPartnerNewGiftState();
                            if (partnerNewGiftStateBean != null) {
                                // Sets the shared bean's state to 2 and posts PartnerGiftEvent;
                                // nothing is posted when no state bean exists.
                                partnerNewGiftStateBean.state = 2;
                                EventBus.getDefault().post(new PartnerGiftEvent());
                            }
                            break;
                        }
                        case "refreshRechargeState2009": {
                            // 刷新是否弹出2009首充界面
                            RechargeManager.refreshFirstRechargeState();
                            UserInfoManager.getInstance().refreshPackage(false);
                            break;
                        }
                        case "canShare": {
                            // 显示跳转按钮，用系统浏览器打开当前页面
                            binding.toolBar.setRightMenu("跳转", new ClickConsumer<View>() {
                                @Override
                                public void accept(View v) throws Exception {
                                    openInSystemBrowser();
                                }
                            });
                            break;
                        }
                        case "addBag": {
                            Map params = (Map) JsonUtil.fromJson(JsonUtil.toJson(map.get("params")), Map.class);
                            String goodsId = (String) params.get("goodsId");
                            if (TextUtils.isEmpty(goodsId)) {
                                break;
                            }
                            // A goodsId that is not a number is caught by the outer handler. Goods
                            // are added only when the id is known to GoodsManager and goodsNum is
                            // present.
                            GoodsItemBean bean = GoodsManager.getInstance().getGoodsItem(Integer.parseInt(goodsId));
                            if (bean != null) {
                                String goodsNum = (String) params.get("goodsNum"); // 商品数量
                                if (!TextUtils.isEmpty(goodsNum)) {
                                    UserInfoManager.getInstance().addToPackage(bean, Integer.parseInt(goodsNum));
                                }
                            }
                            break;
                        }
                        case "shareImg": {
                            Map params = (Map) JsonUtil.fromJson(JsonUtil.toJson(map.get("params")), Map.class);
                            String img = (String) params.get("img");
                            String idHashCode = (String) params.get("id_hash_code");
                            // The dialog gets the image URL and id hash from params and offers
                            // three options before it is shown.
                            ShareImageDialog shareImageDialog = ShareImageDialog.create(WebViewActivity.this);
                            shareImageDialog.setIdHashCode(idHashCode);
                            shareImageDialog.setImageUrl(img);
                            shareImageDialog.addWeChatOption();
                            shareImageDialog.addMomentsOption();
                            shareImageDialog.addSaveOption();
                            shareImageDialog.show();
                            break;
                        }
                        case "message": {
                            Map params = (Map) JsonUtil.fromJson(JsonUtil.toJson(map.get("params")), Map.class);
                            String msg = (String) params.get("msg");
                            ChatMessageManager.getInstance().sendMessage(msg);
                            break;
                        }
                    }
                    return true;
                } catch (UnsupportedEncodingException | ClassCastException | NullPointerException | NumberFormatException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
                return true;
            } else {
                // Any other link is loaded again in this view without the common parameters.
                binding.webView.loadUrl(url);
                return true;
            }
        }
    }

    public class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. Any lower value makes it visible again and sets its
            // progress, so a new load brings the bar back.
            if (newProgress == 100) {
                //加载完毕进度条消失
                binding.progressBar.setVisibility(View.GONE);
            } else {
                if (binding.progressBar.getVisibility() == View.GONE) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                }
                //更新进度
                binding.progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Logger.debug(TAG, "onReceivedTitle:" + title);
            // The page's own title is used only when the intent gave no title.
            if (TextUtils.isEmpty(pageTitle) && !TextUtils.isEmpty(title)) {
                binding.toolBar.setTitle(title);
            }
        }

    }

    /**
     * showType chooses which install prompt appears when no app handles the link: 3 and 2 each
     * pick one string, and any other value shows nothing. The finally block closes the activity
     * whether or not the launch succeeded.
     */
    private void launchExternalApp(String url, int showType) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (showType == 3) {
                ToastUtils.show(ResUtil.getString(R.string.please_install_alipay));
            } else if (showType == 2) {
                ToastUtils.show(ResUtil.getString(R.string.please_install_weChat));
            }
        } finally {
            finish();
        }
    }

    /**
     * Runs on the main thread, as WebView calls require, and calls the page's global appcb
     * function. Any error is ignored, for example when the page does not define it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        try {
            binding.webView.loadUrl("javascript:appcb()");
        } catch (Throwable ignored) {
        }
    }

    /**
     * The private constructor means only this class can create the event, through
     * postRefreshEvent.
     */
    public static class RefreshEvent {
        private RefreshEvent() {
        }
    }

    /**
     * Posts to the default EventBus. Each WebViewActivity registered with that bus then calls
     * appcb in its page.
     */
    public static void postRefreshEvent() {
        EventBus.getDefault().post(new RefreshEvent());
    }


}
