/*
 * Drives a timing-gift icon. onRefresh picks one of three looks from the manager's state (gifts
 * available, countdown running, idle) and feeds the period and remaining time to idCombo, while
 * onTick2 writes the remaining seconds onto the mask. On each state change a PAG hint plays, and a
 * GiftTipPopup flies the gift image from this view toward anchorView and then pulses the anchor.
 * Both screen positions are captured in posted runnables, so setAnchorView must have been called
 * and both posts must have run before showGiftTip is reached. The breathing alpha loop is stopped
 * on detach and restarted on reattach.
 */
package com.branebex.kuoquan.lantaren.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.config2.ConfigUtils;

import app.binding.PopuTimingGiftBinding;
import app.binding.TimingGiftBinding;

import java.util.ArrayList;
import java.util.List;

import app.gift.GoodsManager;
import app.gift.TimingGiftManager;
import app.gift.LantaRenManager;

import ui.popup.BindingPopup;

import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.PagUtil;
import app.util.ScreenUtils;

/**
 * Listens to the shared TimingGiftManager for state changes and ticks, and to idCombo for
 * timer callbacks. A click claims the timing gift.
 */
public class TimingGiftView extends FrameLayout implements Consumer<View>, TimingGiftManager.TimingListener, CircleProgressView.TimerCallback {
    public static final String TAG = "TimingGiftView";
    /**
     * Screen position of this view; null until the runnable posted in the constructor runs after
     * layout.
     */
    public LocationPoint viewLocation;
    /**
     * Screen position of anchorView; null until the runnable posted by setAnchorView runs.
     * showGiftTip uses it for the horizontal flight distance.
     */
    public LocationPoint anchorLocation;
    public TimingGiftBinding binding;
    public View anchorView;
    /**
     * Kept so the endless loop can be cancelled on detach and restarted on reattach.
     */
    private ObjectAnimator breathingAnimator;

    public TimingGiftView(Context context) {
        this(context, null);
    }

    @Override
    public void onStateChanged(TimingGiftManager.TimingState timingState) {
        // Each state change replays the hint animation and builds a new popup instance instead of
        // reusing one.
        PagUtil.setupView(binding.pagAnimation, 1);
        PagUtil.playFromAssets(binding.pagAnimation, "room/icon_click_annotation.pag");
        new GiftTipPopup(getContext()).showGiftTip(timingState);
    }

    @Override
    public void onTick2(long restTime) {
        // Anything thrown while writing the text is swallowed, so a tick never throws back to its
        // caller.
        try {
            // Milliseconds are truncated to whole seconds: 4999 shows "4s", while anything under
            // 1000 gives 0 and clears the text.
            restTime = restTime / 1000;
            if (restTime > 0) {
                binding.vMantle.setText(restTime + "s");
                Logger.log("剩余时间:" + restTime + "s");
            } else {
                binding.vMantle.setText("");
            }
        } catch (Throwable ignored) {
        }

    }

    public class GiftTipPopup extends BindingPopup<PopuTimingGiftBinding> {

        /**
         * Made neither focusable nor touchable, so the popup only shows the flight and takes no
         * input.
         */
        public GiftTipPopup(Context context) {
            super(context, PopuTimingGiftBinding.inflate(LayoutInflater.from(context), null, false));
            setFocusable(false);
            setTouchable(false);
        }

        @Override
        public void setAnimations(Animation showAnim, Animation closeAnim) {
            // Besides storing the animations, this attaches a listener that calls
            // onShowAnimationEnd when the show animation finishes; the listener replaces any
            // already set on that Animation.
            super.setAnimations(showAnim, closeAnim);
            showAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    GiftTipPopup.this.onShowAnimationEnd();

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }

