/*
 * Touch listener that lets a view be dragged away vertically or horizontally, and reports which
 * way it left. ACTION_DOWN records the start point and sets up a velocity tracker. ACTION_MOVE
 * decides whether the gesture is a swipe, cancels the view's own touch handling, and moves and
 * fades the view with the finger. ACTION_UP decides from distance or fling speed whether to
 * animate the view out and call the SwipeCallback, or to spring it back. The fields keep gesture
 * state between events, and ACTION_UP resets it after each completed gesture.
 */
package com.branebex.kuoquan.chat.view.chatTip;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeDismissTouchListener implements View.OnTouchListener {
    /**
     * Replaced by the real size on the first touch after the view is laid out.
     */
    public int viewWidth = 1; // 1 and not 0 to prevent dividing by zero
    public int viewHeight = 1;

    /**
     * Raw screen coordinates of ACTION_DOWN, which stay stable while the view itself moves.
     */
    public float downX;
    public float downY;
    /**
     * Current translation applied by the swipe, added back to each event's location.
     */
    public float deltaX = 0;
    public float deltaY = 0;
    public boolean swiping;
    public VelocityTracker velocityTracker;
    /**
     * Platform touch slop and fling limits scaled for screen density, in pixels and in pixels per
     * second.
     */
    public int touchSlop;
    public int minFlingVelocity;
    public int maxFlingVelocity;
    public long animTime;


    public View view;
    public SwipeCallback callback;

    /**
     * Either +touchSlop or -touchSlop, by vertical direction. It is subtracted from the
     * translation so the view starts moving from zero once the slop is crossed.
     */
    public int swipeDirection;

    public SwipeDismissTouchListener(View v, SwipeCallback cb) {
        ViewConfiguration vc = ViewConfiguration.get(v.getContext());
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animTime = v.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        view = v;
        callback = cb;
    }

    /**
     * Shrinks the layout height to 1 pixel, then reports an upward swipe and restores alpha,
     * translation and the original height, so a reused view looks as before.
     */
    public final void animateCollapse() {
        final ValueAnimator va;
        final ViewGroup.LayoutParams lp = view.getLayoutParams();
        final int originalHeight = view.getHeight();
        va = ValueAnimator.ofInt(originalHeight, 1).setDuration(animTime);
        va.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onSwipeUp(view);
                view.setAlpha(1);
                view.setTranslationX(0);
                lp.height = originalHeight;
                view.setLayoutParams(lp);
            }
        });
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                lp.height = (Integer) animation.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });
        va.start();
    }

    @Override
    public boolean onTouch(final View touchedView, final MotionEvent motionEvent) {
        // offset because the view is translated during swipe
        motionEvent.offsetLocation(deltaX, deltaY);

        // Values below 2 mean the size was not read yet or was zero then; it is read again on each
        // touch until set.
        if (viewWidth < 2) {
            viewWidth = view.getWidth();
        }
        if (viewHeight < 2) {
            viewHeight = view.getHeight();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Take over button states
                downX = motionEvent.getRawX();
                downY = motionEvent.getRawY();

                // Any tracker left from an unfinished gesture is released before a new one is
                // obtained.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                velocityTracker = VelocityTracker.obtain();
                velocityTracker.addMovement(motionEvent);
                // Passed to the view so it can show its pressed state; returning false leaves the
                // event to normal handling until a swipe starts.
                touchedView.onTouchEvent(motionEvent);
                return false;
            }

            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    break;
                }

                // These locals shadow the fields of the same name, which are reset further down.
                float deltaX = motionEvent.getRawX() - downX;
                float deltaY = motionEvent.getRawY() - downY;
                velocityTracker.addMovement(motionEvent);
                // Velocity in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = Math.abs(velocityTracker.getXVelocity());
                float velocityY = Math.abs(velocityTracker.getYVelocity());
                boolean dismiss = false;
                boolean dismissUpwards = false;
                boolean dismissRight = false;

                // Vertical distance is checked first: more than a third of the height dismisses.
                // For example, height 300 needs more than 100 pixels (integer division).
                if (Math.abs(deltaY) > viewHeight / 3) {
                    dismiss = true;
                    dismissUpwards = deltaY < 0;
                } else if (Math.abs(deltaX) > viewWidth / 3 * 1.5) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (minFlingVelocity <= velocityX && velocityX <= maxFlingVelocity && velocityY < velocityX && Math.abs(deltaX) > viewWidth / 5) {
                    dismiss = true;
                    dismissRight = velocityTracker.getXVelocity() > 0;
                }
                if (dismiss) {
                    if (dismissUpwards) {
                        // Slides up by the full height while fading out; at the end the callback
                        // removes the view, and translation and alpha are restored.
                        view.animate()
                                .translationY(-viewHeight)
                                .alpha(0)
                                .setDuration(animTime)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        //执行 view上移
                                        if (deltaY < 0) {
                                            callback.onSwipeUp(view);
                                        }
                                        view.setTranslationY(0);
                                        view.animate()
                                                .alpha(1)
                                                .setDuration(animTime)
                                                .setListener(null)
                                                .start();
                                    }
                                })
                                .start();
                    } else {
                        // Copied into a final local so the listener below can read it.
                        final boolean toRight = dismissRight;
                        view.animate()
                                .translationX(dismissRight ? viewWidth : -viewWidth)
                                .alpha(0)
                                .setDuration(animTime)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        if (toRight) {
                                            callback.onSwipeRight(view);
                                        } else {
                                            callback.onSwipeLeft(view);
                                        }
                                        view.setTranslationX(0);
                                        view.animate()
                                                .alpha(1)
                                                .setDuration(animTime)
                                                .setListener(null)
                                                .start();
                                    }
                                })
                                .start();
                    }
                } else {
                    // cancel
                    view.animate()
                            .translationX(0)
                            .translationY(0)
                            .alpha(1)
                            .setDuration(animTime)
                            .setListener(null)
                            .start();
                }
                // Resets all gesture state. There is no break, so execution falls into
                // ACTION_MOVE, whose null tracker check then exits.
                velocityTracker.recycle();
                velocityTracker = null;
                this.deltaX = 0;
                this.deltaY = 0;
                this.downX = 0;
                this.downY = 0;
                swiping = false;
            }
            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    break;
                }

                velocityTracker.addMovement(motionEvent);
                float deltaX = motionEvent.getRawX() - downX;
                float deltaY = motionEvent.getRawY() - downY;

                // A vertical swipe needs travel past the slop, with horizontal travel under half
                // the vertical.
                if (Math.abs(deltaY) > touchSlop && Math.abs(deltaX) < Math.abs(deltaY) / 2) {
                    swiping = true;
                    // For example, slop 16 and deltaY -40 give swipeDirection -16 and a
                    // translation of -24.
                    swipeDirection = deltaY > 0 ? touchSlop : -touchSlop;
                    // Stops a scrolling parent from taking over the gesture.
                    view.getParent().requestDisallowInterceptTouchEvent(true);

                    // Cancel the view's own touch handling
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    // ACTION_CANCEL makes the view drop its pressed state, so the later release is
                    // not treated as a tap.
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL | (motionEvent.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                    if (swiping) {
                        // Swipe vertically
                        this.deltaY = deltaY;
                        view.setTranslationY(deltaY - swipeDirection);
                        // Fades to zero at half the height: height 300 and deltaY 75 give alpha
                        // 0.5.
                        view.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaY) / viewHeight)));
                        return true;
                    }

                } else if (Math.abs(deltaX) > touchSlop) {
                    // Horizontal swipe, reached when the vertical test fails and horizontal travel
                    // exceeds the slop.
                    swiping = true;
                    view.getParent().requestDisallowInterceptTouchEvent(true);

                    // Cancel the view's own touch handling
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL | (motionEvent.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                // swiping stays true until ACTION_UP, so any later move that fails the vertical
                // test is applied horizontally here.
                if (swiping) {
                    // Swipe horizontally
                    this.deltaX = deltaX;
                    view.setTranslationX(deltaX);
                    // The horizontal fade uses two thirds of the distance: width 1080 and deltaX
                    // 270 give 1 - 2 * 180 / 1080, about 0.67.
                    view.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX/3*2) / viewWidth)));
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * Implemented by ChatTipView, which removes itself for each of the three directions.
     */
    public interface SwipeCallback {
        void onSwipeUp(View view);

        void onSwipeLeft(View view);

        void onSwipeRight(View view);
    }
}
