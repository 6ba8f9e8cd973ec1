/*
 * Replacement span that redraws its characters at its own text size, and its own colour when one
 * is given, centred between the line's top and bottom. getSize measures with the same derived
 * paint so width and drawing agree, and it leaves the line metrics unchanged.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

import app.util.Logger;

public class VerticalCenterSpan extends ReplacementSpan {
    public float textSize;
    public int textColor = -1;

    /**
     * Copies the incoming paint so the caller's paint is not changed, and clears fake bold. When
     * textColor is -1, the int of opaque white, the copied colour is kept, so that value means no
     * override.
     */
    public final TextPaint createTextPaint(Paint p) {
        TextPaint paint = new TextPaint(p);

        paint.setFakeBoldText(false);
        if (textColor != -1){
            paint.setColor(textColor);
        }
        paint.setTextSize(textSize);
        return paint;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        text = text.subSequence(start, end);
        Paint newPaint = createTextPaint(paint);
        Paint.FontMetricsInt fm = newPaint.getFontMetricsInt();

        Logger.debug("VerticalCenterSpan", "y:" + y +
                " descent:" + fm.descent + " ascent:" + fm.ascent +
                " bottom:" + bottom + " top:" + top);
        // The baseline is moved so the text is vertically centred between top and bottom.
        float baseline = (top + bottom) / 2f - (fm.ascent + fm.descent) / 2f;
        // Example: top 0, bottom 40, ascent -28 and descent 8 give a baseline of 20 + 10 = 30.
        canvas.drawText(text.toString(), x, baseline, newPaint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The width is the measured text truncated to int; fm is left as it is, so line height
        // still follows the surrounding text.
        text = text.subSequence(start, end);
        return(int) createTextPaint(paint).measureText(text.toString());
    }

    public VerticalCenterSpan(float textSize) {
        this.textSize = textSize;
    }

    public VerticalCenterSpan(float textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }
}
