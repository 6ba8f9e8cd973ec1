/*
 * Handles install attribution and partner invite codes. fetchInstallTrace reads install parameters
 * from the ShareTrace SDK, and parseTraceParams stores the traceId and reports activation once per
 * id. bindTraceToUser later links that stored traceId to the logged-in user, also once per id. The
 * once-only flags live in SpUtils. Invite codes live in inviteCode and in a per-user map stored
 * under KEY_PARTNER_INVITE_CODE, which getInviteUrl and isInviteCodeUsed read.
 */
package app.gift;

import android.app.Activity;
import android.text.TextUtils;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.login.bean.User;

import app.api.UserApi2;
import app.config2.ConfigUtils;
import app.core.ActivityLifecycleTracker;
import app.session.SessionManager;
import app.util.JsonUtil;
import app.util.Logger;
import app.util.ObservableUtils;
import app.util.RoomNavigator;
import app.util.SpUtils;
import observer.ResultObserver;

import java.util.HashMap;

public class PartnerManager {
    public final static String LOG_TAG = "PartnerManager_";

    public final static PartnerManager INSTANCE = new PartnerManager();

    public static PartnerManager getInstance() {
        return INSTANCE;
    }

    public String inviteCode = "";

    /**
     * Appends the code with "&" or "?" depending on whether the configured URL already has a
     * query. Example: a base with no "?" and code AB, with reward, becomes base +
     * "?code=AB&goInviter=1". An empty config value yields "".
     */
    public String getInviteUrl(boolean reward) {
        String url = ConfigUtils.getConfigValue("2101partner");
        if (TextUtils.isEmpty(url)) {
            return "";
        } else {
            url = url.contains("?") ? url + "&" : url + "?";
            url = url + "code=" + inviteCode;
            if (reward) {
                url = url + "&goInviter=1";
            }
            return url;
        }
    }

    /**
     * 邀请码是否已被使用
     * @param inviteCode 邀请码
     */
    public boolean isInviteCodeUsed(String inviteCode){
        // Compares against every stored code, whichever user saved it. A missing or empty map
        // gives false.
        HashMap<String, String> existCode = SpUtils.getInstance().getObject("KEY_PARTNER_INVITE_CODE", HashMap.class);
        if (existCode != null && existCode.size() != 0) {
            for (String code : existCode.values()) {
                if (code.equals(inviteCode)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Splits the query-style string on "&" and then "=", and acts only on the traceId key.
     * Example: "a=1&traceId=x" gives traceId "x". The activation flag is set only in the success
     * callback, so a failed report is tried again on the next parse. Any parse or call error is
     * swallowed.
     */
    public final void parseTraceParams(String paramsData) {
        HashMap<String, String> map = new HashMap<>();
        final String traceId;
        try {
            String[] strings = paramsData.split("&");
            for (String string : strings) {
                String[] split = string.split("=");
                // A pair without "=" or with an empty value is stored with an empty value. A
                // value containing "=" keeps only the text before its second "=".
                map.put(split[0], split.length > 1 ? split[1] : "");
            }
            traceId = map.get("traceId");
            if (!TextUtils.isEmpty(traceId)) {
                Logger.debug(LOG_TAG, "traceId为：" + traceId);
                // Stored before the activation check, so bindTraceToUser can use the id whether or
                // not activation ever succeeds.
                SpUtils.getInstance().putString("TRACEID", traceId);

                if (!TextUtils.isEmpty(traceId)) {
                    if (!SpUtils.getInstance().getBoolean("TRACEID_ACTIVATION_" + traceId)) {
                        UserApi2.reportDownloadActive(traceId, new ObservableUtils.SimpleObserver() {
                            @Override
                            public void onValue(Object value) {
                                Logger.info(LOG_TAG, "激活成功_traceId:" + traceId);
                                SpUtils.getInstance().putBoolean("TRACEID_ACTIVATION_" + traceId, true);
                            }
                        }, 6);
                    }
                }
            }
        } catch (Throwable e) {
            //忽略参数解析错误
        }
    }

    /**
     * isCurrent decides only whether the in-memory inviteCode changes. The stored map always maps
     * the current user's id to code, replacing any earlier code for that user. A logged-in user is
     * required.
     */
    public void saveInviteCode(String code, boolean isCurrent) {
        if (isCurrent) {
            inviteCode = code;
        }
        HashMap<String, String> existCode = SpUtils.getInstance().getObject("KEY_PARTNER_INVITE_CODE", HashMap.class);
        if (existCode == null) {
            existCode = new HashMap<>();
        }
        String selfUserId = String.valueOf(SessionManager.getInstance().getSelfUser().userId);
        existCode.put(selfUserId, code);
        SpUtils.getInstance().putString("KEY_PARTNER_INVITE_CODE", JsonUtil.toJson(existCode));
    }


    /**
     * Empty paramsData is ignored, and SDK errors are only logged.
     */
    public void fetchInstallTrace() {
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                Logger.debug(LOG_TAG, "appData=" + appData.toString());
                if (TextUtils.isEmpty(appData.paramsData)) {
                    return;
                }
                parseTraceParams(appData.paramsData);
            }

            @Override
            public void onError(int code, String message) {
                Logger.error(LOG_TAG, "Get install trace info error. code=" + code + ",msg=" + message);
            }
        });
    }


    /**
     * Static and driven only by stored state. It reports only when a traceId is stored, its
     * TRACEID_USER_ flag is unset and a user is logged in. The flag is set in the success
     * callback, so calls after a success send nothing.
     */
    public static void bindTraceToUser() {
        String traceId = SpUtils.getInstance().getString("TRACEID");
        if (!TextUtils.isEmpty(traceId)) {
            if (!SpUtils.getInstance().getBoolean("TRACEID_USER_" + traceId)) {
                User selfUser = SessionManager.getInstance().getSelfUser();
                if (selfUser != null) {
                    UserApi2.reportDownloadUser(traceId, "" + selfUser.userId, new ObservableUtils.SimpleObserver() {
                        @Override
                        public void onValue(Object value) {
                            if (SessionManager.getInstance().getSelfUser() != null) {
                                Logger.info(LOG_TAG, "关联成功_traceId:" + traceId + "userid:" + SessionManager.getInstance().getSelfUser().userId);
                            }
                            SpUtils.getInstance().putBoolean("TRACEID_USER_" + traceId, true);
                        }
                    }, 6);
                }
            }
        }
    }

    /**
     * On success the code is stored without becoming current, and the invite page opens with
     * whatever inviteCode already holds. On failure the code is stored and also becomes
     * inviteCode.
     */
    public void bindInviteCode(final String code){
        UserApi2.bindingUser(code, new ResultObserver<Object>() {

            @Override
            public void onSuccess(Object response) {
                saveInviteCode(code, false);
                String inviteUrl = getInviteUrl(false);
                Activity currentActivity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
                RoomNavigator.openWebView(currentActivity, inviteUrl);
            }

            @Override
            public void onApiError(ApiException e) {
                Logger.debug(LOG_TAG, "请求绑定接口失败：" + e.getCode());
                saveInviteCode(code, true);
            }
        });
    }

    public String getInviteCode(){
        return this.inviteCode;
    }
}
