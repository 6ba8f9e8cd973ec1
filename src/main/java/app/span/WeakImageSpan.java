/*
 * Image span that centres its drawable on the middle of the text's own ascent and descent rather
 * than on the line box. It holds the drawable only through a weak reference, which is filled again
 * from getDrawable when it has been cleared.
 */
package app.span;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class WeakImageSpan extends ImageSpan {
    public WeakReference<Drawable> drawableRef;

    /**
     * Returns the referenced drawable. When none is held or it has been collected, it fetches
     * getDrawable again and stores a new weak reference to it.
     */
    public final Drawable getCachedDrawable() {
        Drawable d = drawableRef != null ? drawableRef.get() : null;
        if (d == null) {
            d = getDrawable();
            drawableRef = new WeakReference<Drawable>(d);
        }
        return d;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getCachedDrawable();
        canvas.save();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // The text middle is y + descent - (descent - ascent) / 2. With y 50, ascent -24 and
        // descent 6 that is 41, so a drawable 20 tall starts at 31.
        int transY = y + fm.descent - ((fm.descent - fm.ascent) / 2) - ((d.getBounds().bottom - d.getBounds().top) / 2);
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();
        // getBounds gives the drawable's own Rect, so this sets its right edge to its bottom;
        // bounds that start at 0,0 make the span as wide as it is tall.
        rect.right = rect.bottom;
        // The metrics are centred on the font middle. Ascent -24 and descent 6 give centerY -9,
        // and a drawable 20 tall then sets ascent -19 and descent 1.
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int fontHeight = pfm.descent - pfm.ascent;
            int drHeight = rect.bottom - rect.top;
            int centerY = pfm.ascent + fontHeight / 2;
            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }
        return rect.right;
    }

    public WeakImageSpan(@NonNull Drawable drawable, int verticalAlignment) {
        super(drawable, verticalAlignment);
    }
}
