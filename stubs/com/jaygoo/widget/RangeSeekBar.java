// Stand-in for com.jaygoo.widget.RangeSeekBar (Jay-Goo RangeSeekBar, single-thumb mode as the app
// uses it): a track with an optional step marks row, one thumb moved by touch or setProgress,
// values kept within [min, max] and snapped to the steps when steps are set.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class RangeSeekBar extends View {
    private float minProgress = 0;
    private float maxProgress = 100;
    private float value = 0;
    private int steps = 0;
    private final List<Drawable> stepsDrawables = new ArrayList<>();
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnRangeChangedListener listener;

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.parseColor("#6B9EFD"));
    }

    public void setOnRangeChangedListener(OnRangeChangedListener l) {
        listener = l;
    }

    public void setRange(float min, float max) {
        if (max <= min) {
            throw new IllegalArgumentException("setRange() max must be greater than min! max: " + max + " min: " + min);
        }
        minProgress = min;
        maxProgress = max;
        setValue(value, false);
    }

    public float getMinProgress() {
        return minProgress;
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public void setSteps(int steps) {
        this.steps = Math.max(0, steps);
        setValue(value, false);
    }

    public int getSteps() {
        return steps;
    }

    public void setStepsDrawable(List<Integer> drawableIds) {
        stepsDrawables.clear();
        if (drawableIds != null) {
            for (Integer id : drawableIds) {
                stepsDrawables.add(ContextCompat.getDrawable(getContext(), id));
            }
        }
        invalidate();
    }

    public void setProgress(float progress) {
        setValue(progress, false);
    }

    public SeekBarState[] getRangeSeekBarState() {
        SeekBarState state = new SeekBarState();
        state.value = value;
        state.indicatorText = String.valueOf(value);
        state.isMin = value <= minProgress;
        state.isMax = value >= maxProgress;
        return new SeekBarState[]{state, state};
    }

    private void setValue(float v, boolean fromUser) {
        float clamped = Math.max(minProgress, Math.min(maxProgress, v));
        if (steps > 0) {
            float stepSize = (maxProgress - minProgress) / steps;
            clamped = minProgress + Math.round((clamped - minProgress) / stepSize) * stepSize;
        }
        value = clamped;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, value, value, fromUser);
        }
    }

    private float trackLeft() {
        return getPaddingLeft() + getHeight() / 2f;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - getHeight() / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getHeight() / 2f;
        float left = trackLeft();
        float right = trackRight();
        float fraction = (value - minProgress) / (maxProgress - minProgress);
        float x = left + (right - left) * fraction;
        float half = Math.max(1, getHeight() / 8f);
        canvas.drawRect(left, cy - half, right, cy + half, trackPaint);
        canvas.drawRect(left, cy - half, x, cy + half, progressPaint);
        int marks = stepsDrawables.size();
        for (int i = 0; i < marks; i++) {
            Drawable d = stepsDrawables.get(i);
            if (d == null) {
                continue;
            }
            float mx = marks == 1 ? left : left + (right - left) * i / (marks - 1);
            int r = (int) (half * 2);
            d.setBounds((int) mx - r, (int) cy - r, (int) mx + r, (int) cy + r);
            d.draw(canvas);
        }
        canvas.drawCircle(x, cy, getHeight() / 2f - 1, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float left = trackLeft();
        float right = trackRight();
        float fraction = right > left ? (event.getX() - left) / (right - left) : 0;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    listener.onStartTrackingTouch(this, true);
                }
                setValue(minProgress + fraction * (maxProgress - minProgress), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                setValue(minProgress + fraction * (maxProgress - minProgress), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
