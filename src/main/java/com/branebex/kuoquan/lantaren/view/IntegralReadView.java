/*
 * Shows a badge until a persisted SHOWN_KEY flag is set. initView shows it when the flag is unset;
 * the default is false, so it shows when nothing is stored. markShown stores the flag and posts an
 * IntegralEvent, which hides each subscribed instance without re-reading storage. clearIfMatch
 * resets the flag when the room id changes.
 */
package com.branebex.kuoquan.lantaren.view;

import android.content.Context;
import android.util.AttributeSet;

import com.branebex.kuoquan.common.views.BaseReadView;

import app.util.AppUtils;
import app.util.SpUtils;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * describe :积分角标视图
 */
public class IntegralReadView extends BaseReadView {


    public static String SHOWN_KEY = "IntegralReadView";

    public IntegralReadView(Context context) {
        super(context);
    }

    public IntegralReadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public IntegralReadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void clearIfMatch(String oldRoomId, String newRoomId) {
        // No event is posted, so visible instances keep their state. The reset takes effect only
        // when initView next runs.
        if (AppUtils.isDifferent(oldRoomId, newRoomId)) {
            SpUtils.getInstance().putBoolean(SHOWN_KEY, false);
        }
    }

    public static void markShown() {
        SpUtils.getInstance().putBoolean(SHOWN_KEY, true);
        EventBus.getDefault().post(new IntegralEvent());
    }

    @Override
    public void initView() {
        if (isNotShown()) {
            show();
        } else {
            hide();
        }
    }

    public final boolean isNotShown() {
        return !SpUtils.getInstance().getBooleanOrDefault(SHOWN_KEY, false);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntegralEvent event) {
        // Hides the badge without checking the stored flag.
        hide();
    }

    public static class IntegralEvent {
        public IntegralEvent() {
        }
    }

}
