package anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 翻牌：背面绕 Y 轴转到 90 度后隐藏，正面从 -90 度转回 0 度；翻完先通知 OnFlipFinishListener，再通知 OnStopListener
 */
public class CardFlipAnimator {
    public static final long HALF_DURATION = 250L;

    public interface OnFlipFinishListener {
        void stop();
    }

    public interface OnStopListener {
        void stop();
    }

    public final View backView;
    public final View frontView;
    public OnFlipFinishListener onFlipFinishListener;
    public OnStopListener onStopListener;

    public CardFlipAnimator(View backView, View frontView) {
        this.backView = backView;
        this.frontView = frontView;
        backView.setVisibility(View.VISIBLE);
        frontView.setVisibility(View.INVISIBLE);
    }

    public void setOnFlipFinishListener(OnFlipFinishListener listener) {
        this.onFlipFinishListener = listener;
    }

    public void setOnStopListener(OnStopListener listener) {
        this.onStopListener = listener;
    }

    public void playFlip() {
        ObjectAnimator hideBack = ObjectAnimator.ofFloat(backView, "rotationY", 0f, 90f);
        hideBack.setDuration(HALF_DURATION);
        hideBack.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                backView.setVisibility(View.INVISIBLE);
                frontView.setRotationY(-90f);
                frontView.setVisibility(View.VISIBLE);
                ObjectAnimator showFront = ObjectAnimator.ofFloat(frontView, "rotationY", -90f, 0f);
                showFront.setDuration(HALF_DURATION);
                showFront.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (onFlipFinishListener != null) {
                            onFlipFinishListener.stop();
                        }
                        if (onStopListener != null) {
                            onStopListener.stop();
                        }
                    }
                });
                showFront.start();
            }
        });
        hideBack.start();
    }
}
