/*
 * Shows a private-chat ban countdown badge and mirrors its visibility onto bound companion views.
 * The ban end time from UserInfo decides whether the badge shows. While it does, a one-second
 * CountDownTimer rewrites the text and re-checks the ban when it runs out. postBanChanged sends a
 * BanEvent over EventBus so every attached instance re-checks on the main thread, with
 * registration following attach and detach.
 */
package com.branebex.kuoquan.chat.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.login.bean.UserInfo;

import app.util.TimeUtils;
import app.util.EventBusUtils;
import app.util.DrawableBuilder;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("AppCompatCustomView")
public class ForbiddenWordsView extends TextView implements View.OnClickListener {
    public static String TAG = "ForbiddenWordsView";

    /**
     * Companion views whose visibility follows this badge; bindViews appends to it without
     * checking for duplicates.
     */
    public List<View> views = new ArrayList<>();
    public CountDownTimer countDownTimer;
    public BaseActivity activity;

    public ForbiddenWordsView(Context context) {
        super(context);
        setupStyle(context);
    }

    public ForbiddenWordsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setupStyle(context);
    }

    public ForbiddenWordsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupStyle(context);
    }

    public final void setupStyle(Context context) {
        DrawableBuilder.create()
                .setRadius(21.0F)
                .setSolidColorRes(R.color.c_4a4a4a)
                .buildDrawable(this);
    }

    /**
     * The badge and each bound view get this as their click listener. Its onClick does nothing,
     * but setting it makes them clickable, so taps on them end here.
     */
    public void bindViews(View... bindViews) {
        for (View view : bindViews) {
            views.add(view);
        }
        this.setOnClickListener(this);
        for (View view : views) {
            view.setOnClickListener(this);
        }

        updateBanState();
    }


    /**
     * Bound views become VISIBLE when the badge is VISIBLE and GONE for any other state, including
     * INVISIBLE.
     */
    public final void updateViewsVisibility() {
        if (this.getVisibility() == View.VISIBLE) {
            for (View view : views) {
                view.setVisibility(View.VISIBLE);
            }
        } else {
            for (View view : views) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public final void updateBanState() {
        try {
            // The end time is compared with the wall clock in milliseconds, and an end at or
            // before now hides the badge. Any exception from the user lookup skips the whole
            // update.
            long endTime = UserInfo.buildSelf().getPrivateChatBanTime();
            long now = System.currentTimeMillis();
            if (endTime > now) {
                setVisibility(VISIBLE);
                startCountdown(endTime - now);
            } else {
                setVisibility(GONE);
            }
            updateViewsVisibility();
        } catch (Throwable ignored) {
        }

    }

    public final void startCountdown(long timeMs) {
        // The previous timer is cancelled so only one countdown drives the text, since every
        // updateBanState restarts it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(timeMs, 1000L) {
            @Override
            public void onTick(long remaining) {
                // Two characters are stripped from the formatted duration before it is appended to
                // the fixed prefix.
                String time = TimeUtils.formatDuration(remaining, 0L, 4);
                time = time.replace("小", "").replace("钟", "");
                setText("你已被禁言，距离解禁还剩" + time);
            }

            @Override
            public void onFinish() {
                // Re-reads the ban time on finish, so an extended ban keeps the countdown running
                // and an expired one hides the badge.
                updateBanState();
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtils.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
        // Cancelling here stops ticks against a detached view. Reattaching only re-registers for
        // events, so the countdown resumes only at the next updateBanState.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BanEvent event) {
        updateBanState();
    }

    /**
     * Only instances attached to a window at posting time receive the event and re-check.
     */
    public static void postBanChanged() {
        EventBus.getDefault().post(new BanEvent());
    }

    public static class BanEvent {
        public BanEvent() {
        }
    }
}
