package com.branebex.kuoquan.common.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 大图查看：图片居中完整显示，双指缩放、单指拖动、双击复原；可用动画移到指定的变换和显示区域
 */
public class BigImageView extends AppCompatImageView {

    public static final float MAX_SCALE = 4f;

    /**
     * Rect helpers for the enter and exit animations.
     */
    public static class ViewTransforms {

        /**
         * Where content of srcWidth x srcHeight sits in container under the scale type; for
         * CENTER_CROP it covers the container, for others it fits inside it.
         */
        public static void scaleRect(RectF container, float srcWidth, float srcHeight, ImageView.ScaleType scaleType, RectF result) {
            if (srcWidth <= 0 || srcHeight <= 0 || container.width() <= 0 || container.height() <= 0) {
                result.set(container);
                return;
            }
            float sx = container.width() / srcWidth;
            float sy = container.height() / srcHeight;
            float scale = scaleType == ImageView.ScaleType.CENTER_CROP ? Math.max(sx, sy) : Math.min(sx, sy);
            float w = srcWidth * scale;
            float h = srcHeight * scale;
            float left = container.centerX() - w / 2f;
            float top = container.centerY() - h / 2f;
            result.set(left, top, left + w, top + h);
        }

        /** The matrix that moves and scales from onto to. */
        public static void computeMatrix(RectF from, RectF to, Matrix result) {
            result.setRectToRect(from, to, Matrix.ScaleToFit.FILL);
        }
    }

    /** User zoom and pan, applied after the fit-center placement of the picture. */
    private final Matrix outerMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /** The part of the view that is shown; null shows all of it. */
    private RectF mask;
    private ValueAnimator matrixAnimator;
    private ValueAnimator maskAnimator;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BigImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                float factor = detector.getScaleFactor();
                if (current * factor > MAX_SCALE) {
                    factor = MAX_SCALE / current;
                } else if (current * factor < 1f) {
                    factor = 1f / current;
                }
                outerMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (currentScale() > 1f) {
                    outerMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                animateToMatrix(new Matrix(), 200);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
    }

    private float currentScale() {
        float[] values = new float[9];
        outerMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        applyMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMatrix();
    }

    /** Fit-center placement of the picture, then the outer matrix. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        RectF fitted = new RectF();
        ViewTransforms.scaleRect(new RectF(0, 0, getWidth(), getHeight()), d.getIntrinsicWidth(),
                d.getIntrinsicHeight(), ScaleType.FIT_CENTER, fitted);
        drawMatrix.setRectToRect(new RectF(0, 0, Math.max(1, d.getIntrinsicWidth()), Math.max(1, d.getIntrinsicHeight())),
                fitted, Matrix.ScaleToFit.FILL);
        drawMatrix.postConcat(outerMatrix);
        setImageMatrix(drawMatrix);
        invalidate();
    }

    /** Moves the outer transform to target over duration ms (0 jumps). */
    public void animateToMatrix(Matrix target, long duration) {
        if (matrixAnimator != null) {
            matrixAnimator.cancel();
        }
        float[] from = new float[9];
        float[] to = new float[9];
        outerMatrix.getValues(from);
        target.getValues(to);
        if (duration <= 0) {
            outerMatrix.set(target);
            applyMatrix();
            return;
        }
        matrixAnimator = ValueAnimator.ofFloat(0f, 1f);
        matrixAnimator.setDuration(duration);
        matrixAnimator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            float[] v = new float[9];
            for (int i = 0; i < 9; i++) {
                v[i] = from[i] + (to[i] - from[i]) * f;
            }
            outerMatrix.setValues(v);
            applyMatrix();
        });
        matrixAnimator.start();
    }

    /** Moves the shown area to target over duration ms (0 jumps). */
    public void animateToRect(RectF target, long duration) {
        if (maskAnimator != null) {
            maskAnimator.cancel();
        }
        RectF from = mask == null ? new RectF(0, 0, getWidth(), getHeight()) : new RectF(mask);
        RectF to = new RectF(target);
        if (duration <= 0) {
            mask = to;
            invalidate();
            return;
        }
        maskAnimator = ValueAnimator.ofFloat(0f, 1f);
        maskAnimator.setDuration(duration);
        maskAnimator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            mask = new RectF(from.left + (to.left - from.left) * f, from.top + (to.top - from.top) * f,
                    from.right + (to.right - from.right) * f, from.bottom + (to.bottom - from.bottom) * f);
            invalidate();
        });
        maskAnimator.start();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mask == null) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipRect(mask);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
