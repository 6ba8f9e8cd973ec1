package com.branebex.kuoquan.gift.view.fall;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Random;

import app.config2.ConfigUtils;
import app.constants.GoodsTypeUtils;
import app.gift.GoodsManager;
import app.util.ImageLoader2;
import com.branebex.kuoquan.common.bean.GoodsItemBean;

/**
 * Lets the icon of a gift fall from the top of the view, once per gift sent.
 */
public class EmojiRainLayout extends FrameLayout {

    public interface FinishCallback {
        void onFinish();
    }

    private static final long FALL_DURATION = 2000L;
    private static final long DROP_INTERVAL = 150L;

    private final Random random = new Random();
    private FinishCallback finishCallback;
    private int falling;

    public EmojiRainLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFinishCallback(FinishCallback finishCallback) {
        this.finishCallback = finishCallback;
    }

    /**
     * Returns false, and drops nothing, when the gift or its icon is unknown or the count is not
     * positive; then no finish callback follows.
     */
    public boolean startRain(int goodsId, int count) {
        GoodsItemBean goods = GoodsManager.getInstance().getGoods(GoodsTypeUtils.TYPE_GIFT, goodsId);
        if (goods == null || TextUtils.isEmpty(goods.goodsIoc) || count <= 0) {
            return false;
        }
        String url = ConfigUtils.toThumbnailUrl(goods.goodsIoc);
        int size = Math.max(1, Math.min(getWidth(), getHeight()) / 8);
        falling += count;
        for (int i = 0; i < count; i++) {
            ImageView drop = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = random.nextInt(Math.max(1, getWidth() - size));
            addView(drop, lp);
            ImageLoader2.loadImageNoPlaceholder(drop, url);
            ObjectAnimator fall = ObjectAnimator.ofFloat(drop, "translationY", -size, getHeight());
            fall.setDuration(FALL_DURATION);
            fall.setStartDelay(i * DROP_INTERVAL);
            fall.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    removeView(drop);
                    falling--;
                    if (falling == 0 && finishCallback != null) {
                        finishCallback.onFinish();
                    }
                }
            });
            fall.start();
        }
        return true;
    }
}
