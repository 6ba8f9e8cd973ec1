package app.dialog6;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.bean.UserInfo;

import app.api.ActivityApi;
import app.binding.WebViewBinding;
import app.config2.ConfigUtils;
import app.dialog2.PreShowDialog;
import app.dialog4.ShareDialog;
import app.dialog4.ShareImageSelectDialog;
import app.gift.PackageManager2;
import app.level.LevelUtils;
import app.login.QqManager;
import app.navigation.Navigator;
import app.session.SessionManager;
import app.stats.RoomJoinReporter;
import app.util.AppInfo;
import app.util.AppUtils;
import app.util.ColorUtils;
import app.util.JsonUtil;
import app.util.NetworkType;
import app.util.RoomNavigator;
import app.util.ScreenUtils;
import app.util.ToastHelper;
import app.wechat.WeChatHelper;

import io.reactivex.functions.Consumer;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Map;

/**
 * DESC:周星榜
 */

public class ActivityWebDialog extends PreShowDialog<WebViewBinding> implements Consumer<View> {
    /**
     * Set through setUrl before show; empty means the config fallback is used. After onBeforeShow
     * it holds the normalized address without common params, and buildCommonParams and
     * openExternalBrowser read this field rather than the loaded address.
     */
    public String url = "";
    /**
     * The constructor casts the context, so any context that is not an AppCompatActivity throws
     * ClassCastException here.
     */
    public AppCompatActivity activity;
    public final Navigator helper;
    /**
     * Created on the first "share" message from the page and reused for later ones.
     */
    public ShareDialog shareDialog;

    public ActivityWebDialog(@NonNull Context context) {
        super(context);
        activity = (AppCompatActivity) context;
        helper = new Navigator(activity);
    }

    @Override
    public void accept(View view) throws Exception {
    }


    @Override
    public void dismiss() {
        // The helpers are released on every dismiss, including the early dismiss when no address
        // is found and the case where onBeforeShow attached nothing because there was no token.
        super.dismiss();
        WeChatHelper.getInstance().unregister();
        QqManager.getInstance().release();
    }

    @Override
    public void onBeforeShow() {
        // The share and login helpers are attached only for a signed-in session.
        if (SessionManager.getInstance().hasToken()) {
            WeChatHelper.getInstance().attachContext(activity);
            QqManager.getInstance().init(activity);
        }

        if (TextUtils.isEmpty(url)) {
            // Only used when no address was set before show.
            url = ConfigUtils.getConfigValue("week_star");
        }

        if (TextUtils.isEmpty(url)) {
            // The show follows this method, so the close is posted to run after it.
            binding.getRoot().post(this::dismiss);
            // Returning here skips all WebView setup, so nothing is loaded before the posted
            // dismiss runs.
            return;
        }

        if (url.startsWith("www.")) {
            url = "http://" + url;
        }

        // Set before loadUrl so the first page's own navigations already go through the bridge.
        binding.webView.setWebViewClient(new BridgeWebViewClient());

        // 支持javascript
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // 扩大比例的缩放
        binding.webView.getSettings().setUseWideViewPort(true);
        // 自适应屏幕
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        //开启 DOM storage API 功能
        binding.webView.getSettings().setDomStorageEnabled(true);
        //设置缓存模式
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        binding.webView.getSettings().setAllowFileAccess(true); // 设置允许访问文件数据
        binding.webView.getSettings().setTextZoom(100); // 设置文本的缩放倍数，默认为100
        binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
        binding.webView.getSettings().setSavePassword(false);
        binding.webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        // 设置透明
        binding.webView.setBackgroundColor(activity.getResources().getColor(R.color.c_transparent));
        // Together with the transparent color this leaves the view's background fully clear, so
        // the dialog shows through behind the page.
        binding.webView.getBackground().setAlpha(0);
        // Only the loaded address carries the params; the url field keeps the bare address.
        binding.webView.loadUrl(appendCommonParams(url));
    }

    /**
     * 给url拼接通用参数
     */
    public final String appendCommonParams(String url) {
        // The separator depends on the argument, but the params depend on the url field, since
        // buildCommonParams checks that field's origin. For example "a/b" gives "a/b?" plus params
        // and "a/b?x=1" gives "a/b?x=1&" plus params.
        if (TextUtils.isEmpty(url)) {
            return "";
        } else if (url.contains("?")) {
            return url + "&" + buildCommonParams();
        } else {
            return url + "?" + buildCommonParams();
        }
    }

