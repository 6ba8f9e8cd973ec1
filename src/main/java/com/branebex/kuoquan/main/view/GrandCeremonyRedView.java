/*
 * Red-dot view for a room function-menu activity entry. The dot shows only when two things hold:
 * StaticResourceManager's activity item has at least one KEY_ROOMFUNCMENUENTER entry that is
 * currently live with showType 0 or 1, and the preference flag is true. showIfActivityAvailable
 * sets the flag when such an entry exists, and hideRedTimer clears it. Both post a RefreshEvent so
 * that subscribed instances re-check on the main thread.
 */
package com.branebex.kuoquan.main.view;

import android.content.Context;
import android.util.AttributeSet;

import com.branebex.kuoquan.common.bean.ActivityItemBean;
import com.branebex.kuoquan.common.views.BaseReadView;

import app.goods.StaticResourceManager;
import app.util.SpUtils;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class GrandCeremonyRedView extends BaseReadView {
    /**
     * Preference key for the flag, shared by the static calls and refreshVisibility.
     */
    public static String prefKey = "com.telvavan.yindui.main.view.GrandCeremonyRedView";

    public static void hideRedTimer() {
        // The flag is cleared whether or not any entry is live. The dot stays off until
        // showIfActivityAvailable finds a live entry again.
        SpUtils.getInstance().putBoolean(prefKey, false);
        postRefreshEvent();
    }

    public static void showIfActivityAvailable() {
        ActivityItemBean activityItemBean = StaticResourceManager.getInstance().getActivityItem();
        if (activityItemBean != null) {
            List<ActivityItemBean.ActivityEnterItem> enterList = activityItemBean.query(ActivityItemBean.KEY_ROOMFUNCMENUENTER);
            List<ActivityItemBean.ActivityEnterItem> enterItemList = new ArrayList<>();
            if (enterList != null && enterList.size() > 0) {
                for (ActivityItemBean.ActivityEnterItem i : enterList) {
                    // The clock is read for each entry, and both ends of the window are exclusive.
                    // For example, showTime 1000 and hiddenTime 2000 qualify only for now between
                    // 1001 and 1999 ms.
                    long nowTm = System.currentTimeMillis();
                    if (nowTm > i.showTime && nowTm < i.hiddenTime) {
                        if (i.showType == 0 || i.showType == 1) {
                            //筛选
                            enterItemList.add(i);
                        }
                    }
                }
            }
            // With no qualifying entry, the flag is left as it was and no event is posted.
            if (enterItemList.size() > 0) {
                SpUtils.getInstance().putBoolean(prefKey, true);
                postRefreshEvent();
            }
        }
    }

    public static void postRefreshEvent() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    public GrandCeremonyRedView(Context context) {
        super(context);
    }

    public GrandCeremonyRedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        refreshVisibility();
    }


    public final void refreshVisibility() {
        ActivityItemBean activityItemBean = StaticResourceManager.getInstance().getActivityItem();
        // With no activity item at all, the view's current visibility is left unchanged.
        if (activityItemBean != null) {
            List<ActivityItemBean.ActivityEnterItem> enterList =
                    activityItemBean.query(ActivityItemBean.KEY_ROOMFUNCMENUENTER);
            List<ActivityItemBean.ActivityEnterItem> enterItemList = new ArrayList<>();
            if (enterList != null && enterList.size() > 0) {
                for (ActivityItemBean.ActivityEnterItem i : enterList) {
                    long nowTm = System.currentTimeMillis();
                    if (nowTm > i.showTime && nowTm < i.hiddenTime) {
                        if (i.showType == 0 || i.showType == 1) {
                            //筛选
                            enterItemList.add(i);
                        }
                    }
                }
            }
            // With no qualifying entry the view is hidden.
            if (enterItemList.size() > 0) {
                // The dot shows only if there is a live entry and the flag is also set.
                boolean shown = SpUtils.getInstance().getBooleanOrDefault(prefKey, false);
                if (shown) {
                    show();
                } else {
                    hide();
                }
            } else {
                hide();
            }
        }
    }

    /**
     * MAIN thread mode makes show and hide run on the UI thread whichever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        refreshVisibility();
    }

    public static class RefreshEvent {
    }
}
