/*
 * Draws outlined text by keeping a second TextView with the same text and bounds, whose paint
 * draws strokes, and painting it underneath this view's own text. Text is copied into the outline
 * view during onMeasure, and layout bounds and layout params are mirrored to it. setBorderSize
 * switches the outline paint to stroke style. Until that call the outline is drawn filled and
 * stays hidden under the main text. Only the two-argument constructor sets a default white outline
 * colour.
 */
package com.branebex.kuoquan.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import app.util.AppUtils;

import com.branebex.kuoquan.R;

public class StrokeTextView extends AppCompatTextView {

    public TextView outlineTextView = null;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built from the same attributes, so the outline view takes the same text styling
        // attributes as this view.
        outlineTextView = new TextView(context, attrs);
        outlineTextView.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        outlineTextView = new TextView(context, attrs, defStyle);
    }

    public StrokeTextView(Context context) {
        super(context);
        outlineTextView = new TextView(context);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Drawing the outline first lets the main text cover the inner half of the stroke, so only
        // the edge outside the glyphs shows.
        outlineTextView.draw(canvas);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        outlineTextView.layout(left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence outlineText = outlineTextView.getText();
        // The text is copied only when a measure pass runs, and postInvalidate then redraws with
        // the new outline.
        if (outlineText == null || !outlineText.equals(this.getText())) {
            outlineTextView.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Measuring with the same specs gives the outline view the same size as this view.
        outlineTextView.measure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setBorderSize(int size) {
        Paint tp = outlineTextView.getPaint();
        tp.setStrokeWidth(size);
        tp.setStyle(Paint.Style.STROKE);
        // Gravity is copied only at this moment; a later setGravity on this view is not passed on
        // to the outline.
        outlineTextView.setGravity(getGravity());
    }

    public void setBorderTextColor(@ColorInt int borderColor) {
        outlineTextView.setTextColor(borderColor);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        // Sharing the same params keeps the outline view sized like this view.
        outlineTextView.setLayoutParams(params);
    }
}
