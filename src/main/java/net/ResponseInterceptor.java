/*
 * Parses each HTTP response body as JSON and reacts to its business code with toasts, confirm
 * dialogs, ban dialogs, forced logouts or an upgrade prompt, then returns the response unchanged.
 * The body is read from a clone of the buffered source, so the caller can still read it. The
 * reaction runs later through the handler, not inside the network call. Three fields hold the
 * single confirm dialog, ban dialog and upgrade dialog; the code dismisses an old dialog or skips
 * a new one based on them, and the three helper methods all return early on the splash activity.
 */
package net;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.bean.Ban601Bean;
import com.branebex.kuoquan.base.bean.BaseBean;
import com.branebex.kuoquan.common.bean.UpgradeInfoItem;
import com.branebex.kuoquan.login.activity.PhoneLoginActivity_A;
import com.branebex.kuoquan.login.activity.SplashActivity;

import app.core.ActivityLifecycleTracker;
import app.dialog3.BanDialog;
import app.dialog2.ConfirmDialog;
import app.dialog2.LoadingDialog;
import app.dialog3.UpgradeDialog;
import app.gift.LantaRenManager;
import app.session.SessionManager;
import app.util.AppUtils;
import app.util.JsonUtil;
import app.util.TimeUtils;
import app.util.ToastHelper;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class ResponseInterceptor implements Interceptor {

    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * interceptor; the switch in intercept runs there rather than on the network thread.
     */
    public Handler handler = new Handler();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        final ResponseBody responseBody = response.body();
        // contentLength is -1 when the length is unknown, so the check below skips only bodies
        // known to be empty.
        final long bodyLength = responseBody.contentLength();

        BufferedSource source = responseBody.source();
        // Buffers the entire body into memory before any of it is read.
        source.request(Long.MAX_VALUE);
        Buffer buffer = source.buffer();
        Charset charset = Charset.forName("UTF-8");
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            // Falls back to UTF-8 when the content type names no charset.
            charset = contentType.charset(Charset.forName("UTF-8"));
        }
        // 获取返回的字符串
        if (bodyLength != 0) {
            // Reading a clone leaves the original buffer unconsumed, so the returned response body
            // still holds the full payload.
            Buffer clone = buffer.clone();

            final String result = clone.readString(charset);
            // A null result, for example from a non-JSON body, means nothing is posted.
            final BaseBean baseBean = JsonUtil.fromJson(result, BaseBean.class);
            if (baseBean != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Codes not listed here get no action; the response is returned either
                        // way.
                        switch (baseBean.code) {
                            case -1:
                                LoadingDialog.getInstance(App.appContext).dismiss();
                                showDialog(AppUtils.getStringRes(R.string.system_update_desc));
                                break;
                            case 98:
                            case 99: {
                                // With a token, other screens are closed and a blocking dialog
                                // clears the token and logs out on confirm. Without one, any open
                                // confirm dialog is dropped, a toast is shown and logout happens
                                // at once.
                                if (SessionManager.getInstance().hasToken()) {
                                    // 登录状态
                                    ActivityLifecycleTracker.getInstance().finishAllExceptLoginAndHome();
                                    showMessageDialog(AppUtils.getStringRes(R.string.login_expired_desc));
                                } else {
                                    // 非登录状态
                                    if (null != messageDialog) {
                                        messageDialog.dismiss();
                                        messageDialog = null;
                                    }
                                    ToastHelper.showShortResource(R.string.login_expired_desc);
                                    SessionManager.getInstance().forceLogout(false);
                                }
                            }
                            break;
                            case 601:
                            case 602:
                            case 603:
                                // Without details, a fixed message for each code goes through
                                // showMessageDialog, which also ends the session; the break after
                                // the inner switch leaves the outer one.
                                if (baseBean.dataInfo == null) {
                                    switch (baseBean.code) {
                                        case 601:
                                        default:
                                            showMessageDialog(AppUtils.getStringRes(R.string.account_ban_forever));
                                            break;
                                        case 602:
                                            showMessageDialog(AppUtils.getStringRes(R.string.ip_ban_forever));
                                            break;
                                        case 603:
                                            showMessageDialog(AppUtils.getStringRes(R.string.device_ban_forever));
                                            break;
                                    }
                                    break;
                                }
                                // Any failure while parsing the ban details or showing the dialog
                                // is caught and printed, so it does not escape the posted
                                // runnable.
                                try {
                                    // Only one ban dialog is kept; an earlier one is dismissed
                                    // before the new one replaces the field.
                                    if (banDialog != null) {
                                        banDialog.dismiss();
                                    }
                                    Ban601Bean banBean = JsonUtil.fromJson(result, Ban601Bean.class);
                                    Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
                                    // A destroyed or finishing activity cannot host a dialog, so
                                    // in that case the ban is not shown at all.
                                    if (activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
                                        banDialog = BanDialog.showBanDialog(banBean.getBanTime(), banBean.getBanExpireTime(),
                                                banBean.getBanReason(), activity, new BanDialog.ConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        // Confirming ends the session and then opens phone
                                                        // login from whichever activity is current after
                                                        // logout.
                                                        SessionManager.getInstance().forceLogout(true);
                                                        Activity current = ActivityLifecycleTracker.getInstance().getCurrentActivity();
                                                        if (current != null && !current.isDestroyed()
                                                                && !current.isFinishing()) {
                                                            current.startActivity(new Intent(current,
                                                                    PhoneLoginActivity_A.class));
                                                        }
                                                    }
                                                });
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                            case 40032: {
                                Object dataInfo = baseBean.dataInfo;
                                if (dataInfo == null) {
                                    showDialog(AppUtils.getStringRes(R.string.you_room_ban_forver));
                                } else {
                                    long banDuration = 0;
                                    // Only a Double payload is read as milliseconds; any other
                                    // type keeps 0 and gets the permanent message.
                                    if (dataInfo instanceof Double) {
                                        banDuration = (long) (double) (Double) dataInfo;
                                    }
                                    // The upper bound is one year, 365*24*60*60*1000 =
                                    // 31,536,000,000 ms. For example, 86,400,000 (one day) is
                                    // formatted into the timed message, while 0 or anything above
                                    // a year is treated as permanent.
                                    if (banDuration > 0 && banDuration <= 365 * 24 * 60 * 60 * 1000L) {
                                        showDialog(String.format(AppUtils.getStringRes(R.string.you_room_ban_time), TimeUtils.formatDuration(banDuration)));
                                        // 设置1年
                                    } else {
                                        showDialog(AppUtils.getStringRes(R.string.you_room_ban_forver));
                                    }
                                }
                            }
                            break;
                            // From here down, most codes only show a toast with fixed text and
                            // change no state.
                            case 20045:
                                ToastHelper.showShort("用户已注销");
                                break;
                            case 40008:
                                ToastHelper.showShort("操作用户不是管理员");
                                break;
                            case 40071:
                                ToastHelper.showShort("扩圈墙处于隐藏状态");
                                break;
                            case 40076:
                                ToastHelper.showShort("扩圈墙不支持机器人");
                                break;
                            case 40077:
                                ToastHelper.showShort("扩圈墙状态异常");
                                break;
                            case 999996:
                                ToastHelper.showShort("网络异常");
                                break;
                            case 611:
                            case 612:
                                ToastHelper.showShort("访问频繁，请稍后再试");
                                break;
                            case 610:
                                ToastHelper.showShort("服务繁忙，请稍后再试");
                                break;
                            case 614:
                                ToastHelper.showShort("功能维护中，请稍后再试");
                                break;
                            case 800:
                            case 613:
                                ToastHelper.showShort("功能不可用，请升级应用");
                                break;
                            case 41004:
                                // 图片过大，上传失败
                                ToastHelper.showShort("图片过大，上传失败");
                                break;
                            case 600021:
                                ToastHelper.showShort("物品数量不足");
                                break;
                            case 600:

                                // 检测是否有新版本
                                showUpgradeDialog(baseBean.dataInfo);
                                break;
                            case 160004:
                                // 权益不足
                                ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
                                break;
                        }
                    }
                });
            }

        }
        return response;
    }

    public UpgradeDialog upgradeDialog;

    /**
     * Shows at most one upgrade dialog: no current activity, the splash screen or an existing
     * upgradeDialog makes it return early. The loosely typed payload is round-tripped through JSON
     * to map it onto UpgradeInfoItem, and the dialog appears only when that item has a non-empty
     * appUrl.
     */
    public final void showUpgradeDialog(Object upgradeInfo) {
        Activity cur = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (cur == null) {
            return;
        }
        if (cur instanceof SplashActivity) {
            return;
        }
        if (upgradeDialog != null) {
            return;
        }

        String data = JsonUtil.toJson(upgradeInfo);
        UpgradeInfoItem upgradeInfoItem = JsonUtil.fromJson(data, UpgradeInfoItem.class);
        if (null != upgradeInfoItem && !TextUtils.isEmpty(upgradeInfoItem.appUrl)) {
            upgradeDialog = new UpgradeDialog(cur);
            upgradeDialog.setUpgradeInfo(upgradeInfoItem);
            upgradeDialog.show();
        }
    }


    /**
     * Shows a plain confirm dialog without touching the session. The work moves onto the UI thread
     * of the current activity, and the dialog is then built on whichever activity is current when
     * the runnable runs; any previous confirm dialog is dismissed first, so only one exists.
     */
    public final void showDialog(final String message) {
        Activity cur = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (cur instanceof SplashActivity) {
            return;
        }
        if (null != cur) {
            cur.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != messageDialog) {
                        messageDialog.dismiss();
                        messageDialog = null;
                    }
                    messageDialog = new ConfirmDialog(ActivityLifecycleTracker.getInstance().getCurrentActivity());
                    messageDialog.setMessage(message);
                    messageDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Confirming also closes the shared loading dialog and clears the
                            // field, so the next call builds a fresh dialog.
                            LoadingDialog.getInstance(App.appContext).dismiss();
                            messageDialog = null;
                        }
                    });
                    messageDialog.show();
                }
            });
        }
    }

    /**
     * Shared by showDialog, showMessageDialog and the logged-out 98/99 branch; holds the one
     * confirm dialog currently shown, or null.
     */
    public ConfirmDialog messageDialog;

    /**
     * Shows the blocking dialog that ends the session. Room state is reset before the splash
     * check, so the reset happens even when no dialog is shown. The token is cleared as soon as
     * the dialog is created, while logout itself waits for confirm.
     */
    public final void showMessageDialog(final String message) {
        if (LantaRenManager.getInstance().isInRoom()) {
            LantaRenManager.getInstance().resetRoomState();
        }

        Activity cur = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (cur instanceof SplashActivity) {
            return;
        }
        if (null != cur) {
            if (null != messageDialog) {
                messageDialog.dismiss();
                messageDialog = null;
            }
            SessionManager.getInstance().saveToken("");
            messageDialog = new ConfirmDialog(cur);
            // Outside taps are ignored, so the dialog is not closed by accident before the user
            // confirms.
            messageDialog.setCanceledOnTouchOutside(false);
            messageDialog.setMessage(message);
            messageDialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    messageDialog = null;
                    LoadingDialog.getInstance(App.appContext).dismiss();
                    SessionManager.getInstance().forceLogout(false);
                }
            });
            messageDialog.show();
        }
    }

    /**
     * Holds the last ban dialog shown, so a new ban replaces it rather than stacking on top of it.
     */
    public Dialog banDialog;

}
