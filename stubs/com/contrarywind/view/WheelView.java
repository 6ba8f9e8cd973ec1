// Stand-in for com.contrarywind.view.WheelView (contrarywind WheelView): a vertical wheel that draws
// its adapter's items around the centre line, scrolls by drag and fling, snaps to the nearest item
// and reports the item that lands in the centre; optionally cyclic.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean isCyclic = true;
    private int itemsVisible = 7;
    private float lineSpacingMultiplier = 1.6f;
    private String label;
    private boolean centerLabel = true;
    private int textColorOut = 0xffa8a8a8;
    private int textColorCenter = 0xff2a2a2a;
    private int dividerColor = 0xffd5d5d5;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    /** Scroll position in pixels: item i is centred at scrollY = i * itemHeight. */
    private float totalScrollY;
    private int selectedItem;
    private float lastY;
    private VelocityTracker velocityTracker;
    private final OverScroller scroller;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        setTextSize(16);
        paintDivider.setStrokeWidth(1);
        applyColors();
    }

    private void applyColors() {
        paintOuter.setColor(textColorOut);
        paintCenter.setColor(textColorCenter);
        paintDivider.setColor(dividerColor);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(Math.min(selectedItem, Math.max(0, getItemsCount() - 1)));
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public final void setCurrentItem(int currentItem) {
        int count = getItemsCount();
        selectedItem = count == 0 ? 0 : Math.max(0, Math.min(count - 1, currentItem));
        scroller.forceFinished(true);
        totalScrollY = selectedItem * itemHeight();
        invalidate();
    }

    public final int getCurrentItem() {
        return selectedItem;
    }

    public final void setCyclic(boolean cyclic) {
        isCyclic = cyclic;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public final void setTextSize(float size) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void isCenterLabel(boolean isCenterLabel) {
        centerLabel = isCenterLabel;
    }

    public void setTextColorOut(int color) {
        textColorOut = color;
        applyColors();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        applyColors();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        applyColors();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        if (multiplier != 0) {
            lineSpacingMultiplier = multiplier;
            requestLayout();
        }
    }

    public void setItemsVisibleCount(int count) {
        if (count % 2 == 0) {
            count += 1;
        }
        itemsVisible = count;
        requestLayout();
    }

    private float itemHeight() {
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        return (fm.descent - fm.ascent) * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private String textAt(int index) {
        Object item = adapter.getItem(index);
        String text = item == null ? "" : item.toString();
        return label != null && !centerLabel ? text + label : text;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float h = itemHeight();
        float centerY = getHeight() / 2f;
        float top = centerY - h / 2;
        float bottom = centerY + h / 2;
        canvas.drawLine(0, top, getWidth(), top, paintDivider);
        canvas.drawLine(0, bottom, getWidth(), bottom, paintDivider);
        int first = (int) Math.floor(totalScrollY / h) - itemsVisible / 2 - 1;
        int last = first + itemsVisible + 2;
        Paint.FontMetrics fm = paintCenter.getFontMetrics();
        for (int i = first; i <= last; i++) {
            int index = i;
            if (isCyclic) {
                index = ((i % count) + count) % count;
            } else if (i < 0 || i >= count) {
                continue;
            }
            float y = centerY + i * h - totalScrollY;
            Paint p = Math.abs(y - centerY) < h / 2 ? paintCenter : paintOuter;
            canvas.drawText(textAt(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, p);
        }
        if (label != null && centerLabel) {
            canvas.drawText(label, getWidth() - paintCenter.measureText(label), centerY - (fm.ascent + fm.descent) / 2, paintCenter);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                totalScrollY += lastY - event.getY();
                lastY = event.getY();
                clampScroll();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                float vy = velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                float target = totalScrollY - vy * 0.3f;
                smoothScrollTo(Math.round(target / itemHeight()));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void clampScroll() {
        if (!isCyclic) {
            float max = Math.max(0, getItemsCount() - 1) * itemHeight();
            totalScrollY = Math.max(0, Math.min(max, totalScrollY));
        }
    }

    private void smoothScrollTo(int item) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        if (!isCyclic) {
            item = Math.max(0, Math.min(count - 1, item));
        }
        int start = (int) totalScrollY;
        int end = (int) (item * itemHeight());
        scroller.startScroll(0, start, 0, end - start, 250);
        postInvalidateOnAnimation();
        final int target = item;
        postDelayed(() -> settle(target), 260);
    }

    private void settle(int item) {
        scroller.forceFinished(true);
        int count = getItemsCount();
        int index = ((item % count) + count) % count;
        totalScrollY = (isCyclic ? index : item) * itemHeight();
        invalidate();
        selectedItem = index;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(index);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            totalScrollY = scroller.getCurrY();
            invalidate();
        }
    }
}
