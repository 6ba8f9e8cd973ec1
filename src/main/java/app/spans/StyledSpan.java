/*
 * Draws a text label as a rounded-rectangle badge in place of the characters it covers within a
 * Spanned. Builder converts dp, sp and color-resource settings into pixel and color values and
 * stamps them onto a new span through the static setters. During layout, getSize creates the
 * paints and reports the badge width. draw then fills the background box and centers content
 * inside it, using those paints. content is what gets drawn; the covered characters only set the
 * measured width.
 */
package app.spans;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;
import android.util.TypedValue;
import android.widget.TextView;

import app.util.ColorUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class StyledSpan extends ReplacementSpan {
    public TextPaint textPaint;
    public Paint backgroundPaint;
    /**
     * Label drawn by drawText and measured for the box; toString returns it, and SpannableBuilder
     * uses that for insertion length.
     */
    public String content;
    public float paddingLeft;
    public float paddingRight;
    public int backgroundColor;
    public int textColor;
    /**
     * Pixels; zero means adopt the host paint's size on the first getSize.
     */
    public float textSize;
    public float cornerRadius;
    /**
     * Last width returned by getSize.
     */
    public int width;
    public Typeface typeface;
    /**
     * topOffset and bottomOffset shrink the background box from the host line's ascent and
     * descent; leftMargin shifts both box and text to the right.
     */
    public float topOffset;
    public float leftMargin;
    public float rightMargin;
    public float bottomOffset;
    public float spacingLeft;
    public float spacingRight;
    /**
     * Zero makes SpannableBuilder insert the label before the text; otherwise the index in the
     * plain text where the span starts.
     */
    public int offset;

    public StyledSpan() {

    }

    /**
     * Background is drawn first so the text lands on top of it.
     */
    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        //画背景
        drawBackground(canvas, text, start, end, x, top, y, bottom, paint);
        //画文字
        drawText(canvas, text, start, end, x, top, y, bottom, paint);
    }


    public int getOffset() {
        return offset;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Once set, textSize stays, so later changes to the host size are not picked up.
        if (textSize == 0) {
            textSize = paint.getTextSize();
        }
        // Paints are rebuilt on every measure and pick up any field changed since the last call;
        // draw uses them, so it must follow getSize.
        initPaints();
        // Width is the host characters start..end measured with textPaint (not content), plus both
        // paddings and both margins. Example: paddings 8 each, margins 4 each and 40px of text
        // give 64. fm is left unchanged, so the line keeps the host text's height.
        return width = (int) (paddingLeft + textPaint.measureText(text, start, end) + paddingRight + leftMargin + rightMargin);
    }

    public final float measureBoxWidth() {
        // Uses a plain Paint with textSize and typeface, so the box width matches the drawn text.
        // getTextBounds gives the tight ink width. content must not be null.
        Rect rect = new Rect();
        Paint p = new Paint();
        p.setTextSize(textSize);
        p.setTypeface(typeface);
        p.getTextBounds(content, 0, content.length(), rect);
        return paddingLeft + rect.width() + paddingRight;
    }

    /**
     * Tight ink width of content, used by drawText to find the label's center.
     */
    public final float measureTextWidth() {
        Rect rect = new Rect();
        Paint p = new Paint();
        p.setTextSize(textSize);
        p.setTypeface(typeface);
        p.getTextBounds(content, 0, content.length(), rect);
        return rect.width();
    }

    /**
     * The box runs from the host paint's ascent to descent, trimmed by topOffset and bottomOffset.
     * It starts leftMargin past x with width measureBoxWidth, so it ignores the right margin and
     * the width from getSize.
     */
    public final void drawBackground(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        float descent = textPaint.descent();
        float fontAscent = paint.ascent();
        float textSize = textPaint.getTextSize();
        RectF oval = new RectF(leftMargin + x, y + paint.ascent() + topOffset, x + leftMargin + measureBoxWidth(), y + paint.descent() - bottomOffset );
        canvas.drawRoundRect(oval, cornerRadius, cornerRadius, backgroundPaint);
    }

    public final void drawText(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Places a textSize-tall band centered in the host line's ascent..descent range; example:
        // host ascent -30, descent 8 and size 20 give y - 21.
        float offsetY = y + (fontMetrics.descent - fontMetrics.ascent - textPaint.getTextSize()) / 2 + fontMetrics.ascent;

        Paint.FontMetrics textFontMetrics = textPaint.getFontMetrics();
        float textHeight = textFontMetrics.bottom - textFontMetrics.top;
        // Centers the label font's top..bottom within that band and converts it to a baseline;
        // with top -22 and bottom 6 the baseline is y - 3.
        float offsetTextY = offsetY + (textPaint.getTextSize() - textHeight) / 2 - textFontMetrics.top;
        // With CENTER alignment, the x passed is the middle of the text, just past the left margin
        // and padding.
        canvas.drawText(content, x + leftMargin + paddingLeft + measureTextWidth() / 2, offsetTextY, textPaint);
    }

    public final void initPaints() {
        backgroundPaint = new Paint();//背景画笔
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setDither(true);
        textPaint = new TextPaint();//文字画笔
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        // A null typeface leaves the TextPaint default in place.
        if (typeface != null) {
            textPaint.setTypeface(typeface);
        }
        textPaint.setAntiAlias(true);
        // drawText is given the horizontal center of the text
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setDither(true);
    }

    @Override
    @NonNull
    public String toString() {
        // Never returns null, so SpannableBuilder treats a missing label as zero length.
        return content == null ? "" : content;
    }


    /**
     * Holds style settings already converted to pixels and colors. One Builder can build many
     * spans, and copy gives a separate Builder to vary.
     */
    public static class Builder implements Cloneable {
        public Context context;
        public float textSize;
        public float cornerRadius;
        public int backgroundColor;
        public float paddingLeft;
        public float paddingRight;
        public int textColor;
        public Typeface typeface;
        public float topOffset;
        public float leftMargin;
        public float rightMargin;
        public float bottomOffset;
        public float spacingLeft;
        public float spacingRight;
        public float shadowRadius;
        public float glowRadius;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Example: a TextView at 42px with ratio 0.5 gives 21px.
         */
        public Builder setTextSizeRatio(TextView textView, float ratio) {
            this.textSize = textView.getTextSize() * ratio;
            return this;
        }

        /**
         * Converted with the display metrics of context; for example, 12sp at a scale of 3 becomes
         * 36px. A later setter for the same field overwrites the earlier value.
         */
        public Builder setTextSizeSp(float sp) {
            this.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
            return this;
        }

        /**
         * Dp values become pixels by screen density, here and in each Dp setter below; 4dp at
         * density 2 is 8px.
         */
        public Builder setCornerRadiusDp(float dp) {
            this.cornerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
            return this;
        }

        /**
         * The color is resolved once, here, from the application context's resources.
         */
        public Builder setBackgroundColorRes(int colorId) {
            this.backgroundColor = context.getApplicationContext().getResources().getColor(colorId);
            return this;
        }

        public Builder setBackgroundColorHex(String backgroundColorHex) {
            this.backgroundColor = ColorUtils.parseColor(backgroundColorHex);
            return this;
        }

        public Builder setPaddingLeftDp(float leftDp) {
            this.paddingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDp, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setPaddingRightDp(float rightDp) {
            this.paddingRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDp, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setTextColorRes(int colorId) {
            this.textColor = context.getApplicationContext().getResources().getColor(colorId);
            return this;
        }

        public Builder setTextColorHex(String textColorHex) {
            this.textColor = ColorUtils.parseColor(textColorHex);
            return this;
        }

        public Builder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder setTopOffsetDp(float topOffsetDp) {
            this.topOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topOffsetDp, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setLeftMarginDp(float leftMarginDp) {
            this.leftMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftMarginDp, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setRightMarginDp(float rightMarginDp) {
            this.rightMargin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightMarginDp, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setBottomOffsetDp(float bottomOffsetDp) {
            this.bottomOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomOffsetDp, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setSpacingLeftDp(float spacingLeftDp) {
            this.spacingLeft = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingLeftDp, context.getResources().getDisplayMetrics());
            return this;
        }

        public Builder setSpacingRightDp(float spacingRightDp) {
            this.spacingRight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacingRightDp, context.getResources().getDisplayMetrics());
            return this;
        }

        /**
         * @param shadowRadiusDp when positive, used for the top, left, right and bottom offsets
         */
        public Builder setShadowRadius(float shadowRadiusDp) {
            this.shadowRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, shadowRadiusDp, context.getResources().getDisplayMetrics());
            return this;
        }

        /**
         * @param glowRadiusDp when positive, used for the left and right paddings and spacings
         */
        public Builder setGlowRadius(float glowRadiusDp) {
            this.glowRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, glowRadiusDp, context.getResources().getDisplayMetrics());
            return this;
        }

        /**
         * Offset is set after build, so the rest of the span matches build(text).
         */
        public StyledSpan createWithOffset(int offset, String text) {
            StyledSpan span = build(text);
            StyledSpan.setOffset(span, offset);
            return span;
        }

        public StyledSpan build(String text) {
            // Fields left unset on the Builder are copied as zero or null.
            StyledSpan span = new StyledSpan();
            StyledSpan.setText(span, text);
            StyledSpan.setTextSize(span, this.textSize);
            StyledSpan.setCornerRadius(span, this.cornerRadius);
            StyledSpan.setBackgroundColor(span, backgroundColor);
            StyledSpan.setTextColor(span, textColor);
            StyledSpan.setTypeface(span, typeface);
            StyledSpan.setTopOffset(span, topOffset);
            StyledSpan.setLeftMargin(span, leftMargin);
            StyledSpan.setRightMargin(span, rightMargin);
            StyledSpan.setBottomOffset(span, bottomOffset);
            // Applied after the explicit values, so a positive shadowRadius replaces all four; for
            // example, leftMargin 4px with shadowRadius 6px gives 6px.
            if (shadowRadius > 0) {
                StyledSpan.setTopOffset(span, shadowRadius);
                StyledSpan.setLeftMargin(span, shadowRadius);
                StyledSpan.setRightMargin(span, shadowRadius);
                StyledSpan.setBottomOffset(span, shadowRadius);
            }
            StyledSpan.setPaddingLeft(span, paddingLeft);
            StyledSpan.setPaddingRight(span, paddingRight);
            StyledSpan.setSpacingLeft(span, spacingLeft);
            StyledSpan.setSpacingRight(span, spacingRight);
            // The same override rule applies to paddings and spacings.
            if (glowRadius > 0) {
                StyledSpan.setPaddingLeft(span, glowRadius);
                StyledSpan.setPaddingRight(span, glowRadius);
                StyledSpan.setSpacingLeft(span, glowRadius);
                StyledSpan.setSpacingRight(span, glowRadius);
            }
            return span;
        }

        /**
         * Builder implements Cloneable, so clone does not throw here; the catch only satisfies the
         * checked exception. The copy is shallow and shares context and typeface.
         */
        public Builder copy() {
            Builder newBuilder = null;
            try {
                newBuilder = clone();
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
            return newBuilder;
        }

        @NonNull
        @Override
        public Builder clone() throws CloneNotSupportedException {
            return (Builder) super.clone();
        }
    }

    /**
     * Each static setter assigns one field and returns the value, as an assignment expression
     * would; Builder.build uses them to fill a span.
     */
    public static int setOffset(StyledSpan span, int value) {
        span.offset = value;
        return value;
    }

    public static float setRightMargin(StyledSpan span, float value) {
        span.rightMargin = value;
        return value;
    }

    public static float setBottomOffset(StyledSpan span, float value) {
        span.bottomOffset = value;
        return value;
    }

    public static float setPaddingLeft(StyledSpan span, float value) {
        span.paddingLeft = value;
        return value;
    }

    public static float setPaddingRight(StyledSpan span, float value) {
        span.paddingRight = value;
        return value;
    }

    public static float setSpacingLeft(StyledSpan span, float value) {
        span.spacingLeft = value;
        return value;
    }

    public static float setSpacingRight(StyledSpan span, float value) {
        span.spacingRight = value;
        return value;
    }

    public static String setText(StyledSpan span, String value) {
        span.content = value;
        return value;
    }

    public static float setTextSize(StyledSpan span, float value) {
        span.textSize = value;
        return value;
    }

    public static float setCornerRadius(StyledSpan span, float value) {
        span.cornerRadius = value;
        return value;
    }

    public static int setBackgroundColor(StyledSpan span, int value) {
        span.backgroundColor = value;
        return value;
    }

    public static int setTextColor(StyledSpan span, int value) {
        span.textColor = value;
        return value;
    }

    public static Typeface setTypeface(StyledSpan span, Typeface value) {
        span.typeface = value;
        return value;
    }

    public static float setTopOffset(StyledSpan span, float value) {
        span.topOffset = value;
        return value;
    }

    public static float setLeftMargin(StyledSpan span, float value) {
        span.leftMargin = value;
        return value;
    }
}
