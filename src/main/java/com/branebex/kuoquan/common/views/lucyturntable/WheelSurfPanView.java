package com.branebex.kuoquan.common.views.lucyturntable;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.ArrayList;
import java.util.List;

import luckdraw.LuckDrawView;

/**
 * The turning disc of the luck wheel. It draws sectorCount equal sectors clockwise from the top,
 * sector k centred at k * 360 / sectorCount degrees, each with its icon, description and price
 * (or the main image when type is 2), and turns itself with setRotation.
 * <p>
 * Positions given to setEndPos and rotateTo are counted 1..sectorCount in the wheel's own order:
 * position p stops with rotation (p - 1) * sector angle, which brings sector
 * (sectorCount - p + 1) mod sectorCount under the pointer at the top. startRotate spins at a
 * steady speed until setEndPos gives the stop; the stop then takes at least minTimes more turns.
 */
public class WheelSurfPanView extends View {

    public WheelSurfView wheelSurfView;
    public LuckDrawView rotateListener;

    /** Number of sectors; taken from typeNum, else from the icons or descriptions. */
    public int sectorCount;

    public String[] mDeses;
    public List<Bitmap> mIcons = new ArrayList<>();
    public List<String> prices;
    public int mMainImgRes;
    public int mHuanImgRes;
    /** Full turns made at least before stopping. */
    public int mMinTimes = 3;
    /** Milliseconds the disc needs to pass one sector at full speed. */
    public int mVarTime = 75;
    public int mTextColor = Color.parseColor("#6A3B13");
    public float mTextSize;
    /** 1 draws the sectors, 2 draws the main image. */
    public int mType = 1;
    public int mTypeNum;

    public int endPos = -1;
    public boolean isCallback = true;
    public boolean spinning;

    public ValueAnimator animator;
    public Bitmap mainBitmap;
    public Bitmap huanBitmap;

    public final Paint sectorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final RectF arcRect = new RectF();
    public final Rect dstRect = new Rect();

    public static final int[] SECTOR_COLORS = {Color.parseColor("#FFF4D6"), Color.parseColor("#FFE3A6")};

    public WheelSurfPanView(Context context) {
        this(context, null);
    }

    public WheelSurfPanView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = 12 * context.getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setWheelSurfPanView(WheelSurfView wheelSurfView) {
        this.wheelSurfView = wheelSurfView;
    }

    public void setRotateListener(LuckDrawView rotateListener) {
        this.rotateListener = rotateListener;
    }

    public void setmDeses(String[] deses) {
        this.mDeses = deses;
    }

    public void setmIcons(List icons) {
        this.mIcons = new ArrayList<>();
        for (Object icon : icons) {
            this.mIcons.add((Bitmap) icon);
        }
    }

    public void setPrices(List<String> prices) {
        this.prices = prices;
    }

    public void setmMainImgRes(Integer mainImgRes) {
        this.mMainImgRes = mainImgRes;
    }

    public void setmHuanImgRes(Integer huanImgRes) {
        this.mHuanImgRes = huanImgRes;
    }

    public void setmMinTimes(int minTimes) {
        this.mMinTimes = minTimes;
    }

    public void setmVarTime(int varTime) {
        this.mVarTime = varTime;
    }

    public void setmTextColor(int textColor) {
        this.mTextColor = textColor;
    }

    public void setmTextSize(float textSize) {
        this.mTextSize = textSize;
    }

    public void setmType(int type) {
        this.mType = type;
    }

    public void setmTypeNum(int typeNum) {
        this.mTypeNum = typeNum;
    }

    public void setEndPos(int endPos) {
        this.endPos = endPos;
        if (spinning) {
            stopAt(endPos);
        }
    }

    public void setIsCallback(boolean isCallback) {
        this.isCallback = isCallback;
    }

    /**
     * Takes over the values set through the setters: the sector count and the images, then
     * redraws.
     */
    public void applyConfig() {
        if (mTypeNum > 0) {
            sectorCount = mTypeNum;
        } else if (mIcons != null && !mIcons.isEmpty()) {
            sectorCount = mIcons.size();
        } else if (mDeses != null) {
            sectorCount = mDeses.length;
        }
        mainBitmap = mMainImgRes != 0 ? BitmapFactory.decodeResource(getResources(), mMainImgRes) : null;
        huanBitmap = mHuanImgRes != 0 ? BitmapFactory.decodeResource(getResources(), mHuanImgRes) : null;
        invalidate();
    }

