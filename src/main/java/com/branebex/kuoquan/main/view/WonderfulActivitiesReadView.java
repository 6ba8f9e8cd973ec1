/*
 * Shows or hides a red dot from a boolean flag stored under a key that ends with the current
 * version name, and shows it when no flag is stored. The static methods write the flag and post a
 * WonderfulActivitiesEvent. A subscribed instance receives it on the main thread and reads the
 * flag again through initView.
 */
package com.branebex.kuoquan.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.common.views.BaseReadView;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.ThreadMode;

import app.util.AppInfo;
import app.util.AppUtils;
import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 精彩活动小红点，按当前版本号保存显示状态，默认显示
 */
public class WonderfulActivitiesReadView extends BaseReadView {
    private static final String SCENE_KEY = "com.telvavan.yindui.main.view.WonderfulActivitiesReadView";

    public WonderfulActivitiesReadView(Context context) {
        this(context, null);
    }

    public WonderfulActivitiesReadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WonderfulActivitiesReadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Compares the two given strings, but the write goes to the key built from AppInfo's version
     * name, not from curVersion.
     */
    public static void onVersionChanged(String lastVersion, String curVersion) {
        if (AppUtils.isDifferent(lastVersion, curVersion)) {
            markShown();
        }
    }

    public static void resetState() {
        // Writing false and posting the event makes each subscribed instance hide at once.
        SpUtils.getInstance().putBoolean(getKey(), false);
        EventBus.getDefault().post(new WonderfulActivitiesEvent());
    }

    private void checkAndShow() {
        initView();
    }

    /**
     * The version name suffix gives each app version its own flag, so a version with nothing
     * stored falls back to the default and shows the dot.
     */
    private static String getKey() {
        return SCENE_KEY + AppInfo.getVersionName();
    }

    public static void markShown() {
        SpUtils.getInstance().putBoolean(getKey(), true);
        EventBus.getDefault().post(new WonderfulActivitiesEvent());
    }

    @Override
    public void initView() {
        // An absent key reads as true, so the dot is visible until resetState stores false.
        boolean show = SpUtils.getInstance().getBooleanOrDefault(getKey(), true);
        if (show) {
            show();
        } else {
            hide();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WonderfulActivitiesEvent wonderfulActivitiesEvent) {
        checkAndShow();
    }

    public static class WonderfulActivitiesEvent {

        private WonderfulActivitiesEvent() {
        }
    }
}
