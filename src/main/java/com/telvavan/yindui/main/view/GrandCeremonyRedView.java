/*
 * Drives a red dot from a single stored flag, gated by live activity data. triggerRedState stores
 * true only when the room function menu entries of the current activity data include at least one
 * that is inside its show window and has showType 0 or 1. resetRedState stores false. Both post a
 * GrandCeremonyEvent, and each subscribed instance reruns the same check on the main thread. The
 * dot is visible only when a qualifying entry exists and the flag is true.
 */
package com.telvavan.yindui.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.telvavan.yindui.common.bean.ActivityItemBean;
import com.telvavan.yindui.common.views.BaseReadView;

import e.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import qg.DataManager;

import uj.PreferenceManager;

import xp.EventBus;
import xp.Subscribe;

/**
 * 盛典红点
 * 满足以下三个条件时，按缓存状态显示小红点
 * <p>
 * 1.按钮入口存在
 * 2.当前时间在活动显示时间和隐藏时间范围区间内
 * 3.显示类型为 0 或 1
 */
public class GrandCeremonyRedView extends BaseReadView {

    /**
     * One fixed key with no version suffix, so the flag carries across app versions.
     */
    private static String SCENE_KEY = "com.telvavan.yindui.main.view.GrandCeremonyRedView";

    public GrandCeremonyRedView(Context context) {
        super(context);
    }

    public GrandCeremonyRedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns without writing or posting when there is no activity data or no qualifying entry,
     * which leaves any earlier flag unchanged.
     */
    public static void triggerRedState() {
        ActivityItemBean activityBean = DataManager.getInstance().getActivityBean();
        if (activityBean == null) {
            return;
        }
        List<ActivityItemBean.ActivityEnterItem> enterItems = activityBean.query(ActivityItemBean.KEY_ROOMFUNCMENUENTER);
        List<ActivityItemBean.ActivityEnterItem> enterList = new ArrayList<>();
        if (enterItems != null && enterItems.size() > 0) {
            for (ActivityItemBean.ActivityEnterItem bean : enterItems) {
                long mCurrentTime = System.currentTimeMillis();
                // Both bounds are exclusive: an entry with showTime 1000 and hiddenTime 2000
                // qualifies only for current times 1001 to 1999 ms.
                if (mCurrentTime > bean.showTime && mCurrentTime < bean.hiddenTime && (bean.showType == 0 || bean.showType == 1)) {
                    enterList.add(bean);
                }
            }
        }
        if (enterList.size() <= 0) {
            return;
        }
        PreferenceManager.getInstance().putBoolean(SCENE_KEY, true);
        postEvent();
    }

    public static void resetRedState() {
        PreferenceManager.getInstance().putBoolean(SCENE_KEY, false);
        postEvent();
    }

    private static void postEvent() {
        EventBus.getDefault().post(new GrandCeremonyEvent());
    }

    /**
     * Repeats the trigger filter on every check, so the dot hides once every entry's window has
     * passed, even while the stored flag is still true.
     */
    private void checkAndShow() {
        ActivityItemBean activityBean = DataManager.getInstance().getActivityBean();
        if (activityBean == null) {
            return;
        }
        List<ActivityItemBean.ActivityEnterItem> enterItems = activityBean.query(ActivityItemBean.KEY_ROOMFUNCMENUENTER);
        List<ActivityItemBean.ActivityEnterItem> enterList = new ArrayList<>();
        if (enterItems != null && enterItems.size() > 0) {
            for (ActivityItemBean.ActivityEnterItem bean : enterItems) {
                long mCurrentTime = System.currentTimeMillis();
                if (mCurrentTime > bean.showTime && mCurrentTime < bean.hiddenTime && (bean.showType == 0 || bean.showType == 1)) {
                    enterList.add(bean);
                }
            }
        }
        // With no qualifying entry the view is hidden.
        if (enterList.size() <= 0) {
            hide();
            return;
        }
        // The default is false, so the dot stays hidden until triggerRedState has stored true.
        boolean read = PreferenceManager.getInstance().getBoolean(SCENE_KEY, false);
        if (read) {
            show();
        } else {
            hide();
        }
    }

    @Override
    public void initView() {
        checkAndShow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GrandCeremonyEvent grandCeremonyEvent) {
        checkAndShow();
    }

    public static class GrandCeremonyEvent {

        private GrandCeremonyEvent() {
        }
    }
}
