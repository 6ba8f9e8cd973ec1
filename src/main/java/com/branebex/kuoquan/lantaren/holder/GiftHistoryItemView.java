/*
 * A single row in the gift history display that shows who sent which gift to whom and animates in
 * and out vertically. A caller fills the row with setData, plays playEnterAnimation, and later
 * calls setAnimationEndListener, which immediately starts the exit animation. When that exit ends,
 * the registered OnSlideOutListener is handed this view so the caller can remove or reuse it.
 */
package com.branebex.kuoquan.lantaren.holder;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.bussinessModel.api.bean.GifHistoryBean;

import app.util.AppUtils;
import app.util.ScreenUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.GiftHistoryItemBinding;

public class GiftHistoryItemView extends FrameLayout implements
        Animation.AnimationListener {

    public GiftHistoryItemBinding binding;

    /**
     * Setting the listener also starts the exit animation, so calling this is how a row is
     * dismissed; the listener must be set here rather than afterwards or the end callback may be
     * missed.
     */
    public void setAnimationEndListener(OnSlideOutListener animationEndListener) {
        this.animationEndListener = animationEndListener;
        slideOut();
    }

    public OnSlideOutListener animationEndListener;

    public GiftHistoryItemView(@NonNull Context context) {
        this(context, null);
    }

    public GiftHistoryItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftHistoryItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated without attaching and then added explicitly, so the binding root
        // becomes the only child of this FrameLayout.
        binding = GiftHistoryItemBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());
        initViews();

    }
    public final void initViews() {
    }

    public void playEnterAnimation() {
        slideIn();
    }

    public final void slideIn() {
        // Despite the name, the offset is applied on the Y axis: the row starts 80dp below its
        // resting place and moves up to it over 500 ms.
        int slideMoveX = ScreenUtils.dpToPx(80.0F);
        Animation animation = new TranslateAnimation(0, 0, slideMoveX, 0);
        animation.setDuration(500);
        binding.itemLayout.startAnimation(animation);
    }

    public final void slideOut() {
        int slideMoveX = ScreenUtils.dpToPx(-80.0F);
        // Moves the row from its resting place to 80dp above it; no fill-after is set, so the view
        // returns to its layout position once the animation ends.
        Animation animation = new TranslateAnimation(0, 0, 0, slideMoveX);
        animation.setDuration(500);
        // Only the exit animation reports back to this view, which is what drives onAnimationEnd
        // and the slide-out callback.
        animation.setAnimationListener(this);
        binding.itemLayout.startAnimation(animation);
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // With no listener registered, the exit finishes silently and nobody is told to remove the
        // row.
        if (animationEndListener != null) {
            animationEndListener.onSlideOutFinished(this);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public void setData(GifHistoryBean giftHistory) {
        String from = giftHistory.getUser().getNickName();
        // Names longer than five characters are cut to five plus an ellipsis, so a nine-letter
        // name such as "Alexander" shows as "Alexa...".
        if (from.length() > 5) {
            from = from.substring(0, 5) + "...";
        }
        String to = giftHistory.getToUser().getNickName();
        if (to.length() > 5) {
            to = to.substring(0, 5) + "...";
        }
        String giftInfo = giftHistory.getGoodsName();
        String giftNum = " x " + giftHistory.getNum();

        // For scene type 1 the count suffix is dropped and only the gift name is shown.
        if( giftHistory.sceneType == 1){
            giftNum  = "";
        }


        // An all-mic gift replaces the count with a fixed string and clears both the recipient and
        // the gift name, so only that string remains in the gift text.
        if (giftHistory.isAllMic()) {
            giftNum = AppUtils.getStringRes(R.string.text_gift_all_mics);
            binding.actionText.setText("赠送");
            to = "";
            giftInfo = "";
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(giftInfo);
        // The span starts where the gift name ends, so only the count part is coloured: with
        // "Rose" and " x 3" the colour covers indices 4 to 8, and when the name is empty the whole
        // text is coloured.
        int spanStart = ssb.length();
        ssb.append(giftNum);
        ssb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.c_ffce32)), spanStart, ssb.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.fromName.setText(from);
        binding.toName.setText(to);
        binding.giftInfo.setText(ssb);
        // The action text is made visible on every bind, including the all-mic case where its text
        // was just replaced.
        binding.actionText.setVisibility(VISIBLE);

    }

    /**
     * Called once the exit animation has finished, receiving the row that slid out.
     */
    public interface OnSlideOutListener {
        void onSlideOutFinished(GiftHistoryItemView itemView);
    }

    public void onHide() {

    }
}
