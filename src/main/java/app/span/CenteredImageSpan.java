/*
 * Image span that centres its drawable vertically in the line. getSize shapes the line's font
 * metrics around the drawable and returns its right edge as the width. draw shifts the canvas so
 * the drawable sits midway between the line's top and bottom.
 */
package app.span;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenteredImageSpan extends ImageSpan {
    /**
     * Set only by the Drawable constructor; getSize falls back to it when getDrawable returns
     * null.
     */
    public Drawable drawable;

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();

        canvas.save();
        // Example: top 0, bottom 60 and a drawable bounds bottom of 40 give 10, leaving 10 above
        // and 10 below.
        int transY = (bottom - top - d.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (d == null) d = drawable;
        Rect rect = d.getBounds();
        // The metrics span the drawable's middle plus or minus a quarter of the font height.
        // Drawable height 40 and font height 20 give 15 and 25, so ascent becomes -25 and descent
        // 15.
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

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
        this.drawable = drawable;
    }

    public CenteredImageSpan(Bitmap bitmap) {
        super(bitmap);
    }
}
