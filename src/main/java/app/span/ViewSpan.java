/*
 * Draws a View inline in text. The constructor measures the view and lays it out at a fixed size
 * at the origin. getSize reports that size and reshapes the line metrics around it, and draw
 * renders the view onto the text canvas centred between the line's top and bottom.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class ViewSpan extends ReplacementSpan {
    public View view;

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        canvas.save();
        // Layout at 0,0 makes getBottom the view height; height 30 in a line from 0 to 50 gives
        // transY 10.
        int transY = (bottom - top - view.getBottom()) / 2 + top;
        canvas.translate(x, transY);
        view.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The bounds come from the constructor's layout, so the returned width is the given width.
        // Height 30 with font height 16 gives 11 and 19, so ascent becomes -19 and descent 11.
        Rect rect = new Rect(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.bottom - pfm.top;
            int drHeight = rect.bottom - rect.top;
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = fm.ascent;
            fm.bottom = top;
            fm.descent = top;
        }

        return rect.right;
    }

    /**
     * EXACTLY specs fix the view at width by height whatever it asks for, and layout places it at
     * the origin before any drawing happens.
     */
    public ViewSpan(@NonNull View view, int width, int height) {
        view.measure(
                View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        this.view = view;
    }
}
