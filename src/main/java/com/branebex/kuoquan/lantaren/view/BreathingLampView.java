/*
 * Shows an outlined oval that pulses its alpha while a mic seat is empty and a user is waiting to
 * take it, and hides it otherwise. The seat comes from bindMicInfo through a weak reference. The
 * pending user and up-mic type come from a LampEvent on the EventBus, and each instance that
 * receives it re-runs refreshState. Registration happens on attach and ends on detach, so only
 * attached lamps react. Tapping a lamp may post a MicUpRequestEvent, then always posts an empty
 * LampEvent that clears the user on every registered lamp.
 */
package com.branebex.kuoquan.lantaren.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.lantaren.bean.MicInfo;

import app.event2.MicUpRequestEvent;

import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.EventBusUtils;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class BreathingLampView extends View implements Consumer<View> {

    public static final int LAMP_TYPE_PRIMARY = 1;
    public static final int LAMP_TYPE_SECONDARY = 2;

    public UserInfo user;
    public int upMicType;
    public Animator animator;
    public WeakReference<MicInfo> micInfoRef;

    public BreathingLampView(Context context) {
        this(context, null);
    }

    public BreathingLampView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreathingLampView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden so nothing pulses until refreshState finds an empty seat with a pending
        // user.
        setVisibility(GONE);
        init(context);
    }

    @Override
    public void accept(View view) throws Exception {
        // A request goes out only when the seat object is still reachable, has no occupant and a
        // user is pending. The clear event below is posted in every case, so a tap on an occupied
        // seat still hides all lamps.
        if (micInfoRef != null && micInfoRef.get() != null && micInfoRef.get().getMicUser() == null && user != null) {
            EventBus.getDefault().post(new MicUpRequestEvent(micInfoRef.get().getMicId(), user, upMicType));
        }
        postClearEvent();
    }

    public void bindMicInfo(MicInfo micInfo) {
        // The weak reference keeps this view from holding the MicInfo alive; once it is collected,
        // refreshState leaves the visibility as it is.
        micInfoRef = new WeakReference<>(micInfo);
        refreshState();
    }

    public final void init(Context context) {
        DrawableBuilder builder = DrawableBuilder.create().setShapeOval();
        builder.setStrokeWidthAndColorRes(2.0F, R.color.c_0091ff);
        builder.buildDrawable(this);

        ClickUtils.bindClick(this, this);
        // One animator is built per view, and show and hide start and cancel this same instance.
        animator = createBreathAnimator();
    }

    public final void refreshState() {
        // The checks run in a fixed order: no pending user hides the lamp even when seat info is
        // missing, a mic id of -1 hides it, and otherwise visibility follows whether the seat is
        // occupied.
        if (user == null) {
            hide();
            return;
        }
        // 麦位信息缺失时保持当前状态
        if (micInfoRef == null || micInfoRef.get() == null) {
            return;
        }
        if (micInfoRef.get().getMicId() == -1) {
            hide();
            return;
        }
        if (micInfoRef.get().getMicUser() == null) {
            show();
        } else {
            hide();
        }
    }

    public final void show() {
        setVisibility(VISIBLE);
        animator.start();
    }

    public final void hide() {
        setVisibility(GONE);
        animator.cancel();
    }

    public final Animator createBreathAnimator() {
        // Alpha goes 1.0 to 0.2 and back over 3000 ms with linear timing, so each breath lasts 3 s
        // and repeats until hide cancels it.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.5f, 0.2f, 0.5f, 1.0f);
        animator.setDuration(3000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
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
        // Cancelling here stops the infinitely repeating animator once the view leaves the window.
        hide();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LampEvent event) {
        // An empty LampEvent carries a null user and type 0, so refreshState hides the lamp.
        user = event.user;
        upMicType = event.upMicType;
        refreshState();
    }

    public static void postClearEvent() {
        EventBus.getDefault().post(new LampEvent());
    }

    public static void postLampEvent(UserInfo user, int upMicType) {
        EventBus.getDefault().post(new LampEvent(user, upMicType));
    }

    /**
     * The no-argument constructor is the clear signal; the two-argument one announces a user
     * waiting for a seat.
     */
    public static class LampEvent {

        public UserInfo user;
        public int upMicType;
        public LampEvent() {
        }

        public LampEvent(UserInfo user, int upMicType) {
            this.user = user;
            this.upMicType = upMicType;
        }

    }
}
