/*
 * Paints a span's characters with a horizontal linear gradient across the given colors. On each
 * draw-state update it forces fill style and an 11sp text size. It then places the gradient's
 * start and end from the span's start and length in multiples of that text size, treating each
 * character as one text size wide.
 */
package app.spans;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import app.util.ScreenUtils;

import androidx.annotation.ColorInt;

public class GradientSpan extends CharacterStyle implements UpdateAppearance {
    /**
     * Passed straight to LinearGradient with null positions, so the colors are spread evenly;
     * LinearGradient needs at least two.
     */
    public final int[] colors;
    public final int length;
    public int start;

    public GradientSpan(int start, int length, int[] colors) {
        this.colors = colors;
        this.length = length;
        this.start = start;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setStyle(Paint.Style.FILL);
        // Overrides whatever size the text already had, so the gradient math below always uses the
        // 11sp size.
        tp.setTextSize(ScreenUtils.spToPx(11.0F));
        // Example: start 3, length 5 and a 33px text size give a gradient from 66px to 165px;
        // CLAMP repeats the edge colors outside that range.
        float start = (tp.getTextSize() * (this.start - 1));
        float end = (tp.getTextSize() * (this.start + length - 3));
        tp.setShader(new LinearGradient(start, 0, end, 0, colors,
                null, Shader.TileMode.CLAMP));
    }

    /**
     * Varargs form of the constructor; the array is stored as given.
     */
    public static GradientSpan create(int start, int length, @ColorInt int... colors) {
        return new GradientSpan(start, length, colors);
    }
}
