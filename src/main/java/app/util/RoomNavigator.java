/*
 * Routes the app into voice rooms and other screens. Every room-entry overload fills in defaults
 * and ends in doEnterRoom. doEnterRoom gates on ID-card verification and the re-entry prompt, then
 * does one of two things. If the room is already joined, it brings RoomActivity to the front.
 * Otherwise it asks LantaRenManager to join, passing a JoinRoomHandler that carries all request
 * arguments, so success can open RoomActivity and a password failure can retry the same join.
 * handleDeepLink maps URL-like strings onto these entry points, web pages, activities and dialogs,
 * and the other helpers start WebViewActivity, settings and user-detail screens with fixed extra
 * keys.
 */
package app.util;

import static android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;

import app.config.AppConfigHolder;
import app.core.ActivityLifecycleTracker;
import app.dialog2.ConfirmDialog;
import app.dialog2.IdCardDialog;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.dialog3.SignInDialog;
import app.dialog6.FirstRechargeDialog;
import app.dialog6.JoinRoomDialog;
import app.dialog6.RoomPasswordDialog;
import app.event2.RoomJoinSuccessEvent;
import app.event2.HideKickMenuEvent;
import app.event2.HideRoomMaskEvent;
import app.gift.OnlineCpManager;
import app.gift.PendingInviteManager;
import app.gift.TimingGiftManager;
import app.gift.LantaRenManager;
import app.session.SessionManager;
import app.stats.LotteryEvents;
import app.stats.RoomJoinReporter;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.activity.WebViewActivity;
import com.branebex.kuoquan.shop.activity.LuckRoomActivity;
import com.branebex.kuoquan.shop.activity.RollMachineActivity;
import com.branebex.kuoquan.userCenter.activity.ContractDetailActivity;
import com.branebex.kuoquan.userCenter.activity.SpreadApplicationActivity;
import com.branebex.kuoquan.userCenter.activity.UserDetailActivity;
import com.branebex.kuoquan.vip.activity.MembershipCenterActivity;
import com.branebex.kuoquan.lantaren.activity.RoomActivity;
import com.branebex.kuoquan.lantaren.activity.RoomLuckDrawPannelActivity;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;
import com.branebex.kuoquan.lantaren.view.EggmachineView;

import org.greenrobot.eventbus.EventBus;

import push.PushChannelManager;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 房间跳转工具类
 * <p>
 * 职责：封装进入房间的逻辑（确认重进弹窗、设置 JoinTag、事件上报、异常处理）。
 */