        public final void showGiftTip(TimingGiftManager.TimingState timingState) {

            // When GoodsManager has no entry for the first rule's goods id, the icon URL stays
            // empty.
            int goodsId = timingState.firstRule.getGoodsId();
            GoodsItemBean goods = GoodsManager.getInstance().findGoods(goodsId);
            String icon = "";
            if (goods != null) {
                icon = ConfigUtils.toResizedImageUrl(goods.getGoodsIoc(), 200);
            }
            View contentView = getContentView();

            ImageView imageView = contentView.findViewById(R.id.iv_icon);
            ImageLoader2.loadImage(imageView, icon);

            setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
            setWidth(FrameLayout.LayoutParams.WRAP_CONTENT);

            List<Animator> sets = new ArrayList<>();
            // Two full turns over the run.
            ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0, 720);
            sets.add(rotationAnimator);

            // Keyframes are evenly spaced, so the image stays at full size for the first two
            // thirds and shrinks to 40% in the last third.
            ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 1f, 1f, 0.4f);
            sets.add(scaleXAnimator);
            ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 1f, 1f, 0.4f);
            sets.add(scaleYAnimator);


            LocationPoint viewLocation = TimingGiftView.this.viewLocation;

            // Moves the content to 10 px left of the anchor's screen X, measured from this view's
            // screen X; for example, an anchor at 900 and a view at 600 give 290 px.
            ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(contentView, "translationX",
                    0,
                    anchorLocation.screenX - viewLocation.screenX - 10);
            sets.add(translationXAnimator);

            float dpToPx = ScreenUtils.dpToPx(40f);
            // Arcs up by 40 dp and back down while the content moves sideways.
            ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(contentView, "translationY",
                    0,
                    -dpToPx,
                    0);

            sets.add(translationYAnimator);
            AnimatorSet set = new AnimatorSet();
            set.setInterpolator(new BounceInterpolator());
            set.playTogether(sets);
            set.setDuration(1000);
            // This later call replaces the BounceInterpolator set above, so every child runs
            // linearly over the 1000 ms duration.
            set.setInterpolator(new LinearInterpolator());
            set.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // When the flight ends, anchorView swells to 1.2x and back over one second
                    // while the popup is dismissed at once; anchorView must be set by then.
                    List<Animator> as = new ArrayList<>();
                    ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(anchorView, "scaleY", 1f, 1.2f, 1.0f);
                    as.add(scaleUpY);
                    ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(anchorView, "scaleX", 1f, 1.2f, 1.0f);
                    as.add(scaleUpX);

                    AnimatorSet setIcon = new AnimatorSet();
                    setIcon.setDuration(1000);
                    setIcon.setInterpolator(new DecelerateInterpolator());
                    setIcon.playTogether(as);
                    setIcon.start();
                    GiftTipPopup.this.dismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // Started before showAsDropDown, on the content view that was inflated in the
            // constructor.
            set.start();


            showAsDropDown(binding.iconView, getWidth(), -getHeight2());
        }

        /** The show animation is over: its transformation is dropped so the fly animators work on a still view. */
        public void onShowAnimationEnd() {
            getContentView().clearAnimation();
        }
    }

    public TimingGiftView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimingGiftView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // ClickUtils routes clicks on this view to accept.
        ClickUtils.register(this, this);
        // Inflated without attaching, then added explicitly as a child.
        binding = TimingGiftBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        // Registers with the shared manager singleton for its state callbacks.
        TimingGiftManager.getInstance().setListener(this);
        post(new Runnable() {
            @Override
            public void run() {
                // Posted so the screen position is read after this view has been laid out.
                viewLocation = LocationPoint.fromLocation(computeScreenLocation(TimingGiftView.this));
            }
        });
        binding.idCombo.setOnTimerCall(this);


        // Breathing loop: alpha fades from 1 to 0 and back every 2 s and repeats forever; it
        // starts here, before the view is attached.
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(binding.cpBreathing, "alpha", 1f, 0.5f, 0.0f, 0.5f, 1f)
                .setDuration(2000);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        animator2.start();
        breathingAnimator = animator2;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // isStarted prevents a restart on the first attach, while the loop started in the
        // constructor is still running; after a detach has cancelled it, reattaching starts it
        // again.
        if (breathingAnimator != null && !breathingAnimator.isStarted()) {
            breathingAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (breathingAnimator != null) {
            breathingAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public final int[] computeScreenLocation(View view) {
        // A new two-element array that getLocationOnScreen fills with the view's absolute screen X
        // and Y.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }

    public void setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        // Posted on the anchor so its position is read after its pending layout; anchorLocation
        // stays null until then.
        anchorView.post(new Runnable() {
            @Override
            public void run() {
                anchorLocation = LocationPoint.fromLocation(computeScreenLocation(anchorView));
            }
        });
    }

    public static class LocationPoint {
        public int screenX;
        public int screenY;

        /**
         * Takes the first two elements as X and Y, so the array needs at least two.
         */
        public LocationPoint(int[] pt) {
            screenX = pt[0];
            screenY = pt[1];
        }

        public static LocationPoint fromLocation(int[] pt) {

            return new LocationPoint(pt);
        }
    }

    @Override
    public void onRefresh(TimingGiftManager.TimingState state) {

        // The period and remaining time are both narrowed to int when passed to idCombo.
        long countDown = state.getPeriod();
        long restTime = state.getRemainingMillis();

        int timerNum = state.getAvailableNum();


        // 定时任务数大于 0
        if (state.getAvailableNum() > 0) {
            // Available gifts take priority over a running countdown: the breathing ring shows,
            // and the countdown and mask are hidden.
            binding.idCombo.setVisibility(View.GONE);
            binding.vMantle.setVisibility(View.GONE);
            binding.cpBreathing.setVisibility(VISIBLE);
            binding.ivIcon.setAlpha(1f);
        } else if (state.isRunning()) {
            // Countdown running with nothing to claim: the dark mask carries the seconds from
            // onTick2 over the fully opaque icon.
            binding.vMantle.setVisibility(VISIBLE);
            binding.idCombo.setVisibility(VISIBLE);
            binding.cpBreathing.setVisibility(GONE);

            binding.vMantle.setBackground(getResources().getDrawable(R.drawable.bg_oval_66000000));
            binding.ivIcon.setAlpha(1f);
        } else {
            // Idle: a light mask, a half-transparent icon and empty mask text.
            binding.idCombo.setVisibility(GONE);
            binding.vMantle.setVisibility(View.VISIBLE);
            binding.cpBreathing.setVisibility(GONE);
            binding.vMantle.setBackground(getResources().getDrawable(R.drawable.bg_oval_1affffff));
            binding.ivIcon.setAlpha(0.5f);
            binding.vMantle.setText("");
        }
        binding.idCombo.setCountDown((int) countDown);
        binding.idCombo.setRestTime((int) restTime);
        Logger.log(TAG, "restTime:"+restTime+"   countDown:"+countDown);
        // The red badge shows the available count only when it is positive.
        if (timerNum > 0) {
            binding.tvRedTiming.setText("" + timerNum);
            binding.tvRedTiming.setVisibility(View.VISIBLE);
        } else {
            binding.tvRedTiming.setVisibility(View.GONE);
        }

        // Visibility changes only when the goods are found; the view is then hidden again when the
        // room type is 1.
        GoodsItemBean goods = GoodsManager.getInstance().findGoods(state.firstRule.getGoodsId());
        if (goods != null) {
            ImageLoader2.loadImage(binding.ivIcon, ConfigUtils.toResizedImageUrl(goods.getGoodsIoc(), 200));
            setVisibility(VISIBLE);
            RoomInfo roomInfo = LantaRenManager.getInstance().getRoomInfo();
            if (roomInfo != null && roomInfo.getRoomType() == 1) {
                setVisibility(GONE);
            }
        }
    }


    @Override
    public void onStop() {
        // Resets idCombo when a stop is signalled.
        binding.idCombo.reset();
    }

    @Override
    public void accept(View view) throws Exception {
        TimingGiftManager.getInstance().claimTimingGift();
    }
}
