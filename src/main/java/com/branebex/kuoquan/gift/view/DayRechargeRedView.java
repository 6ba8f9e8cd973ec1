/*
 * Red-dot view that shows until today's recharge has been marked as read. The read flag lives in
 * SpUtils under a key prefixed with today's date, so each new day starts unread.
 * notifyRechargeChanged stores the flag and posts DayRechargeEvent, and each subscribed instance
 * re-reads the flag on the main thread.
 */
package com.branebex.kuoquan.gift.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.branebex.kuoquan.common.views.BaseReadView;

import app.util.SpUtils;
import app.util.TimeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DayRechargeRedView extends BaseReadView {

    public static String cacheKey = "com.branebex.kuoquan.gift.view.DayRechargeRedView";

    public DayRechargeRedView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        refreshRedDot();
    }

    public final void refreshRedDot() {
        // The date prefix gives a separate key per day; a missing key reads as false, so the dot
        // shows.
        String cacheKey2 = TimeUtils.getTodayDate() + cacheKey;
        boolean readed = SpUtils.getInstance().getBooleanOrDefault(cacheKey2, false);
        if (readed) {
            hide();
        } else {
            show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DayRechargeEvent event) {
        refreshRedDot();
    }

    public static class DayRechargeEvent {

    }

    /**
     * The flag is written before the event is posted, so refreshRedDot in the handlers reads true
     * and hides the dot.
     */
    public static void notifyRechargeChanged() {
        String cacheKey2 = TimeUtils.getTodayDate() + cacheKey;
        SpUtils.getInstance().putBoolean(cacheKey2, true);

        EventBus.getDefault().post(new DayRechargeEvent());
    }
}
