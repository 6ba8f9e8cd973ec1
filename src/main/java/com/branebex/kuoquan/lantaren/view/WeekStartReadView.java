package com.branebex.kuoquan.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.branebex.kuoquan.common.views.BaseReadView;

import app.util.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe :周星活动角标视图
 */
public class WeekStartReadView extends BaseReadView {

    public static String SHOWN_KEY = "WeekStartReadView";

    public WeekStartReadView(Context context) {
        super(context);
    }

    public WeekStartReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Called when the week-star page has been opened from the room menu.
     */
    public static void markRead() {
        SpUtils.getInstance().putBoolean(SHOWN_KEY, true);
        // Subscribed instances hide at once.
        EventBus.getDefault().post(new WeekStartEvent());
    }

    @Override
    public void initView() {
        if (SpUtils.getInstance().getBooleanOrDefault(SHOWN_KEY, false)) {
            hide();
        } else {
            show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WeekStartEvent event) {
        hide();
    }

    public static class WeekStartEvent {
    }
}
