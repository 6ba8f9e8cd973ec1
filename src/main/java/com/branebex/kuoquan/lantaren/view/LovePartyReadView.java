package com.branebex.kuoquan.lantaren.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.branebex.kuoquan.common.views.BaseReadView;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.main.activity.HomeActivity;

import app.core.ActivityLifecycleTracker;

import app.util.Logger;
import app.util.RoomNavigator;
import app.util.SpUtils;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import app.dialog6.ActivityWebDialog;

public class LovePartyReadView extends BaseReadView {
    public static String TAG = LovePartyReadView.class.getSimpleName();

    public static String KEY_PREFIX = "com.telvavan.yindui.lantaren.view.LovePartyReadView";

    public LovePartyReadView(Context context) {
        super(context);
    }

    public LovePartyReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public static boolean isAvailable() {
        return false;
    }

    /**
     * The key is the prefix plus the current user's id, so each account on the device keeps its
     * own red-dot flag.
     */
    private static String getKey() {
        return KEY_PREFIX + UserInfo.buildSelf().getUserId();
    }

    /**
     * The flag must be written before the event is posted, because every attached view re-reads it
     * in refreshState when the event arrives.
     */
    public static void hideRedDot() {
        Logger.info(TAG, "小红点隐藏");
        SpUtils.getInstance().putBoolean(getKey(), false);
        EventBus.getDefault().post(new LovePartyEvent());
    }

    @Override
    public void initView() {
        refreshState();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LovePartyEvent event) {
        refreshState();
    }

    /**
     * A missing key counts as true, so the dot shows until hideRedDot has run for this user.
     */
    public final void refreshState() {
        boolean show = SpUtils.getInstance().getBooleanOrDefault(getKey(), true);

        if (show) {
            show();
        } else {
            hide();
        }
    }

    public static void showActivity() {
        Activity activity = ActivityLifecycleTracker.getInstance().getCurrentActivity();
        // On the home screen the page opens full screen; elsewhere it opens in a web dialog with
        // isHalf=1 appended.
        if (activity instanceof HomeActivity) {
            // 如果是主页
            RoomNavigator.openWebView(activity, "http://www.party.example/200520rank.html");
        } else {
            ActivityWebDialog dialog = ActivityWebDialog.create(activity);
            dialog.setUrl("http://www.party.example/200520rank.html" + "?isHalf=1");
            dialog.show();
        }
        Logger.info(TAG, "情人节活动显示");
        // Opening the page counts as reading it, so the dot is cleared afterwards.
        hideRedDot();
    }

    public static class LovePartyEvent {
    }
}
