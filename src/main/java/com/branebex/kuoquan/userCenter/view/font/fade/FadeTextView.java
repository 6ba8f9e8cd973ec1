package com.branebex.kuoquan.userCenter.view.font.fade;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text that fades in character by character: each character starts transparent and reaches the
 * text colour CHAR_FADE_DURATION ms after the one before it began.
 */
public class FadeTextView extends AppCompatTextView {
    public static final long CHAR_DELAY = 60;
    public static final long CHAR_FADE_DURATION = 400;

    public ValueAnimator animator;

    public FadeTextView(Context context) {
        this(context, null);
    }

    public FadeTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FadeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows content with the fade-in; null shows nothing.
     */
    public void setContent(String content) {
        if (animator != null) {
            animator.cancel();
        }
        final String text = content == null ? "" : content;
        final int color = getCurrentTextColor();
        final long total = text.length() == 0 ? 0 : (text.length() - 1) * CHAR_DELAY + CHAR_FADE_DURATION;
        animator = ValueAnimator.ofFloat(0f, total);
        animator.setDuration(total);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float time = (Float) animation.getAnimatedValue();
                SpannableString spannable = new SpannableString(text);
                for (int i = 0; i < text.length(); i++) {
                    float progress = (time - i * CHAR_DELAY) / CHAR_FADE_DURATION;
                    progress = Math.max(0f, Math.min(1f, progress));
                    int alpha = Math.round(((color >>> 24) & 0xFF) * progress);
                    spannable.setSpan(new ForegroundColorSpan((alpha << 24) | (color & 0x00FFFFFF)), i, i + 1,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                setText(spannable);
            }
        });
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.end();
        }
    }
}