public class RoomNavigator {
    /**
     * Returns true only when it has taken over the flow by showing a re-enter prompt, and callers
     * then stop. The prompt applies only when AppUtils.isUserType110() holds and the target
     * differs from LantaRenManager's current room. The preference key joins the own user id and
     * the room id: user 42 and room 7 give "INSPECTION_HISTORY42-7", so each user-room pair keeps
     * its own last-entry timestamp.
     */
    public static boolean confirmReenterRoom(Context context, final int roomId, final int organType, final String password, final String joinCode, final boolean needResult) {
        final String key = "INSPECTION_HISTORY"+ UserInfo.buildSelf().getUserId()+"-"+roomId;
        if (AppUtils.isUserType110()) {
            if (LantaRenManager.getInstance().getRoomId() == roomId) {
                return false;
            }
            // TimeUtils.countWithinInterval compares now against the stored timestamp using a
            // 60000 ms interval, and a result below 10 triggers the prompt.
            long l = TimeUtils.countWithinInterval(System.currentTimeMillis(), SpUtils.getInstance().getLong(key), 60000);
            if (l < 10) {
                TwoButtonDialog build = new TwoButtonDialog(context);
                build.setExtraText("您已进入过此房间，是否再次进入");
                // The confirm text goes through setSubtitle and the cancel text through setTitle,
                // and only the confirm button gets a listener.
                build.setSubtitle(AppUtils.getStringRes(R.string.text_confirm));
                build.setTitle(AppUtils.getStringRes(R.string.cancel));
                build.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirm(TwoButtonDialog dialog) {
                        // Confirming first records the entry time under the per-user-room key,
                        // then re-runs entry, passing needResult as the silent flag and false for
                        // keepStack.
                        SpUtils.getInstance().putLong(key,System.currentTimeMillis());
                        enterRoomWithOptions(context,roomId,organType, password, joinCode, needResult,false);
                    }
                }).show();
                return true;
            }
        }
        return false;
    }

    /**
     * 从当前 Activity 进入房间
     */
    public static void enterRoomFromCurrentActivity(int roomId) {
        // Nothing happens when no activity is tracked as current.
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        if (activity != null) {
            enterRoom(activity, roomId, 0, "");
        }
    }

    /**
     * 进入房间（不带 JoinTag）
     */
    public static void enterRoom(Context context, int roomId, int organType, String password) {
        enterRoomSimple(context, roomId, organType, password, "", false);
    }

    /**
     * 进入房间（带 JoinTag）
     */
    public static void enterRoomWithJoinTag(Context context, int roomId, int organType, String password, int jt, String jn) {
        // Both tag values travel only inside the extra JSON object; the separate jt argument to
        // doEnterRoom is 0 and no outer callbacks are attached. A JSON failure is logged and the
        // room is not entered.
        try {
            JSONObject extra = new JSONObject();
            extra.put("jt", jt);
            extra.put("jn", jn);
            doEnterRoom(context, roomId, organType, password, "", false, false, extra, 0, false,false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入房间（带加入码）
     */
    public static void enterRoomSimple(Context context, int roomId, int organType, String password, String joinCode,boolean needResult) {
        enterRoomWithOptions(context, roomId, organType, password, joinCode, needResult,false);
    }


    /**
     * 进入房间
     *
     * @param context   上下文
     * @param roomId    房间ID
     * @param organType 组织类型
     * @param password  房间密码（无密码传空字符串）
     * @param joinCode  加入码（无传空字符串）
     * @param silent   为 true 时不显示 loading，进入成功后关闭当前 Activity
     * @param keepStack 为 true 时不添加 FLAG_ACTIVITY_CLEAR_TOP
     */
    public static void enterRoomWithOptions(Context context, int roomId, int organType, String password, String joinCode, boolean silent, boolean keepStack) {
        doEnterRoom(context, roomId, organType, password, joinCode, silent, keepStack, null, 0, false,false);
    }

    /**
     * 执行进入房间的核心逻辑
     */
    public static void doEnterRoom(final Context context, final int roomId, final int organType, String password, String joinCode, boolean needResult, boolean keepStack, final JSONObject extra, final int jt, boolean joinRoomDialog,boolean onMic, LantaRenManager.RoomEnterCallback... outerCallbacks) {
        // The gates run in order: an unverified ID card shows IdCardDialog and stops, then
        // confirmReenterRoom may show its prompt and stop. Only after both does any join work
        // start.
        if (!SessionManager.getInstance().isIdCardVerified()) {
            new IdCardDialog(context).show();
            return;
        }
        if (confirmReenterRoom(context,roomId,organType,password,joinCode,needResult)){
            return;
        }
        // When already joined to this same room, no join request is sent and RoomActivity is
        // simply brought forward with CLEAR_TOP.
        if (LantaRenManager.getInstance().isInRoom() && LantaRenManager.getInstance().getRoomId() == roomId) {
            Intent intent = new Intent(context, RoomActivity.class);
            intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } else {
            // needResult hides the loading dialog here, and in JoinRoomHandler it makes success
            // finish the calling Activity.
            if (!needResult) {
                LoadingDialog.getInstance(context).show();
            }
            // Before joining a new room, any room still joined is left by resetting
            // LantaRenManager's state.
            if (LantaRenManager.getInstance().isInRoom()) {
                LantaRenManager.getInstance().resetRoomState();
            }
            RoomJoinReporter.INSTANCE.reportClickEnterRoom(roomId, organType);
            // joinRoomDialog becomes the handler's dismissJoinDialog and needResult its
            // finishActivity. The other arguments are kept so a password retry can repeat this
            // call.
            LantaRenManager.getInstance().enterRoom(roomId, organType, password, joinCode, extra, jt, new JoinRoomHandler(joinRoomDialog,needResult,context, keepStack, roomId, onMic, outerCallbacks, organType, joinCode, extra, jt, password));
        }
    }

    /**
     * 通过房间号字符串进入房间
     */
    public static void enterRoomByCode(Context context, String roomNumber, int organType, String password) {
        // ColorUtils.parseInt turns the room number string into an id before the plain entry path
        // runs.
        enterRoomSimple(context, ColorUtils.parseInt(roomNumber), organType, password, "", false);
    }


    /**
     * 通过房间号字符串进入房间（带加入码）
     */
    public static void enterRoomByCodeWithTag(Context context, String roomNumber, int organType, String password, String joinCode) {
        enterRoomSimple(context, ColorUtils.parseInt(roomNumber), organType, password, joinCode, false);
    }

    /**
     * 跳转到 Activity（带异常处理）
     */
    public static void startActivitySafely(Context context, Class<? extends Activity> clazz) {
        // Only ActivityNotFoundException becomes a toast naming the class; any other exception
        // from startActivity propagates.
        try {
            Intent intent = new Intent(context, clazz);
            context.startActivity(intent);
        } catch (final ActivityNotFoundException ex) {
            ToastHelper.showShort("ActivityNotFoundException:" + clazz.getName());
        }
    }

    /**
     * 跳转到 Activity（带 Bundle 参数）
     */
    public static void startActivityWithBundle(Context context, Class<? extends Activity> clazz, Bundle bundle) {
        try {
            Intent intent = new Intent(context, clazz);
            // The whole bundle travels as one extra under "route_data", so the target must read it
            // from that key.
            intent.putExtra("route_data", bundle);
            context.startActivity(intent);
        } catch (final ActivityNotFoundException ex) {
            ToastHelper.showShort("ActivityNotFoundException:" + clazz.getName());
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showShort(e.getClass().getSimpleName() + ":" + clazz.getName());
        }
    }

    /**
     * 跳转房间（Deep Link 入口）
     */
    public static void handleDeepLink(Context context, String contents) {
        if (TextUtils.isEmpty(contents)) {
            return;
        }

        // Prefixes are checked in this order: "http" (which also matches https) opens the WebView,
        // then the two room schemes, contract detail, luck, to and recharge. Anything else shows
        // the update-required toast.
        if (contents.startsWith("http")) {
            openWebView(context, contents);
        } else if (contents.startsWith("yutang://")) {
            String number = contents.replace("yutang://", "");
            // joinRoomFrom is set before entering so that the join report carries this source.
            RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.H5_WEB_ROOM;
            enterRoomByCodeWithTag(context, number, 0, "", "");
        } else if (contents.startsWith("room://")) {
            String number = contents.replace("room://", "");
            RoomJoinReporter.joinRoomFrom = RoomJoinReporter.JoinRoomFrom.H5_WEB_ROOM;
            enterRoomByCodeWithTag(context, number, 0, "", "");
        } else if (contents.startsWith("contractDetail://")) {
            Bundle bundle = new Bundle();
            // The contract page always opens for the signed-in user, whatever follows the scheme.
            bundle.putInt("user_id", SessionManager.getInstance().getSelfUser().userId);
            startActivityWithBundle(context, ContractDetailActivity.class, bundle);
        } else if (contents.startsWith("luck://")) {
            // Every luck target needs the fallback push channel's permission; without it only a
            // toast is shown.
            if (!PushChannelManager.getInstance().getFallbackChannel().hasPermission()) {
                ToastHelper.showShort(AppUtils.getStringRes(R.string.permission_less));
                return;
            }
            int atype = ColorUtils.parseInt(contents.replace("luck://", ""));
            switch (atype) {
                case 1:
                    context.startActivity(new Intent(context, SpreadApplicationActivity.class));
                    break;
                case 2:
                    context.startActivity(new Intent(context, RollMachineActivity.class));
                    break;
                case 3:
                    // Case 3 opens from the BaseActivity under context (a dialog's context wraps it).
                    RoomLuckDrawPannelActivity.openSlideUpWithSource((BaseActivity) KeyboardUtils.getActivity(context), LotteryEvents.LotteryFrom.BANNER);
                    break;
                case 4:
                    context.startActivity(new Intent(context, LuckRoomActivity.class));
                    break;
                default:
                    ToastHelper.showShortResource(R.string.func_no_support_please_update);
                    break;
            }
        } else if (contents.startsWith("to://")) {
            String toKey = contents.replace("to://", "");
            switch (toKey) {
                case "vip":
                    startActivitySafely(context, MembershipCenterActivity.class);
                    break;
                case "luck_egg":
                    // luck_egg opens the egg machine through the UI config, then marks
                    // EggmachineView as shown.
                    AppConfigHolder.getInstance().getUiConfig().openEggmachine();
                    EggmachineView.markShown();
                    break;
                case "sign":
                    SignInDialog.showDialog();
                    break;
                default:
                    ToastHelper.showShortResource(R.string.func_no_support_please_update);
                    break;
            }
        } else if (contents.startsWith("recharge://")) {
            String rechargeType = contents.replace("recharge://", "");
            FirstRechargeDialog firstRechargeDialog = new FirstRechargeDialog(context);
            String key = "";
            // The mapping is 1 to recharge_100, 2 to recharge_3000 and 3 to recharge_600. Any
            // other number leaves the key empty, yet the dialog is still shown with it.
            switch (ColorUtils.parseInt(rechargeType)) {
                case 1:
                    key = "recharge_100";
                    break;
                case 2:
                    key = "recharge_3000";
                    break;
                case 3:
                    key = "recharge_600";
                    break;
            }
            firstRechargeDialog.setRechargeKey(key);
            firstRechargeDialog.show();
        } else {
            ToastHelper.showShortResource(R.string.func_no_support_please_update);
        }
    }

    /**
     * 打开 WebView
     */
    public static void openWebView(Context context, String url) {
        openWebViewFull(context, url, "", null, false);
    }

    /**
     * 打开 WebView（带标题）
     */
    public static void openWebViewWithTitle(Context context, String url, String title) {
        openWebViewFull(context, url, title, null, false);
    }

    /**
     * 打开 WebView（完整参数）
     */
    public static void openWebViewFull(Context context, String url, String title, HashMap<String, String> params, boolean isScreen) {
        // DATA_URL, DATA_TITLE and DATA_IS_SCREEN are always set; DATA_PARAMS is added only when
        // params is non-null.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("DATA_URL", url);
        intent.putExtra("DATA_TITLE", title);
        if (params != null) {
            intent.putExtra("DATA_PARAMS", params);
        }
        intent.putExtra("DATA_IS_SCREEN", isScreen);
        context.startActivity(intent);
        // After the WebView starts, two EventBus events ask listeners to hide the kick menu and
        // the room mask.
        EventBus.getDefault().post(new HideKickMenuEvent());
        EventBus.getDefault().post(new HideRoomMaskEvent());
    }

    /**
     * 打开 WebView（带 HashMap 参数）
     */
    public static void openWebViewWithParams(Context context, String url, HashMap<String, String> params) {
        openWebViewFull(context, url, "", params, false);
    }

    /**
     * 打开应用设置页
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI naming this app selects the app's own details page in system settings.
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * 打开应用设置页（带 requestCode，用于 startActivityForResult）
     */
    public static void openAppSettingsForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        // The result returns to the activity's onActivityResult under requestCode.
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 从栈顶 Activity 打开用户详情页
     */
    public static void openUserDetailFromTop(int userId) {
        // Silently does nothing when no top activity is available.
        Activity activity = AppUtils.getTopActivity();
        if (activity != null) {
            openUserDetail(activity, userId, 0);
        }
    }

    /**
     * 打开用户详情页
     */
    public static void openUserDetail(Context context, int userId, int type) {
        // Only type 5 keeps 5 as the apply type; every other type, such as 0, becomes 13. The user
        // id is sent as a string.
        int dataApplyType = (type == 5) ? 5 : 13;
        Bundle bundle = new Bundle();
        bundle.putInt("DATA_PAGE_TYPE", 11536);
        bundle.putString("DATA_USER_ID", String.valueOf(userId));
        bundle.putInt("DATA_APPLY_TYPE", dataApplyType);
        startActivityWithBundle(context, UserDetailActivity.class, bundle);
    }

    /**
     * JoinRoom 回调处理
     */
    private static class JoinRoomHandler extends LantaRenManager.RoomEnterCallback {
        /**
         * Holds the caller's needResult. When true, success finishes context, which must then be
         * an Activity or the cast throws.
         */
        private final boolean finishActivity;
        private final Context context;
        private final boolean keepStack;
        private final int roomId;
        private final boolean onMic;
        /**
         * Outer callbacks from doEnterRoom's varargs: only the first receives onSuccess, and
         * onFailed never forwards to any of them.
         */
        private final LantaRenManager.RoomEnterCallback[] callbacks;
        private final int organType;
        private final String joinCode;
        private final JSONObject extra;
        private final int jt;
        /**
         * Set from doEnterRoom's joinRoomDialog argument; on success it re-enables JoinRoomDialog.
         */
        private final boolean dismissJoinDialog;
        private final String password;

        JoinRoomHandler(boolean dismissJoinDialog,boolean finishActivity, Context context, boolean keepStack, int roomId, boolean onMic,
                        LantaRenManager.RoomEnterCallback[] callbacks, int organType, String joinCode, JSONObject extra, int jt, String password) {
            this.dismissJoinDialog = dismissJoinDialog;
            this.finishActivity = finishActivity;
            this.context = context;
            this.keepStack = keepStack;
            this.roomId = roomId;
            this.onMic = onMic;
            this.callbacks = callbacks;
            this.organType = organType;
            this.joinCode = joinCode;
            this.extra = extra;
            this.jt = jt;
            this.password = password;
        }

        @Override
        public void onSuccess(RoomInfo result) {
            // Success first clears any open password dialogs, so one opened for a retry is closed
            // too.
            RoomPasswordDialog.dismissAll();
            if (dismissJoinDialog){
                JoinRoomDialog.allowShow();
            }
            if (finishActivity) {
                ((Activity)context).finish();
            }
            LoadingDialog.getInstance(context).dismiss();
            Intent intent = new Intent(context, RoomActivity.class);
            // NEW_TASK lets a non-Activity context start RoomActivity, and CLEAR_TOP is added
            // unless keepStack is set.
            intent.addFlags(FLAG_ACTIVITY_NEW_TASK);
            if (!keepStack) {
                intent.addFlags(FLAG_ACTIVITY_CLEAR_TOP);
            }
            RoomJoinSuccessEvent.post();
            // The autoUpMicrophone flag is handed to LantaRenManager here and read again by
            // PostJoinTask after the delay.
            LantaRenManager.getInstance().setRoomFlag(autoUpMicrophone);
            // A successful join resets the reporter's enter count to 0.
            RoomJoinReporter.INSTANCE.setEnterCount(0);
            context.startActivity(intent);
            EventThrottle.postOnce(roomId);
            // new Handler() binds to the calling thread's Looper, so this callback must arrive on
            // a Looper thread. PostJoinTask runs 1000 ms later.
            new Handler().postDelayed(new PostJoinTask(this), 1000);
            // Only the first outer callback is notified, and any further ones are ignored.
            if (callbacks.length > 0) {
                callbacks[0].onSuccess(result);
            }

        }

        @Override
        public void onFailed(int errorCode, Object data) {
            // The loading dialog is dismissed for every error code before the code-specific
            // handling.
            LoadingDialog.getInstance(context).dismiss();
            switch (errorCode) {
                case 40006:
                    ToastHelper.showShortResource(R.string.room_is_full);
                    break;

                case 40010:
                    if (null != data) {
                        try {
                            // data must be a Double here; any other type makes the unboxing cast
                            // throw and falls back to the generic kick text. Large values get the
                            // permanent-kick text, and others show time / 1000 as an integer, so
                            // 90000 becomes "90".
                            double time = (double) data;
                            if (time > 1471228928) {
                                new ConfirmDialog(context).setMessage(AppUtils.getStringRes(R.string.text_join_room_kick_error_forever)).show();
                            } else {
                                String msg = String.format(AppUtils.getStringRes(R.string.text_join_room_kick_error), String.valueOf((int) (time / 1000)));
                                new ConfirmDialog(context).setMessage(msg).show();
                            }
                        } catch (Exception e) {
                            new ConfirmDialog(context).setMessage(AppUtils.getStringRes(R.string.text_join_room_kick_error_desc)).show();
                        }
                    } else {
                        new ConfirmDialog(context).setMessage(AppUtils.getStringRes(R.string.text_join_room_kick_error_desc)).show();
                    }
                    break;
                case 40031:
                    // The password prompt is offered only where the store channel allows room passwords.
                    if (!PushChannelManager.getInstance().getChannel().isRoomPasswordEnabled()) {
                        ToastHelper.showShortResource(R.string.invite_already_out);
                    } else {
                        // The last argument passes whether the failed attempt's password was
                        // empty.
                        RoomPasswordDialog.showDialog(context, new RoomPasswordDialog.InputListener() {
                            @Override
                            public void onInput(String password) {
                                // The retry reuses every stored argument with the typed password
                                // and needResult false, so loading shows again and the calling
                                // Activity is not finished. Outer callbacks are not passed along.
                                doEnterRoom(context, roomId, organType, password, joinCode, false, keepStack, extra, jt,dismissJoinDialog,onMic);
                            }
                        }, TextUtils.isEmpty(password));
                    }
                    break;
                case 40032:
                    // 40032 shows nothing; the loading dialog was already dismissed.
                    break;
                case 1234:
                    ToastHelper.showShort("当前版本暂不支持体验该房间内最新的功能，请升级到最新版本");
                    break;
                default:
                    // Unknown codes show the failure text, the code and data's string form, with
                    // an empty tail when data is null.
                    String tips = data == null ? "" : data.toString();
                    ToastHelper.showShort(AppUtils.getStringRes(R.string.join_room_failed) + ":" + errorCode + " " + tips);
                    break;
            }
        }

        /**
         * Runs one second after a successful join. It starts gift timing, removes the current user
         * from OnlineCpManager and resets pending invites, then may show the on-mic prompt. It
         * holds the handler only to read its flags.
         */
        private static class PostJoinTask implements Runnable {
            private final JoinRoomHandler mJoinRoomHandler;
            private PostJoinTask(JoinRoomHandler joinRoomHandler) {
                mJoinRoomHandler = joinRoomHandler;
            }
            @Override
            public void run() {
                TimingGiftManager.getInstance().startTiming();
                OnlineCpManager.getInstance().removeCurrentUser();
                PendingInviteManager.getInstance().reset();
                // The dialog appears only when autoUpMicrophone is set and the caller did not
                // request onMic.
                if (mJoinRoomHandler.autoUpMicrophone && !mJoinRoomHandler.onMic) {
                    // The dialog is hosted by whichever activity is current when the task runs,
                    // not by the join context.
                    Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
                    TwoButtonDialog build = new TwoButtonDialog(activity);
                    build.setCanceledOnTouchOutside(false);
                    build.setExtraText("房主DD了你，现已在麦上");
                    build.setSubtitle("保持开麦 \uD83D\uDE0E").setTitle("闭麦 \uD83E\uDD10").setCancelListener(new MuteTipListener(this, activity));
                    build.show();
                }
            }
            /**
             * Only a cancel listener is attached, so the keep-mic button runs no code here.
             */
            private static class MuteTipListener implements TwoButtonDialog.OnCancelClickListener {
                private final PostJoinTask mPostJoinTask;
                private final Activity activity;
                @Override
                public void onCancel(TwoButtonDialog dialog) {
                    // The cancel button pauses LantaRenManager and shows the mute tip. Leave
                    // events are posted only when the current activity is a RoomActivity.
                    LantaRenManager.getInstance().pause();
                    ToastHelper.showShortResource(R.string.mute_tip);
                    if (activity instanceof RoomActivity) {
                        ((RoomActivity) activity).postLeaveEvents();
                    }
                }

                private MuteTipListener(PostJoinTask postJoinTask, Activity activityF) {
                    mPostJoinTask = postJoinTask;
                    activity = activityF;
                }
            }
        }
    }
}
