/*
 * Wraps the Tencent QQ SDK for login and for sharing images and web pages to QQ and Qzone, and
 * reports each outcome as an EventBus event. One lazily created instance acts as its own
 * IUiListener for every SDK request. Login and web-share methods store requestType before calling
 * the SDK, and the callbacks use that value to route results to the login or share handler. The
 * Tencent instance is bound to one Activity: getTencent builds it on demand from the activity the
 * lifecycle tracker reports, and release clears both so the next call rebuilds them.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;

import app.core.ActivityLifecycleTracker;
import app.util.AppUtils;
import app.util.ToastHelper;
import org.greenrobot.eventbus.EventBus;
import event.QqLoginResultEvent;
import event.ShareResultEvent;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * SDK内部作为名称为com.branebex.kuoquan.provider的FileProvider
 */
public class QqManager implements IUiListener {
    public static final int TYPE_LOGIN = 0x00000001;
    public static final int TYPE_SHARE = 0x00000002;
    public Tencent tencent;
    public static QqManager instance;
    public Activity activity;

    /**
     * Starts at 0, which matches neither type, so callbacks that arrive before login2 or a web
     * share sets it post no event.
     */
    public int requestType;


    public static QqManager getInstance() {
        if (instance == null) {
            instance = new QqManager();
        }
        return instance;
    }

    public Tencent getTencent() {
        if (tencent == null) {
            // On first use or after release, the SDK is created for whatever activity the tracker
            // currently reports.
            init(ActivityLifecycleTracker.getInstance().getCurrentActivity());
        }
        return tencent;
    }

    public void init(Activity activity) {
        // Calling again with the same activity keeps the existing Tencent instance; any other
        // activity, including a fresh one after release, replaces it.
        if (this.activity == activity) {
            return;
        }
        this.activity = activity;
        // The third argument is the FileProvider authority that the image share methods also pass
        // to getUriForFile, so the two strings must stay identical.
        tencent = Tencent.createInstance(AppUtils.getStringRes(R.string.QQ_APP_ID), activity,
                "com.branebex.kuoquan.provider"
        );

        Tencent.setIsPermissionGranted(true);
    }

    /**
     * 登录
     */
    public void login2() {
        requestType = TYPE_LOGIN;
        // getTencent() is evaluated before the activity argument, so when it initialises lazily,
        // the activity field is already filled by the time it is passed.
        getTencent().login(activity, "all", this, true);
    }

    public void release() {
        activity = null;
        tencent = null;
    }

    /**
     * 处理登录结果
     */
    public final void handleLoginResult(Object response) {
        if (response == null) {
            postLoginResult("登录失败，QQ返回数据为空");
            return;
        }

        JSONObject jsonObject = (JSONObject) response;
        // An empty JSON object is treated the same as a null response.
        if (jsonObject.length() == 0) {
            postLoginResult("登录失败，QQ返回数据为空");
            return;
        }

        String accressToken = null,
                openId = null, expires = null;
        try {
            // getString throws when a key is absent. That lands in the catch, which posts a
            // failure carrying the exception message, for example for a response without openid.
            accressToken = jsonObject.getString("access_token");
            expires = jsonObject.getString("expires_in");
            openId = jsonObject.getString("openid");
            // Token and openid are stored on the SDK only when all three values are non-empty.
            if (!TextUtils.isEmpty(accressToken) && !TextUtils.isEmpty(expires) && !TextUtils.isEmpty(openId)) {
                getTencent().setAccessToken(accressToken, expires);
                getTencent().setOpenId(openId);
            }

            EventBus.getDefault().post(new QqLoginResultEvent(true, "登录成功"));
        } catch (Exception ex) {
            EventBus.getDefault().post(new QqLoginResultEvent(false, ex.getMessage()));
        }
    }


    /**
     * 处理分享结果
     */
    public final void handleShareResult(Object response) {
        if (response == null) {
            postShareResult("分享失败，QQ返回数据为空");
            return;
        }

        JSONObject jsonObject = (JSONObject) response;
        if (jsonObject.length() == 0) {
            postShareResult("分享失败，QQ返回数据为空");
            return;
        }

        // The content is not inspected: any non-empty JSON object is reported as a successful
        // share.
        EventBus.getDefault().post(new ShareResultEvent(true, "分享成功"));
    }

