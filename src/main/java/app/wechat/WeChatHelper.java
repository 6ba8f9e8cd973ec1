/*
 * Wraps the WeChat open SDK for login, payment, customer-service chat, and sharing images or web
 * pages to a chat session or the timeline. One eagerly created instance holds a single IWXAPI.
 * getApi creates it lazily from the application context, attachContext replaces it with one bound
 * to a given context, and unregister releases it so the next getApi rebuilds it. Each request is
 * an SDK Req object filled from app data and sent through sendReq. Image sharing hands the file to
 * WeChat as a FileProvider content URI with a read grant.
 */
package app.wechat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.common.bean.GlobalItemBean;
import com.branebex.kuoquan.userCenter.bean.PayOrderBean;

import app.util.AppInfo;
import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.ToastHelper;

import app.goods.StaticResourceManager;

import java.io.File;

public class WeChatHelper {

    /**
     * Created when the class loads; getInstance returns this same object.
     */
    public static final WeChatHelper instance = new WeChatHelper();

    public Context context;
    /**
     * Public and mutable; most methods go through getApi, but loginWithWeChat reads this field
     * directly, so it needs getApi or attachContext to have set it first.
     */
    public IWXAPI api;

    public boolean openCustomerService() {
        // WeChat must report at least this support level and be installed; getApi runs first, so
        // api is set before isWXAppInstalled reads the field.
        if (getApi().getWXAppSupportAPI() >= 671090490 && api.isWXAppInstalled()) {
            GlobalItemBean globalItemBean = StaticResourceManager.getInstance().getGlobalItem();

            String corpId = globalItemBean.getCorp_id();
            String url = globalItemBean.getFeedback_url();
            // Both the corp id and the feedback URL must be non-empty; otherwise no request is
            // sent and false is returned.
            if (!TextUtils.isEmpty(corpId) && !TextUtils.isEmpty(url)) {
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = corpId;
                req.url = url;
                getApi().sendReq(req);
                return true;
            }
        }
        return false;
    }

    public IWXAPI getApi() {
        if (api == null) {
            // Built with the application context and an app id read from a string resource.
            api = WXAPIFactory.createWXAPI(App.appContext, AppUtils.getStringRes(R.string.WX_APP_ID), true);
        }
        return api;
    }


    public static WeChatHelper getInstance() {
        return instance;
    }


    public void attachContext(Context context) {
        // The same context keeps the existing api; a different context creates a new one.
        if (this.context == context) {
            return;
        }
        this.context = context;
        api = WXAPIFactory.createWXAPI(context, AppUtils.getStringRes(R.string.WX_APP_ID), true);
    }

    public Context getContext() {
        return context;
    }

    public void loginWithWeChat() {
        SendAuth.Req req = new SendAuth.Req();
        // The scope asks for user info, and WeChat returns the state string with the login
        // response so the response can be matched to this request.
        req.scope = "snsapi_userinfo";
        req.state = "paojiao_wechat_sdk_login";
        api.sendReq(req);
    }

    public boolean isWeChatAvailable() {
        return getApi().getWXAppSupportAPI() >= 671090490 && api.isWXAppInstalled();
    }

    /**
     * Clears both fields; afterward getApi recreates the api from the application context, while
     * loginWithWeChat has no api until one is set again.
     */
    public void unregister() {
        if (api != null) {
            api.unregisterApp();
            api = null;
        }
        context = null;
    }


    public void sendPayRequest(PayOrderBean bean) {
        PayReq req = new PayReq();
        // Every field except packageValue is copied from the PayOrderBean; the sign is used as
        // given, not computed here.
        req.appId = bean.getAppid();
        req.nonceStr = bean.getNoncestr();
        req.packageValue = "Sign=WXPay";  // 固定参数
        req.partnerId = bean.getPartnerid();
        req.prepayId = bean.getPrepayid();
        req.timeStamp = bean.getTimestamp(); //时间戳
        req.sign = bean.getSign();
        getApi().sendReq(req);
    }


    public void shareImageToSession(File file) {
        shareImage(file, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareImageToTimeline(File file) {
        shareImage(file, SendMessageToWX.Req.WXSceneTimeline);
    }

    public final void shareImage(File file, int scene) {
        // Checks only that WeChat is installed, not the support level used by isWeChatAvailable;
        // without WeChat a toast is shown and nothing is sent.
        if (!getInstance().getApi().isWXAppInstalled()) {
            ToastHelper.showShort(AppUtils.getStringRes(R.string.please_install_weChat));
            return;
        }
        // WeChat cannot read an app-private file path, so the file is exposed as a content URI
        // under this FileProvider authority, and read permission is granted to the WeChat package.
        Uri uri = FileProvider.getUriForFile(App.appContext, "com.branebex.kuoquan.provider", file);
        App.appContext.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        WXImageObject imageObject = new WXImageObject();
        imageObject.imagePath = uri.toString();
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // 设置缩略图
        Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
        // The full file is decoded only to build the thumbnail, which is compressed with a limit
        // of 32 passed to ImageLoader2.
        msg.thumbData = ImageLoader2.compressBitmapToBytes(bmp, 32L);
        msg.title = "还没脱单吗？" + "来" + AppUtils.getStringRes(R.string.projectName) + "";
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // With an empty type the transaction is just the current millisecond time, such as
        // "12345".
        req.transaction = buildTransaction("");
        req.message = msg;
        req.scene = scene;
        // 调用api接口，发送数据到微信
        getApi().sendReq(req);
    }


    public void shareWebpageToSession(String title, String description, String url, byte[] bytes) {
        shareWebpage(title, description, url, bytes, SendMessageToWX.Req.WXSceneSession);

    }

    public void shareWebpageToTimeline(String title, String description, String url, byte[] bytes) {
        shareWebpage(title, description, url, bytes, SendMessageToWX.Req.WXSceneTimeline);
    }

    public final void shareWebpage(String title, String description, String url, byte[] bytes, int state) {
        WXMediaMessage msg = new WXMediaMessage();
        msg.sdkVer = AppInfo.getSdkVersion();
        msg.title = title;
        msg.description = description;
        msg.thumbData = bytes;
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        msg.mediaObject = webpageObject;
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Unlike shareImage, this sets no transaction id and does no installation check; the state
        // argument is used as the scene.
        req.message = msg;
        req.scene = state;
        getApi().sendReq(req);
    }


    public static String buildTransaction(final String type) {
        // Null yields only the millisecond timestamp; a type such as "img" is followed by it, as
        // in "img12345".
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
}
