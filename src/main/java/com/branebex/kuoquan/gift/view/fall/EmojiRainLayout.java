package com.branebex.kuoquan.gift.view.fall;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.kuoquan.common.bean.GoodsItemBean;

import java.util.Random;

import app.config2.ConfigUtils;
import app.gift.GoodsManager;
import app.util.ImageLoader2;

/**
 * 礼物雨：礼物图标从顶部落到底部，全部落完后回调 FinishCallback
 */
public class EmojiRainLayout extends FrameLayout {
    /** 一次最多落下的图标数 */
    public static final int MAX_COUNT = 30;
    public static final long FALL_DURATION = 2000L;
    public static final long MAX_DELAY = 1500L;

    public interface FinishCallback {
        void onFinish();
    }

    public FinishCallback finishCallback;
    public final Random random = new Random();
    public int remaining;

    public EmojiRainLayout(@NonNull Context context) {
        super(context);
    }

    public EmojiRainLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    /**
     * 开始一场礼物雨；礼物没有图标或 count 不大于 0 时不开始并返回 false，之后也不会回调
     */
    public boolean startRain(int goodsId, int count) {
        GoodsItemBean goods = GoodsManager.getInstance().findGoods(goodsId);
        if (goods == null || TextUtils.isEmpty(goods.goodsIoc) || count <= 0) {
            return false;
        }
        int size = Math.min(count, MAX_COUNT);
        int iconSize = getResources().getDisplayMetrics().widthPixels / 8;
        int width = Math.max(getWidth() - iconSize, 1);
        int height = Math.max(getHeight(), getResources().getDisplayMetrics().heightPixels);
        remaining = size;
        for (int i = 0; i < size; i++) {
            final ImageView icon = new ImageView(getContext());
            LayoutParams params = new LayoutParams(iconSize, iconSize);
            params.leftMargin = random.nextInt(width);
            params.topMargin = -iconSize;
            addView(icon, params);
            ImageLoader2.load(icon, ConfigUtils.toFullImageUrl(goods.goodsIoc));
            TranslateAnimation fall = new TranslateAnimation(0, 0, 0, height + iconSize);
            fall.setDuration(FALL_DURATION);
            fall.setStartOffset((long) (random.nextFloat() * MAX_DELAY));
            fall.setInterpolator(new LinearInterpolator());
            fall.setFillAfter(true);
            fall.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    post(() -> onIconFallen(icon));
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            icon.startAnimation(fall);
        }
        return true;
    }

    public final void onIconFallen(View icon) {
        icon.clearAnimation();
        removeView(icon);
        remaining--;
        if (remaining == 0 && finishCallback != null) {
            finishCallback.onFinish();
        }
    }
}
