/*
 * Draws a pulsing oval outline that is visible only while a bound mic seat is empty and an
 * UpMicEvent has supplied user info. Two inputs set its state. bindMicInfo stores a weak reference
 * to the seat, and onEvent stores the user and up-mic type from each UpMicEvent. Both then call
 * refreshVisibility, which starts or stops a looping alpha animation. The view registers with
 * EventBusHelper while attached, and on detach it unregisters and stops the animation. A click
 * builds a MicUpRequestEvent for the stored seat and user, then an empty UpMicEvent.
 */
package com.telvavan.yindui.lantaren.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.telvavan.yindui.R;
import com.telvavan.yindui.login.bean.UserInfo;
import com.telvavan.yindui.lantaren.bean.MicInfo;

import annotation.Nullable;

import events.MicUpRequestEvent;

import java.lang.ref.WeakReference;

import functions.Consumer;

import org.greenrobot.eventbus.ThreadMode;

import utils.ClickUtil;
import utils.DrawableBuilder;
import utils.EventBusHelper;

import eventbus.EventBus;
import eventbus.Subscribe;

/**
 * 呼吸灯View
 */
public class BreathingLampView extends View implements Consumer<View> {

    public static final int STATE_ON = 1;
    public static final int STATE_OFF = 2;

    /**
     * Built once in initView; start and cancel always act on this same instance.
     */
    private Animator breathAnimator;

    /**
     * Weak, so this view does not keep the MicInfo alive; a cleared reference leaves
     * refreshVisibility's state unchanged and makes a click build no request.
     */
    private WeakReference<MicInfo> micInfoRef;
    /**
     * Null until an UpMicEvent carries a user; while null, the lamp stays hidden whatever the
     * seat's state.
     */
    private UserInfo userInfo;
    private int upMicType;

    public BreathingLampView(Context context) {
        this(context, null);
    }

    public BreathingLampView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreathingLampView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden; only refreshVisibility makes it visible.
        setVisibility(GONE);
        initView(context);
    }

    /**
     * The no-arg UpMicEvent carries a null user, so handling it in onEvent clears userInfo and
     * hides the lamp.
     */
    public static void postEmptyEvent() {
        EventBus.getDefault().q(new UpMicEvent());
    }

    private Animator createBreathAnimator() {
        // Alpha goes 1.0, 0.5, 0.2, 0.5, 1.0 over 3000 ms with linear timing, so each of the four
        // steps takes 750 ms and every cycle ends where the next begins.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.5f, 0.2f, 0.5f, 1.0f);
        alphaAnimator.setDuration(3000);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        // -1 is ValueAnimator.INFINITE; the pulse runs until stopBreathing cancels it.
        alphaAnimator.setRepeatCount(-1);
        return alphaAnimator;
    }

    private void initView(Context context) {
        DrawableBuilder builder = DrawableBuilder.create().oval();
        builder.stroke(2.0F, R.color.c_0091ff);
        builder.into(this);
        ClickUtil.setClickListener(this, this);
        breathAnimator = createBreathAnimator();
    }

    public static void postUpMicEvent(UserInfo userInfo, int upMicType) {
        EventBus.getDefault().q(new UpMicEvent(userInfo, upMicType));
    }

    /**
     * Checks run in this order: no user hides; a missing seat keeps the current state; micId -1
     * hides; then an empty seat shows and an occupied one hides. Example: user set, seat id 3,
     * getMicUser() null gives startBreathing.
     */
    private void refreshVisibility() {
        if (userInfo == null) {
            stopBreathing();
            return;
        }
        // 麦位信息不可用时保持当前状态
        if (micInfoRef == null || micInfoRef.get() == null) {
            return;
        }
        if (micInfoRef.get().getMicId() == -1) {
            stopBreathing();
            return;
        }
        if (micInfoRef.get().getMicUser() == null) {
            startBreathing();
        } else {
            stopBreathing();
        }
    }

    private void startBreathing() {
        setVisibility(VISIBLE);
        breathAnimator.start();
    }

    private void stopBreathing() {
        setVisibility(GONE);
        breathAnimator.cancel();
    }

    public void bindMicInfo(MicInfo micInfo) {
        // Replaces any earlier binding and applies the seat's state at once; later changes to the
        // same MicInfo only show on the next bind or UpMicEvent.
        this.micInfoRef = new WeakReference<>(micInfo);
        refreshVisibility();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusHelper.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHelper.unregister(this);
        // Hides the view and cancels the infinite animator so it does not keep running after
        // detach.
        stopBreathing();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpMicEvent event) {
        this.userInfo = event.userInfo;
        this.upMicType = event.upMicType;
        refreshVisibility();
    }

    @Override
    public void accept(View view) throws Exception {
        // The seat is checked again here because it may have been filled since the last refresh.
        if (micInfoRef != null && micInfoRef.get() != null && micInfoRef.get().getMicUser() == null && userInfo != null) {
            EventBus.getDefault().q(new MicUpRequestEvent(micInfoRef.get().getMicId(), userInfo, upMicType));
        }
        // Runs on every click, even when no request was built.
        postEmptyEvent();
    }

    public static class UpMicEvent {
        public UserInfo userInfo;
        public int upMicType;

        public UpMicEvent() {
        }

        public UpMicEvent(UserInfo userInfo, int upMicType) {
            this.userInfo = userInfo;
            this.upMicType = upMicType;
        }
    }

}