    public float sectorAngle() {
        return sectorCount > 0 ? 360f / sectorCount : 360f;
    }

    /**
     * Spins at full speed until setEndPos names the stop. Ignored while already turning.
     */
    public void startRotate() {
        if (spinning || sectorCount <= 0) {
            return;
        }
        spinning = true;
        endPos = -1;
        float start = getRotation() % 360f;
        long turnDuration = Math.max(1, (long) mVarTime * sectorCount);
        animator = ValueAnimator.ofFloat(start, start + 360f);
        animator.setDuration(turnDuration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setRotation((Float) animation.getAnimatedValue());
                if (rotateListener != null) {
                    rotateListener.onRotating(animation);
                }
            }
        });
        animator.start();
    }

    /**
     * Turns from where the disc stands to position (1..sectorCount), slowing down, with at
     * least minTimes full turns.
     */
    public void rotateTo(int position) {
        if (sectorCount <= 0) {
            return;
        }
        spinning = true;
        stopAt(position);
    }

    public final void stopAt(final int position) {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.cancel();
        }
        float current = getRotation() % 360f;
        if (current < 0) {
            current += 360f;
        }
        float target = ((position - 1) % sectorCount + sectorCount) % sectorCount * sectorAngle();
        float delta = target - current;
        if (delta < 0) {
            delta += 360f;
        }
        float distance = Math.max(0, mMinTimes) * 360f + delta;
        long duration = Math.max(1, (long) (distance / sectorAngle() * mVarTime));
        animator = ValueAnimator.ofFloat(current, current + distance);
        animator.setDuration(duration);
        animator.setInterpolator(new DecelerateInterpolator(2f));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setRotation((Float) animation.getAnimatedValue());
                if (rotateListener != null) {
                    rotateListener.onRotating(animation);
                }
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                spinning = false;
                setRotation(getRotation() % 360f);
                if (isCallback && rotateListener != null) {
                    int sector = ((sectorCount - position + 1) % sectorCount + sectorCount) % sectorCount;
                    String desc = mDeses != null && sector < mDeses.length ? mDeses[sector] : "";
                    rotateListener.onRotateEnd(sector, desc);
                }
            }
        });
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        spinning = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = size / 2f;

        if (huanBitmap != null) {
            dstRect.set((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
            canvas.drawBitmap(huanBitmap, null, dstRect, bitmapPaint);
            radius *= 0.9f;
        }

        if (mType == 2 && mainBitmap != null) {
            dstRect.set((int) (cx - radius), (int) (cy - radius), (int) (cx + radius), (int) (cy + radius));
            canvas.drawBitmap(mainBitmap, null, dstRect, bitmapPaint);
            return;
        }
        if (sectorCount <= 0) {
            return;
        }

        float angle = sectorAngle();
        arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius);
        for (int k = 0; k < sectorCount; k++) {
            // Canvas angles start at 3 o'clock; -90 puts sector 0 around the top.
            sectorPaint.setColor(SECTOR_COLORS[k % SECTOR_COLORS.length]);
            canvas.drawArc(arcRect, -90f - angle / 2f + k * angle, angle, true, sectorPaint);
        }

        textPaint.setColor(mTextColor);
        textPaint.setTextSize(mTextSize);
        float iconSize = radius * 0.32f;
        for (int k = 0; k < sectorCount; k++) {
            double rad = Math.toRadians(k * angle - 90f);
            // The icons arrive already turned by k * angle, so they are drawn unrotated.
            if (mIcons != null && k < mIcons.size() && mIcons.get(k) != null) {
                float ix = (float) (cx + Math.cos(rad) * radius * 0.45f);
                float iy = (float) (cy + Math.sin(rad) * radius * 0.45f);
                dstRect.set((int) (ix - iconSize / 2), (int) (iy - iconSize / 2), (int) (ix + iconSize / 2), (int) (iy + iconSize / 2));
                canvas.drawBitmap(mIcons.get(k), null, dstRect, bitmapPaint);
            }
            canvas.save();
            canvas.rotate(k * angle, cx, cy);
            if (mDeses != null && k < mDeses.length && mDeses[k] != null) {
                canvas.drawText(mDeses[k], cx, cy - radius * 0.78f, textPaint);
            }
            if (prices != null && k < prices.size() && prices.get(k) != null) {
                canvas.drawText(prices.get(k), cx, cy - radius * 0.78f + mTextSize * 1.2f, textPaint);
            }
            canvas.restore();
        }
    }
}
