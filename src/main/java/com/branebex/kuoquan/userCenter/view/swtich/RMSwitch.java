package com.branebex.kuoquan.userCenter.view.swtich;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

import java.util.ArrayList;
import java.util.List;

/**
 * 开关：点击切换，并通知监听者（调用方自设点击监听时由它自己切换）；代码里 setChecked 只改状态，不通知
 */
public class RMSwitch extends View implements Checkable {

    public interface SwitchListener {
        void onCheckedChanged(RMSwitch switchView, boolean isChecked);
    }

    public interface OnCheckedChangeListener extends SwitchListener {
    }

    public interface OnSwitchChangedListener extends SwitchListener {
    }

    private static final int COLOR_ON = Color.parseColor("#FF3DC8");
    private static final int COLOR_OFF = Color.parseColor("#D8D8D8");

    private final List<SwitchListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;

    public RMSwitch(Context context) {
        this(context, null);
    }

    public RMSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RMSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // A tap flips the switch and tells the listeners; a click listener a caller binds takes this one's place, and
        // that caller sets the switch itself (VoiceEffectFragment).
        setOnClickListener(v -> {
            toggle();
            for (SwitchListener listener : new ArrayList<>(listeners)) {
                listener.onCheckedChanged(this, checked);
            }
        });
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /* ==================== 监听 ==================== */

    public void addSwitchListener(SwitchListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void addCheckedChangeListener(SwitchListener listener) {
        addSwitchListener(listener);
    }

    public void addOnSwitchChangedListener(SwitchListener listener) {
        addSwitchListener(listener);
    }

    /** Replaces all listeners with this one. */
    public void setSwitchListener(SwitchListener listener) {
        listeners.clear();
        addSwitchListener(listener);
    }

    public void setOnSwitchListener(SwitchListener listener) {
        setSwitchListener(listener);
    }

    public void setOnCheckedChangeListener(SwitchListener listener) {
        setSwitchListener(listener);
    }

    /** Drops all listeners, so a recycled switch reports to nobody until it gets a new one. */
    public void reset() {
        listeners.clear();
    }

    /* ==================== 绘制 ==================== */

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float radius = h / 2f;
        track.set(left, top, left + w, top + h);
        paint.setColor(isEnabled() ? (checked ? COLOR_ON : COLOR_OFF) : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        float thumbRadius = radius * 0.8f;
        float cx = checked ? left + w - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, paint);
    }
}
