package com.branebex.kuoquan.common.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 分格输入框（验证码、房间密码）：每个字符一个描边方格，输满时回调
 */
public class StrokeEditText extends AppCompatEditText {

    /**
     * Told of every change with the whole text, and once more when the text fills all boxes.
     * Subclasses override one method of each chain; the first calls go down the chain to it.
     */
    public abstract static class TextChangedListener {

        public void onTextChanged(CharSequence text) {
            onInputChanged(text);
        }

        public void onInputChanged(CharSequence text) {
            onChanged(text);
        }

        public void onChanged(CharSequence text) {
        }

        public void onTextSubmitted(CharSequence text) {
            onInputFull(text);
        }

        public void onInputFull(CharSequence text) {
            onChangeStart(text);
        }

        public void onChangeStart(CharSequence text) {
            beforeTextChanged(text);
        }

        public void beforeTextChanged(CharSequence text) {
            onBeforeTextChanged(text);
        }

        public void onBeforeTextChanged(CharSequence text) {
        }
    }

    public abstract static class TextChangeListener extends TextChangedListener {
    }

    public abstract static class InputListener extends TextChangedListener {
    }

    /** Boxes when no maxLength is set. */
    public static final int DEFAULT_BOX_COUNT = 4;

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private TextChangedListener listener;

    public StrokeEditText(Context context) {
        this(context, null);
    }

    public StrokeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public StrokeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackground(null);
        setCursorVisible(false);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        strokePaint.setColor(Color.parseColor("#D8D8D8"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener == null) {
                    return;
                }
                listener.onTextChanged(s);
                if (s.length() >= getBoxCount()) {
                    listener.onTextSubmitted(s);
                }
            }
        });
    }

    public void setTextChangedListener(TextChangedListener listener) {
        this.listener = listener;
    }

    /** The maxLength of the field, or DEFAULT_BOX_COUNT without one. */
    public int getBoxCount() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return DEFAULT_BOX_COUNT;
    }

    public void clearInput() {
        setText("");
    }

    public void clearText() {
        clearInput();
    }

    public void clear() {
        clearInput();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getBoxCount();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (count <= 0 || width <= 0 || height <= 0) {
            return;
        }
        float gap = strokePaint.getStrokeWidth() * 4;
        float size = Math.min(height, (width - gap * (count - 1)) / count);
        float left = getPaddingLeft() + (width - size * count - gap * (count - 1)) / 2f;
        float top = getPaddingTop() + (height - size) / 2f;
        CharSequence text = getText();
        int length = text == null ? 0 : text.length();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextSize(getTextSize());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < count; i++) {
            float x = left + i * (size + gap);
            float half = strokePaint.getStrokeWidth() / 2f;
            box.set(x + half, top + half, x + size - half, top + size - half);
            canvas.drawRoundRect(box, size / 8f, size / 8f, strokePaint);
            if (i < length) {
                float baseline = top + size / 2f - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(String.valueOf(text.charAt(i)), x + size / 2f, baseline, textPaint);
            }
        }
    }
}