    /**
     * 分享图片消息到QQ
     */
    public void shareImageToQq(String imagePath) {
        if (!isQqInstalled()) {
            ToastHelper.showShort("请先安装QQ");
            return;
        }
        // The URI is used only to grant the QQ package read access to the file; the bundle itself
        // carries the raw path.
        Uri uri = FileProvider.getUriForFile(App.appContext, "com.branebex.kuoquan.provider", new File(imagePath));
        App.appContext.grantUriPermission("com.tencent.mobileqq", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", imagePath);
        params.putString("title", "还没脱单吗？来"
                + AppUtils.getStringRes(R.string.projectName)
                + "处对象喽！");
        getTencent().shareToQQ(activity, params, this);
    }

    /**
     * 分享到QQ空间
     */
    public void shareImageToQzone(String imagePath) {
        if (!isQqInstalled()) {
            ToastHelper.showShort("请先安装QQ");
            return;
        }

        Uri uri = FileProvider.getUriForFile(App.appContext, "com.branebex.kuoquan.provider", new File(imagePath));
        App.appContext.grantUriPermission("com.tencent.mobileqq", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Bundle params = new Bundle();
        params.putInt("req_type", 3);
        // The summary is fixed text, and the list holds just the one local path.
        params.putString("summary", "说说正文");
        ArrayList<String> imageUrls = new ArrayList<>();
        imageUrls.add(imagePath);
        params.putStringArrayList("imageUrl", imageUrls);
        getTencent().publishToQzone(activity, params, this);
    }

    /**
     * 分享网页消息到QQ
     */
    public void shareWebToQq(String title, String desc, String url, String imageUrl) {
        Bundle params = new Bundle();

        //分享类型
        params.putInt("req_type", 1);
        params.putString("title", title);// 标题
        params.putString("summary", desc);// 摘要
        params.putString("targetUrl", url);// 内容地址
        params.putString("imageUrl", imageUrl);// 图片地址
        params.putString("appName", AppUtils.getStringRes(R.string.app_name));//应用名称

        // Set before the SDK call so the callbacks route to handleShareResult.
        requestType = TYPE_SHARE;
        getTencent().shareToQQ(activity, params, this);
    }

    /**
     * 分享网页消息到QQ空间
     */
    public void shareWebToQzone(String title, String desc, String url, String imageUrl) {
        Bundle params = new Bundle();
        //分享类型
        params.putInt("req_type", 1);
        params.putString("title", title);// 标题
        params.putString("summary", desc);// 摘要

        /** 内容地址 */
        params.putString("targetUrl", url);

        /** 分享的图片 */
        ArrayList<String> imgUrlList = new ArrayList<String>();
        imgUrlList.add(imageUrl);
        // Qzone takes the image as a list, unlike shareWebToQq, which passes a single string; here
        // the list has exactly one element, which is null if imageUrl is null.
        params.putStringArrayList("imageUrl", imgUrlList);

        /** 应用名称 */
        params.putString("appName", AppUtils.getStringRes(R.string.app_name));

        requestType = TYPE_SHARE;
        getTencent().shareToQzone(activity, params, this);
    }

    /**
     * These getters go through getTencent, so calling them before any init creates the SDK
     * instance as a side effect.
     */
    public String getAccessToken2() {
        return getTencent().getAccessToken();
    }

    public Activity getActivity() {
        return activity;
    }

    public String getOpenId2() {
        return getTencent().getOpenId();
    }

    public QQToken getQQToken2() {
        return getTencent().getQQToken();
    }

    public boolean isQqInstalled() {
        return getTencent().isQQInstalled(activity);
    }

    @Override
    public void onCancel() {
        // Only the two known request types post events; for any other value the cancel is dropped.
        switch (requestType) {
            case TYPE_LOGIN:
                postLoginResult("QQ登录取消");
                break;
            case TYPE_SHARE:
                postShareResult("QQ分享取消");
                break;
        }
    }

    @Override
    public void onComplete(Object response) {
        switch (requestType) {
            case TYPE_LOGIN:
                handleLoginResult(response);
                break;
            case TYPE_SHARE:
                handleShareResult(response);
                break;
        }
    }

    @Override
    public void onError(UiError uiError) {
        switch (requestType) {
            case TYPE_LOGIN:
                // Only the numeric error code goes into the message; the rest of the UiError is
                // not used.
                postLoginResult("登录发生异常：" + uiError.errorCode);
                break;
            case TYPE_SHARE:
                postShareResult("分享发生异常：" + uiError.errorCode);
                break;
        }
    }

    /**
     * 发布登录结果事件
     */
    public final void postLoginResult(String errorMsg) {
        // Always posts a failure; success events are built directly in the two handlers.
        EventBus.getDefault().post(new QqLoginResultEvent(false, errorMsg));
    }

    /**
     * 发布分享结果事件
     */
    public final void postShareResult(String errorMsg) {
        EventBus.getDefault().post(new ShareResultEvent(false, errorMsg));
    }

    @Override
    public void onWarning(int i) {
    }
}