    @Override
    public WebViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        WebViewBinding binding = WebViewBinding.inflate(inflater, container, false);
        // The sheet is 70 percent of the real screen height, truncated to whole pixels; a 2400 px
        // screen gives 1680 px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (ScreenUtils.getRealScreenHeight() * 0.7));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.getRoot().setLayoutParams(layoutParams);
        return binding;
    }

    /**
     * 组装通用参数
     */
    public final String buildCommonParams() {
        // A page off the app's own hosts (the config's) gets no user or session params
        if (!ConfigUtils.isConfigOrigin(url)) {
            // Pages off the config origin get only this single fixed pair.
            return "_at=3";
        }
        // Computed from the session's user levels and sent as the wealth param.
        int wealthScore = LevelUtils.getWealthScore(SessionManager.getInstance().getUserLevels());
        StringBuilder sb = new StringBuilder();
        // Values are appended as they are, with no URL encoding. _time is the current epoch
        // milliseconds, so every build differs, and _token carries the session token.
        sb.append("user_id=")
                .append(UserInfo.buildSelf().getUserId())
                .append("&_t=200")
                .append("&_v=")
                .append(30010)
                .append("&_app=3&_s_v=")
                .append(AppInfo.getVersionName())
                .append("&_s_n=")
                .append(AppInfo.getAppName())
                .append("&_net=")
                .append(NetworkType.currentType.name())
                .append("&_c=")
                .append(AppUtils.getChannelName())
                .append("&_at=3")
                .append("&wealth=")
                .append(wealthScore)
                .append("&_time=")
                .append(System.currentTimeMillis())
                .append("&_token=")
                .append(SessionManager.getInstance().getToken());
        return sb.toString();


    }

    /**
     * 打开浏览器
     */
    public final void openExternalBrowser() {
        try {
            // Opens the url field, which has no common params, so the browser gets no user or
            // session fields.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getContext().startActivity(intent);
        } catch (android.content.ActivityNotFoundException anfe) {
            // Reached when no installed app can handle the view intent.
            ToastHelper.showShort("手机未安装其他浏览器");
        }
    }

    /**
     * Returns true from every navigation, so the WebView never loads a link on its own: app calls
     * are handled here and all other links are loaded explicitly.
     */
    public class BridgeWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("chilli://")) {
                // Only the app's own pages (on the config's hosts) may call the app, not a site the view went on to
                if (!ConfigUtils.isConfigOrigin(view.getUrl())) {
                    // Returning true drops the app call without loading anything.
                    return true;
                }
                // Leaves only the URL-encoded JSON payload, which is decoded as UTF-8 next.
                String json = url.replace("chilli://", "");

                try {
                    json = URLDecoder.decode(json, "UTF-8");

                    // 反序列化H5传递过来的json
                    Map<String, Object> map = JsonUtil.fromJson(json, Map.class);
                    String handler = (String) map.get("handler");

                    // A missing handler becomes the empty string and falls through to the default
                    // case.
                    switch (handler == null ? "" : handler) {
                        case "login":
                            // 呼起登录模块
                            AppUtils.startPhoneLogin();
                            break;
                        case "back":
                            // 关闭当前弹框
                            ActivityWebDialog.this.dismiss();
                            break;
                        case "recharge":
                            // 打开充值界面
                            RechargeDialog2.showOnCurrentActivity();
                            break;
                        case "share":
                            if (shareDialog == null) {
                                shareDialog = new ShareDialog(activity);
                            }
                            shareDialog.show();
                            break;
                        case "room": // 跳转房间
                            // params is serialized again and parsed back so the nested object
                            // reads as a Map; roomId must be a JSON string.
                            Object p = JsonUtil.toJson(map.get("params"));
                            Map<String, Object> pp = JsonUtil.fromJson((String) p, Map.class);
                            String x = (String) pp.get("roomId");
                            if (!TextUtils.isEmpty(x)) {
                                // The join source is set before entering so the join is attributed
                                // to the web page.
                                RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.H5_WEB_ROOM;
                                RoomNavigator.enterRoomByCode(activity, x, 0, "");
                            }
                            break;
                        case "personal": // 查看用户信息
                            Map<String, Object> personalParams = JsonUtil.fromJson(JsonUtil.toJson(map.get("params")), Map.class);
                            String userId = (String) personalParams.get("userId");
                            if (TextUtils.isEmpty(userId)) {
                                // An empty userId stops here and opens nothing.
                                return true;
                            }
                            RoomNavigator.openUserDetail(getContext(), ColorUtils.parseInt(userId), 13);
                            break;
                        case "receive_goods":
                            PackageManager2.getInstance().reloadPackages(false);
                            break;
                        case "canShare":
                            // Adds a toolbar action that opens the bare url field in an external
                            // browser.
                            binding.toolbar.setRightText("跳转", new Consumer<View>() {
                                @Override
                                public void accept(View view) throws Exception {
                                    openExternalBrowser();
                                }
                            });
                            break;
                        case "refreshRechargeState2009":
                            ActivityApi.checkTaskRedDot();
                            PackageManager2.getInstance().reloadPackages(false);
                            break;
                        case "shareImg":
                            Object ppShareImg = JsonUtil.toJson(map.get("params"));
                            Map<String, Object> pShareImg = JsonUtil.fromJson((String) ppShareImg, Map.class);
                            String imgPath = (String) pShareImg.get("img");
                            String idHashCode = (String) pShareImg.get("idHashCode");
                            ShareImageSelectDialog shareImageSelectDialog = ShareImageSelectDialog.create(getContext());
                            shareImageSelectDialog.setImagePath(imgPath);
                            shareImageSelectDialog.setSourceId(idHashCode);
                            shareImageSelectDialog.hideMoreItem();
                            shareImageSelectDialog.hideLinkItem();
                            shareImageSelectDialog.hideQrCode();
                            shareImageSelectDialog.show();
                            break;
                        default:
                            break;
                    }

                } catch (UnsupportedEncodingException | NullPointerException e) {
                    e.printStackTrace();
                }

            } else {
                // Any other link loads in this same view, and returning true keeps the WebView
                // from loading it a second time.
                binding.webView.loadUrl(url);
            }


            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String s) {
            super.onPageFinished(webView, s);
        }


        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);

        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }
    }

    /**
     * Must be called before show, since onBeforeShow reads the field and falls back to config when
     * it is empty.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public static ActivityWebDialog create(@NonNull Context context) {
        return new ActivityWebDialog(context);
    }

    @Override
    public Animation getEnterAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_open_from_bottom);
    }

    @Override
    public Animation getExitAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.anim_slide_close_to_bottom);
    }


}
