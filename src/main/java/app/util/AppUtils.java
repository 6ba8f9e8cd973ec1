/*
 * Static helpers the app calls from many screens: per-user effect switches kept in SpUtils,
 * user-type visibility rules read from SessionManager, goods counters and goods-type checks backed
 * by GoodsNumManager and PackageManager2, list and two-button dialogs that return choices through
 * the callback interfaces declared here, builders for coloured notice text, and system helpers for
 * install, clipboard, notifications, contacts and exit. The class keeps no mutable state of its
 * own. Values are read from singletons such as SessionManager, LantaRenManager and
 * ActivityLifecycleTracker at call time, so most methods assume a self user and an initialised
 * App.appContext. Dialog helpers build a ListDialog or TwoButtonDialog, show it at once and act
 * only inside its listeners.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.common.bean.GlobalItemBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.activity.PhoneLoginActivity_A;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.shop.activity.MyPackageActivity;
import com.branebex.kuoquan.shop.activity.RollMachineActivity;
import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import com.branebex.kuoquan.lantaren.bean.MicInfo;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.constants.GoodsTypeUtils;
import app.core.ActivityLifecycleTracker;
import app.gift.GoodsManager;
import app.gift.PackageManager2;
import app.gift.PersonalLabelManager;
import app.gift.LantaRenManager;
import app.gift.VoiceSwitchManager;
import app.goods.GoodsNumManager;
import app.goods.StaticResourceManager;
import app.im.GoodsNoticeMessage;
import app.level.LevelManager;
import app.config2.ConfigUtils;
import app.contract3.FollowContract;
import app.dialog2.ListDialog;
import app.dialog2.TwoButtonDialog;
import app.dialog6.RechargeDialog2;
import app.presenter2.FollowPresenter;
import app.report.RoomReporter;
import app.session.SessionManager;
import app.navigation.Navigator;
import contract.ActivityResultContract;
import channel.ChannelUtils;
import org.greenrobot.eventbus.EventBus;
import observer.ResultObserver;
import push.PushChannelManager;
import douyin.DouyinChannel;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.giftevent.GiftSentEvent;
import vip.VipInfo;
import kuaishou.KuaishouChannel;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 常用工具类
 */
public class AppUtils {

    /**
     * @return 功能是否可用
     */
    public static boolean isFeatureAvailable() {
        // Returns true unconditionally, so any caller's check on this flag always takes the
        // enabled path.
        return true;
    }

    /**
     * 判断目标用户类型对当前用户是否可见
     *
     * @param userType 目标用户类型
     * @return true - 可以查看， false - 隐藏
     */
    public static boolean isUserTypeVisible(int userType) {
        // Visibility rules, traced: a type 1 viewer sees everyone, a type 110 viewer sees everyone
        // except type 1, and any other viewer sees every type except 110. For example, self 5 with
        // target 110 falls through to the last line and gives false, self 110 with target 7 gives
        // true, and self 110 with target 1 gives false.
        int selfUserType = SessionManager.getInstance().getSelfUser().userType;
        if (selfUserType == userType) { // 默认相同可见
            return true;
        }

        if (selfUserType == 1) {// 类型1查看所有人
            return true;
        }

        if (selfUserType == 110 && userType == 1) { // 类型110看不到类型1
            return false;
        }

        // Reached only when the two types differ and the viewer is not type 1. The first two terms
        // let a type 110 viewer see every type not barred above, and the last term hides type 110
        // from all other viewers.
        return selfUserType == 110
                || selfUserType == 1
                || userType != 110; // 其他用户看不到类型110
    }

    /**
     * Prefix of the preference key. The user id is appended so each account on the device keeps
     * its own gift-effects switch.
     */
    public static final String giftEffectsKey = "KEY_GIFT_AND_EFFECTS";

    /**
     * An unset key counts as enabled: the default true applies until disableGiftEffects stores
     * false for the current user id.
     */
    public static boolean isGiftEffectsEnabled() {
        return SpUtils.getInstance().getBooleanOrDefault(giftEffectsKey + UserInfo.buildSelf().getUserId(), true);
    }

    /**
     * The join-effects key uses SessionManager's self user id, while the gift-effects methods take
     * the id from UserInfo.buildSelf(). Each setter writes the same per-user key that its own
     * getter reads.
     */
    public static void disableJoinEffects() {
        SpUtils.getInstance().putBoolean("KEY_JOIN_EFFECTS" + SessionManager.getInstance().getSelfUser().userId, false);
    }

    public static void enableJoinEffects() {
        SpUtils.getInstance().putBoolean("KEY_JOIN_EFFECTS" + SessionManager.getInstance().getSelfUser().userId, true);
    }

    /**
     * Defaults to true when nothing has been stored for this user yet.
     */
    public static boolean isJoinEffectsEnabled() {
        return SpUtils.getInstance().getBooleanOrDefault("KEY_JOIN_EFFECTS" + SessionManager.getInstance().getSelfUser().userId, true);
    }

    public static void disableGiftEffects() {
        SpUtils.getInstance().putBoolean(giftEffectsKey + UserInfo.buildSelf().getUserId(), false);
    }

    public static void enableGiftEffects() {
        SpUtils.getInstance().putBoolean(giftEffectsKey + UserInfo.buildSelf().getUserId(), true);
    }

