package com.branebex.kuoquan.lantaren.view.graffiti;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;

import app.config2.ConfigUtils;
import app.constants.GoodsTypeUtils;
import app.gift.GoodsManager;
import coordinate.CoordinateUtils;

/**
 * Plays a received hand-painted (graffiti) gift on the room's gift layer: the gift icons appear
 * point by point along the drawing, stay 2 s and fade out. Drawings that arrive meanwhile wait
 * their turn.
 */
public class GraffitiPlayView extends View {
    public static final long POINT_INTERVAL = 30;
    public static final long HOLD_DURATION = 2000;
    public static final long FADE_DURATION = 500;

    public final List<List<GraffitiBean>> pending = new ArrayList<>();
    public List<GraffitiBean> current;
    /** Points drawn so far, counted over all beans of the current drawing. */
    public int shownPoints;
    public int totalPoints;
    public boolean playing;

    public GraffitiPlayView(Context context) {
        this(context, null);
    }

    public GraffitiPlayView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GraffitiPlayView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void play(List<GraffitiBean> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        pending.add(new ArrayList<>(list));
        if (!playing) {
            playNext();
        }
    }

    public final void playNext() {
        if (pending.isEmpty()) {
            playing = false;
            current = null;
            setVisibility(GONE);
            invalidate();
            return;
        }
        playing = true;
        current = pending.remove(0);
        totalPoints = 0;
        for (GraffitiBean bean : current) {
            if (bean.xyArr == null) {
                bean.castXyArr();
            }
            if (bean.xyArr != null) {
                totalPoints += bean.xyArr.size();
            }
            if (bean.bitmap == null) {
                loadIcon(bean);
            }
        }
        shownPoints = 0;
        setVisibility(VISIBLE);
        post(stepRunnable);
    }

    /**
     * Receivers get only the gift id; the icon comes from the goods list.
     */
    public final void loadIcon(final GraffitiBean bean) {
        int id = bean.goodsId != 0 ? bean.goodsId : bean.giftId;
        GoodsItemBean goods = GoodsManager.getInstance().getGoods(GoodsTypeUtils.TYPE_GIFT, id);
        if (goods == null || goods.getGoodsIoc() == null) {
            return;
        }
        Glide.with(getContext())
                .load(ConfigUtils.toFullImageUrl(goods.getGoodsIoc()))
                .override(CoordinateUtils.iconSize)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (resource instanceof BitmapDrawable) {
                            bean.bitmap = ((BitmapDrawable) resource).getBitmap();
                            invalidate();
                        }
                    }
                });
    }

    public final Runnable stepRunnable = new Runnable() {
        @Override
        public void run() {
            if (current == null) {
                return;
            }
            if (shownPoints < totalPoints) {
                shownPoints++;
                invalidate();
                postDelayed(this, POINT_INTERVAL);
            } else {
                postDelayed(fadeRunnable, HOLD_DURATION);
            }
        }
    };

    public final Runnable fadeRunnable = new Runnable() {
        @Override
        public void run() {
            AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
            fadeOut.setDuration(FADE_DURATION);
            fadeOut.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    playNext();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            startAnimation(fadeOut);
        }
    };

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (current == null) {
            return;
        }
        int left = shownPoints;
        for (GraffitiBean bean : current) {
            if (bean.xyArr == null) {
                continue;
            }
            for (GraffitiBean.GraffitiPoint point : bean.xyArr) {
                if (left-- <= 0) {
                    return;
                }
                Bitmap bitmap = bean.bitmap;
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, CoordinateUtils.toDrawX(point.pointX), CoordinateUtils.toDrawY(point.pointY), null);
                }
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(stepRunnable);
        removeCallbacks(fadeRunnable);
        pending.clear();
        current = null;
        playing = false;
    }
}