    /**
     * 安装apk
     */
    public static void installApk(Context context, File apkPath) {
        // Any failure is caught and ignored, so the call then does nothing. Examples are a
        // FileProvider authority that cannot serve the file, or no activity that handles the
        // package-archive type.
        try {
            Uri fileUri;
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK lets the install screen start from a non-activity context such as the
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // android 7.0安装
                fileUri = FileProvider.getUriForFile(context, "com.branebex.kuoquan.provider", apkPath);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                fileUri = Uri.fromFile(apkPath);
            }
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * 检测支付宝是否安装
     */
    public static boolean isAlipayInstalled(Context context) {
        // Resolves a view intent for this URI scheme. A non-null component means an installed
        // activity claims the scheme, and that is taken as the app being present.
        Uri uri = Uri.parse("alipays://platformapi/startApp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    //判断房间内的礼物对应的类型，是否在用户公共的背包里面
    public static boolean hasMatchingGoodsTypeKey(int goodsType) {
        // Any throwable, such as a null tab list or a null goodsTypes array, ends in false.
        try {
            String goodsTypesKey = "";
            List<GlobalItemBean.TabBean> tabBeanList = PackageManager2.getInstance().getTabs();
            for (GlobalItemBean.TabBean tabBean : tabBeanList) {
                for (int i = 0; i < tabBean.goodsTypes.length; i++) {
                    // Each time a tab holds one of the five listed types, that tab's whole key
                    // string is appended to goodsTypesKey. The combined string is then split on
                    // commas, and each piece is parsed and compared with goodsType.
                    if (tabBean.goodsTypes[i] == 116 ||
                            tabBean.goodsTypes[i] == 118 ||
                            tabBean.goodsTypes[i] == 6 ||
                            tabBean.goodsTypes[i] == 3 ||
                            tabBean.goodsTypes[i] == 12) {
                        goodsTypesKey += tabBean.getGoodsTypesToKey();
                    }
                }
            }
            String[] arrGoodsTypes = goodsTypesKey.split(",");

            for (String goodsTypeKey : arrGoodsTypes) {
                // Pieces are parsed with ColorUtils.parseInt. The first piece equal to goodsType
                // returns true.
                if (goodsType == ColorUtils.parseInt(goodsTypeKey)) {
                    return true;
                }
            }
        } catch (
                Throwable e) {
        }
        return false;
    }

    /**
     * 是否有可响应该action的页面
     *
     * @param action 意图的action
     */
    public static boolean isActionResolvable(String action) {
        // MATCH_DEFAULT_ONLY limits the query to activities that accept the DEFAULT category,
        // which is the set an implicit startActivity would consider.
        PackageManager packageManager = App.appContext.getPackageManager();
        Intent intent = new Intent(action);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // One match is enough. An empty list means starting this action would find no activity.
        if (list.size() > 0) return true;
        return false;
    }

    /**
     * 当前用户类型是否为110
     */
    public static boolean isUserType110() {
        // A missing self user counts as not type 110 instead of throwing.
        if (null == SessionManager.getInstance().getSelfUser()) {
            return false;
        }
        return SessionManager.getInstance().getSelfUser().userType == 110;
    }

    /**
     * 当前用户类型是否为1
     */
    public static boolean isUserType1() {
        if (null == SessionManager.getInstance().getSelfUser()) {
            return false;
        }
        return SessionManager.getInstance().getSelfUser().userType == 1;
    }

    /**
     * Returns whether the app may post notifications. From API 24 on, NotificationManager answers
     * directly.
     */
    public static boolean areNotificationsEnabled2(Context context) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            return notificationManager.areNotificationsEnabled();
        } else {
            // NotificationManager.areNotificationsEnabled only exists from API 24. Below that,
            // AppOpsManager.checkOpNoThrow and the OP_POST_NOTIFICATION constant are reached by
            // reflection and checked for this uid and package.
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", Integer.TYPE,
                        Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");

                // The field is static, so the argument passed to get is ignored.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as enabled. Every other mode returned by the op check
                // gives false.
                return ((Integer) checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                // If reflection fails in any of these ways, notifications are assumed to be
                // enabled.
                return true;
            }
        }
    }

    /**
     * 键盘是否弹出
     */
    public static boolean isKeyboardShowing(Activity activity) {
        // Compares the bottom of the visible window frame with two thirds of the decor view
        // height. For example, a decor height of 1800 gives a threshold of 1200: a visible bottom
        // of 1000 counts as keyboard shown, and 1800 counts as hidden. Before layout the height is
        // 0, the threshold is 0, and the result is false.
        int screenHeight = activity.getWindow().getDecorView().getHeight(); //获取屏幕的高度
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int keyboard_height = screenHeight * 2 / 3; //屏幕高度的三分之二
        int displayHeight = rect.bottom;  //当前显示区域的底部
        return keyboard_height > displayHeight; //显示区域底部高于屏幕高度的三分之二时，认为键盘处于弹出状态
    }

    public static void reportEvent(String eventValue, int... relate_id) {
        // Only the first relate_id is used. When none is given, the current room id from
        // LantaRenManager is reported instead.
        int ids = relate_id.length > 0 ? relate_id[0] : LantaRenManager.getInstance().getRoomId();
        // Besides the event name and current time, the report says whether
        // ActivityLifecycleTracker sees the app as in the background.
        RoomReporter.INSTANCE.reportRoomLeave(eventValue, System.currentTimeMillis(), ActivityLifecycleTracker.getInstance().isInBackground(), ids); // 房间统计事件上报
    }


    /**
     * 应用礼物数量信息
     *
     * @param info         信息
     * @param isPostNotify 是否发送通知
     */
    public static void applyGoodsNumInfo(GoodsNumInfoBean info, boolean isPostNotify) {
        // Null input is ignored, and no event is posted either.
        if (info == null) {
            return;
        }
        // Only goods types 100, 101, 106 and 107 have counters in GoodsNumManager. Any other type
        // leaves the counters untouched, but the event is still posted when isPostNotify is set.
        switch (info.getGoodsType()) {
            case 100:
                GoodsNumManager.getInstance().setNumOfType100(info.getGoodsNum());
                break;
            case 101:
                GoodsNumManager.getInstance().setNumOfType101(info.getGoodsNum());
                break;
            case 106:
                GoodsNumManager.getInstance().setNumOfType106(info.getGoodsNum());
                break;
            case 107:
                GoodsNumManager.getInstance().setNumOfType107(info.getGoodsNum());
                break;
        }
        // Passing false lets the list variant below post one GiftSentEvent for the whole batch
        // instead of one per item.
        if (isPostNotify) {
            EventBus.getDefault().post(new GiftSentEvent());
        }
    }

    /**
     * 应用礼物数量信息列表
     *
     * @param infoList 信息列表
     */
    public static void applyGoodsNumInfoList(List<GoodsNumInfoBean> infoList) {
        // A null or empty list posts nothing.
        if (infoList == null || infoList.size() == 0) {
            return;
        }
        for (GoodsNumInfoBean info : infoList) {
            // Each item is applied without its own event. The single event after the loop goes out
            // only once every counter has been set.
            AppUtils.applyGoodsNumInfo(info, false);
        }
        EventBus.getDefault().post(new GiftSentEvent());
    }

    public static void startPhoneLogin() {
        // Started from the application context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        Intent intent = new Intent(App.appContext, PhoneLoginActivity_A.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.appContext.startActivity(intent);
    }

    /**
     * Puts the drawable res id above the text at its own size, replacing the other compound
     * drawables; a null textView is ignored.
     */
    public static void setTopIcon(TextView textView, int id) {
        if (textView != null) {
            textView.setCompoundDrawablesWithIntrinsicBounds(0, id, 0, 0);
        }
    }

    /**
     * Draws the resource as a fixed 14dp square on the left and clears the other three positions.
     * A null textView is ignored.
     */
    public static void setLeftDrawable(TextView textView, int id) {
        // setCompoundDrawables does not size drawables itself, unlike the intrinsic-bounds
        // variant, so the bounds must be set before the drawable is attached.
        if (textView != null) {
            // 获取 Drawable 资源
            Drawable drawable = App.appContext.getResources().getDrawable(id);
            // 指定 Drawable 的尺寸为 14dp
            drawable.setBounds(0, 0, ScreenUtils.dpToPx(14f), ScreenUtils.dpToPx(14f));
            // 设置到 TextView 左侧
            textView.setCompoundDrawables(drawable, null, null, null);
        }
    }

    /**
     * 将匹配正则的文字设为高亮颜色
     */
    public static SpannableString highlightMatches(int colorInt, String text, String regex) {
        // Each non-overlapping match of regex gets its own colour span. A pattern with no matches
        // returns the text unstyled, and an invalid regex throws PatternSyntaxException from
        // compile.
        SpannableString spannableString = new SpannableString(text);
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorInt);
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of a match out of the
            // colour.
            spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 显示等级铭牌图标
     */
    public static void showGoodsIcon(ImageView iv, int goodsType, boolean isHidden, int vipLevel) {
        if (iv == null) return;

        // 处理开关
        if (!VoiceSwitchManager.INSTANCE.isEnabled()) {
            // When VoiceSwitchManager is disabled the icon is hidden, whatever the other arguments
            // are.
            iv.setVisibility(View.GONE);
            return;
        }

        // The icon can show only when isHidden is true and vipLevel is non-zero. Every other
        // combination hides it.
        if (!isHidden || vipLevel == 0) {
            iv.setVisibility(View.GONE);
            return;
        }

        // 获取等级信息
        VipInfo vipLevelInfo = LevelManager.getInstance().getVipLevel(vipLevel);
        // A level that LevelManager does not know also hides the icon.
        if (vipLevelInfo == null) {
            iv.setVisibility(View.GONE);
            return;
        }

        // 构造文件路径
        File file = null;
        // goodsType 3 picks the yearly nameplate file name, and any other type picks the regular
        // one. An empty name leaves file null.
        if (goodsType == 3) {
            String fileName = vipLevelInfo.getNameplateYear();
            if (!TextUtils.isEmpty(fileName)) {
                file = new File(StoragePaths.getLevelDir(), fileName);
            }
        } else {
            String fileName = vipLevelInfo.getNameplate();
            if (!TextUtils.isEmpty(fileName)) {
                file = new File(StoragePaths.getLevelDir(), fileName);
            }
        }

        // 处理加载逻辑
        if (file == null || !file.exists()) {
            // The nameplate is loaded only from a local file under the level directory. Until that
            // file exists, the view stays hidden instead of showing a blank.
            iv.setVisibility(View.GONE);
        } else {
            iv.setVisibility(View.VISIBLE);
            ImageLoader2.loadFile(iv, file);
        }
    }

    /**
     * 显示余额不足
     */
    public static void showBalanceInsufficientDialog(Context... context) {
        // An explicit context wins. Otherwise the activity tracked as current is used, and if
        // there is neither, nothing is shown.
        Context currentActivity;
        if (context.length > 0) {
            currentActivity = context[0];
        } else {
            currentActivity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        }
        if (currentActivity == null) {
            return;
        }
        TwoButtonDialog dialog = new TwoButtonDialog(currentActivity);
        dialog.setExtraText(getStringRes(R.string.text_balance_insufficient));
        dialog.setSubtitle(getStringRes(R.string.go_recharge));
        // Confirming calls RechargeDialog2.showOnCurrentActivity, which takes no context, so the
        // context chosen here is not passed on.
        dialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(TwoButtonDialog dialog2) {
                RechargeDialog2.showOnCurrentActivity();
            }
        });
        dialog.show();
    }

    /**
     * 展示禁言时间对话框
     */
    public static void showBanTimeDialog(Activity activity, BanTimeCallback callback) {
        // Ban durations come as strings from the fallback push channel. An empty array shows an
        // error toast and no dialog.
        String[] banTimeList = PushChannelManager.getInstance().getFallbackChannel().getBanTime();
        if (banTimeList.length == 0) {
            ToastHelper.showShortResource(R.string.resource_get_error_reset_app);
            return;
        }

        List<ListDialog.ListItem> items = new ArrayList<>();
        for (int i = 0; i < banTimeList.length; i++) {
            // Each entry must parse as a long. A non-numeric entry throws NumberFormatException
            // out of this method before the dialog is built.
            long banTime = Long.parseLong(banTimeList[i]);
            // The value 1576800000000L is labelled 永久 instead of being formatted. Every other
            // value goes through TimeUtils.formatTime.
            if (banTime != 1576800000000L) {
                items.add(new ListDialog.ListItem(TimeUtils.formatTime(banTime), banTime));
            } else {
                items.add(new ListDialog.ListItem("永久", banTime));
            }
        }
        new ListDialog(activity, getStringRes(R.string.cancel), items, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                // With a null callback the choice is dropped.
                if (callback != null) {
                    String reason = "";
                    // The reason depends on the selected value. 0, or anything at or above
                    // 1576800000000L, gives reason a. At or above 86400000L gives reason b.
                    // Anything smaller gives reason c, so 3600000 yields reason c.
                    if (item.value == 0 || item.value >= 1576800000000L) {
                        reason = activity.getResources().getString(R.string.ban_user_reason_a);
                    } else if (item.value >= 86400000L) {
                        reason = activity.getResources().getString(R.string.ban_user_reason_b);
                    } else {
                        reason = activity.getResources().getString(R.string.ban_user_reason_c);
                    }
                    callback.onBanTimeSelected(item.value, reason);
                }
            }

            // Cancelling needs no action, and the callback is not told.
            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Offers a fixed list of report reasons. Each item's value is its index, but only the
     * displayed text reaches the callback.
     */
    public static void showReportReasonDialog(Activity activity, ReasonCallback callback) {
        List<String> reasons = new ArrayList<>();
        reasons.add("言语色情/低俗/辱骂");
        reasons.add("冒充官方");
        reasons.add("图片色情/低俗");
        reasons.add("引流");
        reasons.add("骗礼物");
        reasons.add("骗号");
        reasons.add("扰乱扶持房秩序");
        reasons.add("账号纠纷");
        reasons.add("恶意刷首充");
        reasons.add("色情交易");
        reasons.add("接私单");

        List<ListDialog.ListItem> items = new ArrayList<>();

        for (int i = 0; i < reasons.size(); i++) {
            items.add(new ListDialog.ListItem(reasons.get(i), i));
        }
        new ListDialog(activity, getStringRes(R.string.cancel), items, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                if (callback != null) {
                    callback.onReasonSelected(item.text);
                }
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Shows a single option under the given header, drawn in colour c_e03520 and carrying value
     * 111. The caller's listener decides what selecting it does.
     */
    public static void showItemDialog(Context context, String header, String text, ListDialog.OnItemSelectListener selectListener) {
        List<ListDialog.ListItem> items = new ArrayList<>();
        items.add(new ListDialog.ListItem(text, 111l, R.color.c_e03520));
        ListDialog dialog = new ListDialog(context, getStringRes(R.string.cancel), items, selectListener);
        dialog.addHeader(header);
        dialog.show();
    }

    /**
     * 通知请求失败信息
     *
     * @param code 错误码
     */
    public static void showRequestFailedToast(int code) {
        // -9 is the one code that gets the local failure message. Every other code is inserted
        // into request_failed_desc through String.format, so 404 shows that number in the toast.
        if (code != -9) {
            ToastHelper.showShort(String.format(getStringRes(R.string.request_failed_desc), code));
        } else {
            ToastHelper.showShortResource(R.string.request_failed_local_desc);
        }
    }

    /**
     * Puts an icon after the text and, when msg is non-empty, makes a tap copy the text. The icon
     * is square: iconSize[0] dp when given, 12dp otherwise.
     */
    public static void setCopyableId(TextView copyId, String msg, int icon, int... iconSize) {
        int size = 12;
        if (iconSize.length > 0) {
            size = iconSize[0];
        }
        if (copyId != null) {
            // 获取 Drawable 资源
            Drawable drawable = App.appContext.getResources().getDrawable(icon);
            // 指定 Drawable 的尺寸（单位：dp）
            drawable.setBounds(0, 0, ScreenUtils.dpToPx(size), ScreenUtils.dpToPx(size));
            // 设置到 TextView 右侧
            copyId.setCompoundDrawables(null, null, drawable, null);
            // Leaves a 2dp gap between the text and the icon.
            copyId.setCompoundDrawablePadding(ScreenUtils.dpToPx(2));
            // With an empty msg no click listener is set, so tapping copies nothing.
            if (!TextUtils.isEmpty(msg)) {
                // 点击时把 ID 复制到剪贴板
                copyId.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 获取文本
                        String textToCopy = copyId.getText().toString().replace("ID:", "");
                        // 将文本复制到剪贴板
                        ClipboardManager clipboard = (ClipboardManager) App.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The text is read at tap time with every "ID:" removed, so a view showing
                        // ID:12345 puts 12345 on the clipboard. msg is then shown as the
                        // confirmation toast.
                        ClipData clip = ClipData.newPlainText(null, textToCopy);
                        clipboard.setPrimaryClip(clip);
                        // 显示一个 Toast 通知用户已复制文本
                        ToastHelper.showShort(msg);
                    }
                });
            }
        }
    }

    /**
     * Receives the chosen ban value as listed in the source strings, plus a reason text. The horn
     * variant always passes an empty reason.
     */
    public interface BanTimeCallback {
        void onBanTimeSelected(long banTime, String reason);
    }

    /**
     * Receives 10 or 30 for a pin duration in minutes, or 0 for the unpin entry.
     */
    public interface TopTimeCallback {
        void onTopTimeSelected(int minute);
    }

    /**
     * Receives the displayed text of the chosen report reason.
     */
    public interface ReasonCallback {
        void onReasonSelected(String reason);
    }

    /**
     * Both buttons navigate through the supplied navigator: the cancel listener opens
     * MyPackageActivity, and the confirm listener opens RollMachineActivity.
     */
    public static void showExchangeFailedDialog(Context context, Navigator navigator) {
        TwoButtonDialog dialog = new TwoButtonDialog(context);
        dialog.setExtraText(getStringRes(R.string.fragment_less_exchange_failed));
        dialog.setTitle(getStringRes(R.string.package_decompose));
        dialog.setSubtitle(getStringRes(R.string.get_shop));
        dialog.setCancelListener(new TwoButtonDialog.OnCancelClickListener() {
            @Override
            public void onCancel(TwoButtonDialog dialog) {
                //跳转背包
                navigator.navigateTo(MyPackageActivity.class);
            }
        });
        dialog.setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(TwoButtonDialog dialog) {
                navigator.navigateTo(RollMachineActivity.class);
            }
        });
        dialog.show();
    }

    /**
     * 设置麦位上的UI
     */
    public static void setMicSeatView(boolean isBgmEditing, TextView tv, MicInfo micInfo) {
        // The label is made visible first. It is hidden again further down only in the game-room
        // case.
        tv.setVisibility(View.VISIBLE);
        // Shown seat numbers are one-based, so getMicId() 0 shows "1". From 10 upward the text
        // drops to 8sp to fit; for example, getMicId() 9 shows "10" in the smaller size.
        int micId = micInfo.getMicId() + 1;
        if (micId >= 10) {
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8);
        }
        tv.setText(micId == 0 ? "1" : "" + micId);
        DrawableBuilder builder = DrawableBuilder.create().setShapeOval();
        // While background music is being edited, only the seat whose computed number is 0 gets a
        // colour, and only for the room owner, chosen by the self user's sex; every other seat is
        // grey. Otherwise a seat is coloured by its occupant's sex, with 1 giving c_52c4f9 and any
        // other value c_fb5b9e, and an empty seat is grey.
        if (isBgmEditing) {
            if (micId == 0 && LantaRenManager.getInstance().isRoomOwner()) {
                if (SessionManager.getInstance().getSelfUser().getSex() == 1) {
                    builder.setSolidColorRes(R.color.c_52c4f9);
                } else {
                    builder.setSolidColorRes(R.color.c_fb5b9e);
                }
            } else {
                builder.setSolidColorRes(R.color.c_cccccc);
            }
        } else {
            if (micInfo.getMicUser() != null) {
                if (micInfo.getMicUser().getSex() == 1) {
                    builder.setSolidColorRes(R.color.c_52c4f9);
                } else {
                    builder.setSolidColorRes(R.color.c_fb5b9e);
                }
            } else {
                builder.setSolidColorRes(R.color.c_cccccc);
            }
        }
        // The oval background is built and applied only after the colour has been chosen.
        builder.buildDrawable(tv);

        // In a game room the text is reset to the raw mic id, so getMicId() 4 shows "4" instead of
        // "5". A seat whose id is -1 is hidden.
        if (LantaRenManager.getInstance().isGameRoom()) {
            if (micInfo.getMicId() == -1) {
                tv.setVisibility(View.GONE);
            }
            tv.setText("" + (micId - 1));
        }
    }

    public static void showHornBanTimeDialog(Activity activity, BanTimeCallback callback) {
        // Here the durations come from the global item's horn ban time setting. A missing item or
        // an empty setting returns silently, while an empty parsed list shows the error toast.
        GlobalItemBean itemBean = StaticResourceManager.getInstance().getGlobalItem();
        if (itemBean == null || TextUtils.isEmpty(itemBean.getHorn_message_ban_time())) {
            return;
        }
        String[] banTimeList = itemBean.getBanTime(itemBean.getHorn_message_ban_time());
        if (banTimeList.length == 0) {
            ToastHelper.showShortResource(R.string.resource_get_error_reset_app);
            return;
        }

        List<ListDialog.ListItem> items = new ArrayList<>();
        for (int i = 0; i < banTimeList.length; i++) {
            long banTime = Long.parseLong(banTimeList[i]);
            // There is no permanent label in this list: every value is formatted by
            // TimeUtils.formatTime.
            items.add(new ListDialog.ListItem(TimeUtils.formatTime(banTime), banTime));
        }
        new ListDialog(activity, getStringRes(R.string.cancel), items, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                if (callback != null) {
                    // The horn dialog always hands back an empty reason.
                    callback.onBanTimeSelected(item.value, "");
                }
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Offers two items whose values, 111 and 222, are dispatched by the switch below against the
     * given fragment. Any other value would do nothing.
     */
    public static void showPhotoSourceDialog(Fragment fragment, ActivityResultContract.ImagePickerContract picker) {
        List<ListDialog.ListItem> items = new ArrayList<>();
        items.add(new ListDialog.ListItem(getStringRes(R.string.camera), 111));
        items.add(new ListDialog.ListItem(getStringRes(R.string.from_album), 222));
        new ListDialog(fragment.getContext(), getStringRes(R.string.cancel), items, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int i) {
                switch ((int) item.value) {
                    case 111:
                        picker.openAlbum(fragment);
                        break;
                    case 222:
                        picker.openCamera(fragment);
                        break;
                }
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * Reuses the crop builder. The chosen item sets the permission list through setMimeTypes and a
     * request code: 19022 for the camera entry, 19011 for the album entry. The request is then
     * built and the crop fragment started with cropCallback.
     */
    public static void showImagePickDialog(CropRequest.CropRequestBuilder builder, CropRequest.CropCallback cropCallback) {
        List<ListDialog.ListItem> items = new ArrayList<>();
        items.add(new ListDialog.ListItem(getStringRes(R.string.camera), 111L));
        items.add(new ListDialog.ListItem(getStringRes(R.string.from_album), 222L));
        new ListDialog(builder.getActivity(), getStringRes(R.string.cancel), items, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int i) {
                switch ((int) item.value) {
                    case 111:
                        builder.setMimeTypes(Manifest.permission.CAMERA);
                        builder.requestCode = 19022;
                        break;
                    case 222:
                        builder.setMimeTypes(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                        builder.requestCode = 19011;
                        break;
                }
                // Runs after either case, so any builder settings the choice did not overwrite
                // stay as the caller set them.
                builder.build().startCropFragment(cropCallback);
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * The item values double as minutes: 10 and 30 pin for that long, and 0 is the unpin entry.
     */
    public static void showTopTimeDialog(Activity activity, TopTimeCallback callback) {
        List<ListDialog.ListItem> items = new ArrayList<>();
        items.add(new ListDialog.ListItem(String.format("置顶%d分钟", 10), 10L));
        items.add(new ListDialog.ListItem(String.format("置顶%d分钟", 30), 30L));
        items.add(new ListDialog.ListItem("取消置顶", 0L));
        new ListDialog(activity, getStringRes(R.string.cancel), items, new ListDialog.OnItemSelectListener() {

            @Override
            public void onItemSelected(ListDialog.ListItem item, int position) {
                if (callback != null) {
                    // The long is narrowed to int, which is exact for these three values.
                    callback.onTopTimeSelected((int) item.value);
                }
            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    /**
     * 跳转到某个界面
     */
    public static void startActivityOfClass(Class<? extends Activity> activity) {
        // Does nothing when no activity is tracked. Starting from an activity needs no NEW_TASK
        // flag.
        Activity topActivity = AppUtils.getTopActivity();
        if (topActivity != null) {
            Intent intent = new Intent();
            intent.setClass(topActivity, activity);
            topActivity.startActivity(intent);
        }
    }

    /**
     * 复制到剪切板
     *
     * @param msg 文本内容
     */
    public static void copyToClipboard(String msg) {
        // Replaces the primary clip with msg under the fixed label "Label".
        ClipboardManager cm = (ClipboardManager) App.appContext.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("Label", msg);
        cm.setPrimaryClip(mClipData);
    }

    /**
     * 获取当前用户资料完成度
     */
    public static int getSelfProfileScore() {
        // Scores out of 100: sex set gives 30, nickname 30, head picture 40. A user with sex and
        // nickname but no picture scores 60.
        int result = 0;
        UserInfo selfUserInfo = UserInfo.buildSelf();
        if (selfUserInfo.getSex() > 0) {
            result += 30;
        }
        if (!TextUtils.isEmpty(selfUserInfo.getNickName())) {
            result += 30;
        }
        if (!TextUtils.isEmpty(selfUserInfo.getHeadPic())) {
            result += 40;
        }
        return result;
    }

    /**
     * 构建礼物公告消息通知
     *
     * @param goodsNoticeMessage 礼物信息
     * @param goods              物品信息
     * @return 高亮后的信息
     */
    public static SpannableStringBuilder buildGoodsNotice(GoodsNoticeMessage goodsNoticeMessage, GoodsItemBean goods) {
        // Joins sender nickname, connector, receiver nickname and goods text, then colours them in
        // that order. Each span's bounds are running sums of the pieces' lengths.
        String nickNameStr = goodsNoticeMessage.user.getNickName();
        // Global goods types use text_to as the connector and the global notice template for the
        // name. Other types use text_annoucement_send and "name X count".
        String toUserStr = getStringRes(GoodsTypeUtils.INSTANCE.isGlobalType(goods.goodsType) ? R.string.text_to : R.string.text_annoucement_send);
        String userNickNameStr = goodsNoticeMessage.toUser.getNickName();
        String goodsName = GoodsTypeUtils.INSTANCE.isGlobalType(goods.goodsType) ?
                String.format(getStringRes(R.string.text_contract_apply_global_notice), goods.getGoodsName()) :
                goods.getGoodsName() + "X" + goodsNoticeMessage.goodsNum;
        String notice = nickNameStr + toUserStr +
                userNickNameStr + goodsName;
        // Span bounds traced with sender length 3, connector 2, receiver 4 and goods text 6:
        // highlight [0,3), white [3,5), highlight [5,9), white [9,15), covering all 15 characters.
        // INCLUSIVE_EXCLUSIVE gives text inserted at a span's start that span's colour.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(notice);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_hight_global_notify)),
                0, nickNameStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)),
                nickNameStr.length(), nickNameStr.length() + toUserStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_hight_global_notify)),
                nickNameStr.length() + toUserStr.length(), nickNameStr.length() + toUserStr.length() + userNickNameStr.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)),
                nickNameStr.length() + toUserStr.length() + userNickNameStr.length(), nickNameStr.length() + toUserStr.length() + userNickNameStr.length() + goodsName.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Resolves a colour through the application context's resources, with no activity theme
     * involved.
     */
    public static int getColor2(int colorRes) {
        return App.appContext.getResources().getColor(colorRes);
    }

    /**
     * 用户资料完成度（头像取自当前用户，其余取自传入用户或当前用户）
     */
    public static int getProfileScore(UserInfo[] newUserInfo) {
        // Five parts of 20 points each, for 100 in total. The head picture is always taken from
        // the self user. When the array has a first element, that element replaces the self user
        // for the other four checks.
        int result = 0;
        UserInfo selfUserInfo = UserInfo.buildSelf();
        if (!TextUtils.isEmpty(selfUserInfo.getHeadPic())) {
            result += 20;
        }
        if (newUserInfo.length > 0) {
            selfUserInfo = newUserInfo[0];
        }
        // The placeholder nickname 昵称未设置 earns no points, the same as an empty one.
        if (!TextUtils.isEmpty(selfUserInfo.getNickName()) &&
                !"昵称未设置".equals(selfUserInfo.getNickName())) {
            result += 20;
        }
        // A type-1 label, a type-2 label and at least one type-10 label, as found by
        // PersonalLabelManager, each add 20. For example, a picture, a real nickname and only
        // type-10 labels give 60.
        if (!(PersonalLabelManager.getInstance().getFirstType1Label(selfUserInfo.getLabels()) == null)) {
            result += 20;
        }
        if (!(PersonalLabelManager.getInstance().getFirstType2Label(selfUserInfo.getLabels()) == null)) {
            result += 20;
        }
        if (PersonalLabelManager.getInstance().getLabelsOfType10(selfUserInfo.getLabels()).size() > 0) {
            result += 20;
        }
        return result;
    }

    /**
     * Returns null when ActivityLifecycleTracker has no current activity. Callers in this class
     * check for that.
     */
    public static Activity getTopActivity() {
        return ActivityLifecycleTracker.getInstance().getCurrentActivity();
    }

    /**
     * Same four-part layout and colouring as buildGoodsNotice. The gift text is the fixed
     * hand-drawn gift name followed by goodsWorth formatted through worth_gold_d.
     */
    public static SpannableStringBuilder buildHandGiftNotice(GoodsNoticeMessage goodsNoticeMessage) {
        String nickNameStr = goodsNoticeMessage.user.getNickName();
        String toUserStr = getStringRes(R.string.text_annoucement_send);
        String userNickNameStr = goodsNoticeMessage.toUser.getNickName();
        String giftName = "手绘礼物" + String.format(getStringRes(R.string.worth_gold_d), goodsNoticeMessage.goodsWorth);
        String notice = nickNameStr + toUserStr +
                userNickNameStr + giftName;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(notice);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_hight_global_notify)),
                0, nickNameStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)),
                nickNameStr.length(), nickNameStr.length() + toUserStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_hight_global_notify)),
                nickNameStr.length() + toUserStr.length(), nickNameStr.length() + toUserStr.length() + userNickNameStr.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)),
                nickNameStr.length() + toUserStr.length() + userNickNameStr.length(), nickNameStr.length() + toUserStr.length() + userNickNameStr.length() + giftName.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * 构建礼包开出礼物的公告，找不到礼包时按普通礼物公告构建
     */
    public static SpannableStringBuilder buildGiftNoticeWithGoods(GoodsNoticeMessage goodsNoticeMessage, GoodsItemBean goods) {
        // Looks the bag up as goods type 10 with the message's bagId. If it is not found, the
        // notice falls back to the plain goods notice.
        GoodsItemBean itemBean = GoodsManager.getInstance().getGoods(10, goodsNoticeMessage.bagId);
        if (itemBean == null) {
            return buildGoodsNotice(goodsNoticeMessage, goods);
        }
        String nickNameStr = goodsNoticeMessage.user.getNickName();
        String userNickNameStr = goodsNoticeMessage.toUser.getNickName();
        String giftPackageName = itemBean.getGoodsName();
        String giftName = goods.getGoodsName() + "x" + goodsNoticeMessage.goodsNum;

        // Seven pieces: sender, 赠送给, receiver, 的, bag name, 开出了, gift. The names, bag and gift are
        // highlighted, and the connectors are white.
        String notice = nickNameStr + "赠送给" + userNickNameStr + "的" + giftPackageName + "开出了" + giftName;

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(notice);

        //名字与礼物名高亮，连接文字为白色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_hight_global_notify)),
                0, nickNameStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置前景
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)),
                nickNameStr.length(), nickNameStr.length() + "赠送给".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置前景
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_hight_global_notify)),
                nickNameStr.length() + "赠送给".length(), nickNameStr.length() + "赠送给".length() + userNickNameStr.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置前景
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)),
                nickNameStr.length() + "赠送给".length() + userNickNameStr.length(), nickNameStr.length() + "赠送给".length() + userNickNameStr.length() + "的".length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置前景
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_hight_global_notify)),
                nickNameStr.length() + "赠送给".length() + userNickNameStr.length() + "的".length(), nickNameStr.length() + "赠送给".length() + userNickNameStr.length() + "的".length() + giftPackageName.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置前景
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_ffffff)),
                nickNameStr.length() + "赠送给".length() + userNickNameStr.length() + "的".length() + giftPackageName.length(), nickNameStr.length() + "赠送给".length() + userNickNameStr.length() + "的".length() + giftPackageName.length() + "开出了".length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置前景
        // The last span is measured back from the end of the builder. With sender 2, receiver 3,
        // bag 4 and gift 3 characters, the spans are [0,2), [2,5), [5,8), [8,9), [9,13), [13,16)
        // and [16,19).
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getColor2(R.color.c_hight_global_notify)),
                spannableStringBuilder.length() - giftName.length(), spannableStringBuilder.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//设置前景
        return spannableStringBuilder;
    }

    public static void exitApp(Context context) {
        // Every app task is first finished and removed from recents, then System.exit(0) ends the
        // process. With a null manager or task list, it goes straight to exit.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.AppTask> appTasks = activityManager.getAppTasks();
            if (appTasks != null) {
                for (ActivityManager.AppTask appTask : appTasks) {
                    appTask.finishAndRemoveTask();
                }
            }
        }
        System.exit(0);
    }

    /**
     * Returns a new list in the same order, and the input list is left unchanged.
     */
    public static List<UserInfo> filterVisibleUsers(List<UserInfo> newList) {
        List<UserInfo> result = new ArrayList<>();
        for (UserInfo userInfo : newList) {
            if (AppUtils.isUserTypeVisible(userInfo.getUserType())) {
                result.add(userInfo);
            }
        }
        return result;
    }

    public static void showUnfollowDialog(RoomInfo roomInfo) {
        // Nothing is shown without a current activity.
        Activity activity = AppUtils.getTopActivity();
        if (activity != null) {
            TwoButtonDialog twoButtonDialog = new TwoButtonDialog(activity);
            twoButtonDialog.setExtraText("不关注一下\"" + roomInfo.getRoomName() + "\"就走吗？")
                    .setSubtitle("关注并离开")
                    .setTitle("离开")
                    .setConfirmListener(new TwoButtonDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirm(TwoButtonDialog dialog) {
                            // Confirming follows the room that LantaRenManager reports as current.
                            // Only the follow callbacks act: success and failure both reset the
                            // room state and dismiss the dialog, differing only in the toast.
                            new FollowPresenter(new FollowContract.FollowView() {
                                @Override
                                public void onUserInfoLoaded(UserInfo targetUser) {

                                }

                                @Override
                                public void onUnfollowSuccess(int userId) {

                                }

                                @Override
                                public void onUnfollowFailed(int userId) {

                                }

                                @Override
                                public void onFollowSuccess() {
                                    LantaRenManager.getInstance().resetRoomState();
                                    ToastHelper.showShortResource(R.string.follow_success);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onFollowFailed(int code) {
                                    ToastHelper.showShort("关注失败");
                                    dialog.dismiss();
                                    LantaRenManager.getInstance().resetRoomState();
                                }
                            }).followRoom(LantaRenManager.getInstance().getRoomId(), LantaRenManager.getInstance().getRoomType());
                        }
                    }).setCancelListener(new TwoButtonDialog.OnCancelClickListener() {

                @Override
                public void onCancel(TwoButtonDialog dialog) {
                    // Leaving without following also resets the room state.
                    LantaRenManager.getInstance().resetRoomState();
                }
            }).show();
        }

    }

    /***
     *  你的cp
     * @param relaType 对方性别
     */
    public static String getYourRelationLabel(int relaType) {
        // Different sexes give the cp label. The same sex gives one label when the self sex is 1
        // and the other label for any other value.
        int mySexType = SessionManager.getInstance().getSelfUser().getSex();
        if (mySexType != relaType) {
            return getStringRes(R.string.your_cp);
        } else {
            if (mySexType == 1) {
                return getStringRes(R.string.your_jiyou);
            } else {
                return getStringRes(R.string.your_guimi);
            }
        }
    }

    /***
     * 觅cp
     * @param relaType 对方性别
     */
    public static String getCpRelationLabel(int relaType) {
        // Same rule as getYourRelationLabel, using the chu_ strings.
        int mySexType = SessionManager.getInstance().getSelfUser().getSex();
        if (mySexType != relaType) {
            return getStringRes(R.string.chu_cp);
        } else {
            if (mySexType == 1) {
                return getStringRes(R.string.chu_jiyou);
            } else {
                return getStringRes(R.string.chu_guimi);
            }
        }
    }

    /**
     * 根据身份证号解析生日、年龄和性别
     */
    public static Map<String, String> parseIdCard(String idCard) {
        // Returns a map with keys birthday, age and sexCode. Any length other than 15 or 18 gives
        // all three as empty strings.
        String birthday;
        String sex;
        String age;
        // 获取当前年份
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        char[] idCardChars = idCard.toCharArray();
        // For 15 characters all must be digits; for 18, the first 17 must be, and the last may be
        // anything. The loop tests the previous character's result at the top of each pass, so an
        // earlier non-digit returns a map with no keys. A non-digit only in the last checked
        // position falls to the branch with empty values.
        boolean isCard = true;
        // 验证是否为数字字符
        if (idCardChars.length == 15) {
            for (int i = 0; i < idCardChars.length; i++) {
                if (!isCard) {
                    return new HashMap<>();
                }
                isCard = Character.isDigit(idCardChars[i]);
            }
        } else if (idCardChars.length == 18) {
            for (int i = 0; i < idCardChars.length - 1; i++) {
                if (!isCard) {
                    return new HashMap<>();
                }
                isCard = Character.isDigit(idCardChars[i]);
            }
        }
        // For 15 digits, the two-digit year at 6..7 gets a "19" prefix, the month is 8..9 and the
        // day 10..11. Sex comes from the parity of the last three digits: odd gives M, even gives
        // F.
        if (isCard && idCard.length() == 15) {
            // 为15位身份证号码

            birthday = "19" + idCard.substring(6, 8) + "-"
                    + idCard.substring(8, 10) + "-"
                    + idCard.substring(10, 12);
            if (ColorUtils.parseInt(idCard.substring(idCard.length() - 3, idCard.length())) % 2 != 0) {
                sex = "M";
            } else {
                sex = "F";
            }
            age = (year - ColorUtils.parseInt("19" + idCard.substring(6, 8))) + "";
        } else if (isCard && idCard.length() == 18) {
            // 为18位身份证号码
            birthday = idCard.substring(6, 10) + "-"
                    + idCard.substring(10, 12) + "-"
                    + idCard.substring(12, 14);
            // For 18 characters, the year is 6..9, the month 10..11 and the day 12..13, and sex
            // comes from the parity of characters 14..16. For example, 19900215 at 6..13 gives
            // 1990-02-15, and 123 at 14..16 is odd, so M.
            if (ColorUtils.parseInt(idCard.substring(idCard.length() - 4, idCard.length() - 1)) % 2 != 0) {
                sex = "M";
            } else {
                sex = "F";
            }
            // Age is the current year minus the birth year only, so month and day are ignored.
            // Birth year 1990 in current year Y gives Y minus 1990.
            age = (year - ColorUtils.parseInt(idCard.substring(6, 10))) + "";
        } else {
            sex = "";
            age = "";
            birthday = "";
        }
        Map<String, String> map = new HashMap<>();
        map.put("birthday", birthday);
        map.put("age", age);
        map.put("sexCode", sex);
        return map;
    }

    public static String getChannelName() {
        // An empty channel returns an empty string. A channel containing douyin or kuaishou asks
        // DouyinChannel or KuaishouChannel for an account id and returns it when non-empty. In
        // every other case the channel itself is returned.
        String channel = ChannelUtils.getChannel(App.appContext);
        if (TextUtils.isEmpty(channel)) {
            return "";
        }
        if (channel.contains("douyin")) { // 抖音渠道
            String accountId = DouyinChannel.getChannelName(App.appContext);
            if (!TextUtils.isEmpty(accountId)) {
                return accountId;
            }
        } else if (channel.contains("kuaishou")) { // 快手渠道
            String accountId = KuaishouChannel.getChannelName(App.appContext);
            if (!TextUtils.isEmpty(accountId)) {
                return accountId;
            }
        }
        return channel;
    }

    public static String getStringRes(int resId) {
        return App.appContext.getResources().getString(resId);
    }

    public static void loadPhoneContacts(ResultObserver<List<String>> observer) {
        try {
            // Requests READ_CONTACTS through createWithDefaultActivity and startCropFragment. The
            // query runs in the callback's onCancel, while onError does nothing, so in that path
            // the observer gets no value. Any throwable from setting up the request is swallowed.
            CropRequest.CropRequestBuilder.createWithDefaultActivity()
                    .setMimeTypes(Manifest.permission.READ_CONTACTS)
                    .build()
                    .startCropFragment(new CropRequest.PermissionCallback() {
                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onCancel() {
                            // The query is handed to ObservableUtils.subscribeOnIo, and the
                            // resulting list goes to observer.
                            ObservableUtils.subscribeOnIo(observer, new ObservableOnSubscribe<List<String>>() {
                                @Override
                                public void subscribe(@NonNull ObservableEmitter<List<String>> emitter) throws Exception {
                                    List<String> contacts = new ArrayList<String>();
                                    ContentResolver cr = App.appContext.getContentResolver();
                                    // 查询通讯录中所有电话号码
                                    Cursor phones = null;
                                    try {
                                        phones = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                                                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                                                null, null, null);
                                        // Only the number column is requested, and a number is
                                        // kept only if PhoneUtils.isValidPhone accepts it. A null
                                        // cursor or a read error is printed, and the numbers
                                        // gathered so far are still emitted.
                                        while (phones.moveToNext()) {
                                            String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                            boolean isPhone = PhoneUtils.isValidPhone(number);
                                            if (isPhone) {
                                                contacts.add(number);
                                            }
                                        }
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    } finally {
                                        // The cursor is closed whether the query succeeded or
                                        // failed.
                                        if (phones != null) {
                                            phones.close();
                                        }
                                    }
                                    // Emits one list and does not call onComplete.
                                    emitter.onNext(contacts);
                                }
                            });
                        }
                    });
        } catch (Throwable e) {
        }
    }

    /**
     * 解码资源图片，失败返回null
     */
    public static Bitmap decodeBitmapResource(int resId) {
        // BitmapFactory returns null for a resource it cannot decode. Any throwable, including
        // OutOfMemoryError, is also swallowed and gives null.
        Bitmap bmp = null;
        try {
            bmp = BitmapFactory.decodeResource(App.getInstance().getResources(), resId);
        } catch (Throwable e) {
        }
        return bmp;
    }

    /**
     * 构建邀请分享的Url地址，附带用户ID、分享类型和统计渠道
     */
    public static String buildInviteShareUrl(int share_type) {
        // Appends userId, shareType and a fixed _at=3 to the configured share_invitation prefix,
        // without encoding. Prefix P, user 42 and type 1 give P?userId=42&shareType=1&_at=3.
        String share_invitation_prefix = ConfigUtils.getConfigValue("share_invitation");
        String sb = share_invitation_prefix +
                "?userId=" + SessionManager.getInstance().getSelfUser().userId +
                "&shareType=" + share_type +
                "&_at=3";
        return sb;
    }

    public static int getVersionCode(Context context) {
        PackageManager packageManager = context.getPackageManager();
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }


    /**
     * Wraps listener so it fires on the next global layout only. The wrapper unregisters itself
     * before delegating, so later layouts, including any the listener causes, do not call it
     * again.
     */
    public static void addOneShotLayoutListener(View targetView, ViewTreeObserver.OnGlobalLayoutListener listener) {
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                listener.onGlobalLayout();
            }
        });
    }

    /**
     * 按名称和类型查找资源ID，失败返回0
     */
    public static int getResourceId(Context context, String name, String defType) {
        try {
            // getIdentifier itself returns 0 for an unknown name, so 0 means not found whether or
            // not an exception occurred.
            return context.getResources().getIdentifier(name, defType, context.getPackageName());
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 两个字符串是否不同，出现异常时返回false
     */
    public static boolean isDifferent(String first, String second) {
        // A null first throws inside the try and gives false. A null second with a non-null first
        // gives true, since equals(null) is false. Two nulls give false.
        try {
            if (!first.equals(second)) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    /**
     * 根据序号获取高亮背景图
     */
    public static int getHighLightBackground(int level) {
        // Levels 2, 3 and 4 get their own backgrounds. Any other value, including 1, 0 or a
        // negative, gets the first one.
        if (level == 2) {
            return R.mipmap.bg_high_light_two;
        }
        if (level == 3) {
            return R.mipmap.bg_high_light_three;
        }
        if (level == 4) {
            return R.mipmap.bg_high_light_four;
        }
        return R.mipmap.bg_high_light_one;
    }

    /**
     * Whether goods of this type are dress-up goods: the type is listed by a package tab that
     * holds bubbles, float gifts, gift banners, voice cards or headwear (the rule of
     * PackageInfoBean.isDressUp).
     */
    public static boolean isDressGoods(int goodsType) {
        // A tab counts only if it lists one of the five dress types. Its comma-separated key is
        // then parsed piece by piece, and goodsType matches if any piece equals it, even a type
        // outside those five.
        List<GlobalItemBean.TabBean> tabs = PackageManager2.getInstance().getTabs();
        if (tabs == null) {
            return false;
        }
        for (GlobalItemBean.TabBean tab : tabs) {
            boolean dressTab = false;
            for (int type : tab.goodsTypes) {
                if (type == 6 || type == 12 || type == 118 || type == 116 || type == 3) {
                    dressTab = true;
                    break;
                }
            }
            if (!dressTab) {
                continue;
            }
            for (String key : tab.getGoodsTypesToKey().split(",")) {
                if (ColorUtils.parseInt(key) == goodsType) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Sets the text and puts the picture at the end of the text (its own size). */
    public static void setDrawableEnd(TextView textView, String text, int resId) {
        // Zero padding keeps the drawable right next to the text.
        setDrawableEndWithPadding(textView, text, resId, 0);
    }

    /** Sets the text and puts the picture at the end, paddingDp away from the text. */
    public static void setDrawableEndWithPadding(TextView textView, String text, int resId, int paddingDp) {
        if (textView == null) return;
        textView.setText(text);
        Drawable drawable = App.appContext.getResources().getDrawable(resId);
        // The bounds are the drawable's intrinsic size, which must be set because
        // setCompoundDrawables does not size drawables itself.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
        textView.setCompoundDrawablePadding(ScreenUtils.dpToPx(paddingDp));
    }

    /** Goods the system hands out: every package type but the gift (2) and the red packet (24). */
    public static boolean isSystemGoods(int goodsType) {
        // Any other value, including an unknown type, counts as system goods.
        return goodsType != 2 && goodsType != 24;
    }
}
