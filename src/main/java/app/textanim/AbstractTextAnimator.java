/*
 * Base for animators that draw an HTextView's text themselves while the text changes. It keeps the
 * previous and current text along with per-character widths, measured with paints set from the
 * host's text size, color and typeface. setText moves the current text into previous, remeasures
 * and calls the subclass hooks. setProgress stores the animation position and invalidates, so draw
 * reaches onDrawText. init must run first, because it creates the paints that measuring uses.
 */
package app.textanim;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.branebex.kuoquan.userCenter.view.font.base.HTextView;

import java.util.ArrayList;
import java.util.List;

import androidx.core.view.ViewCompat;

/**
 * Base animator implementation with shared logic used by text animators.
 */
public abstract class AbstractTextAnimator implements TextAnimator {

    protected HTextView textView;
    private TextPaint paint;
    private TextPaint previousPaint;
    private TextViewCallback listener;

    protected float textSize;
    protected int viewWidth;
    protected int viewHeight;

    protected List<Float> currentCharWidths = new ArrayList<>();
    protected List<Float> previousCharWidths = new ArrayList<>();

    protected CharSequence previousText;
    protected CharSequence currentText;

    protected float progress;
    protected float lineOffset = 0;

    @Override
    public void init(final HTextView host, AttributeSet attrs, int defStyle) {
        this.textView = host;

        previousText = "";
        currentText = host.getText();

        progress = 1.0f;
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // A separate paint for the previous text, starting from the same flags.
        previousPaint = new TextPaint(paint);

        // Runs once after the first layout and then removes itself. It records the host's size,
        // text size and first-line offset before calling onLayoutReady.
        host.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                host.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                textSize = host.getTextSize();

                viewWidth = host.getWidth();
                viewHeight = host.getHeight();
                lineOffset = 0;
                try {
                    // Layout direction 0 is left-to-right, so the offset is the first line's left
                    // edge; otherwise it is the right edge. If the layout call throws, lineOffset
                    // stays 0.
                    if (ViewCompat.getLayoutDirection(host) == 0) {//LEFT
                        lineOffset = host.getLayout().getLineLeft(0);
                    } else {   //right
                        lineOffset = host.getLayout().getLineRight(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                onLayoutReady();
            }
        });

        // previousText is still empty here, so only currentCharWidths gets entries.
        measureCharWidths();
    }

    /**
     * Change the displayed text.
     *
     * @param text to display.
     */
    @Override
    public void setText(CharSequence text) {

        textView.setText(text);

        // The order matters: the old text must move to previousText before measuring, so that both
        // width lists describe the two texts being animated between.
        previousText = currentText;
        currentText = text;
        measureCharWidths();
        onCurrentTextChanged(text);
        // Both hooks receive the new text, not the old one.
        onPreviousTextChanged(text);

    }

    private void measureCharWidths() {
        // Each character is measured on its own, giving one width per char index; for "ab",
        // currentCharWidths holds two entries. The widths reflect the host's text size, color and
        // typeface at the time of the call.
        textSize = textView.getTextSize();

        paint.setTextSize(textSize);
        paint.setColor(textView.getCurrentTextColor());
        paint.setTypeface(textView.getTypeface());
        currentCharWidths.clear();
        for (int n = 0; n < currentText.length(); ++n)
            currentCharWidths.add(paint.measureText(String.valueOf(currentText.charAt(n))));

        previousPaint.setTextSize(textSize);
        previousPaint.setColor(textView.getCurrentTextColor());
        previousPaint.setTypeface(textView.getTypeface());
        previousCharWidths.clear();
        for (int n = 0; n < previousText.length(); ++n)
            previousCharWidths.add(previousPaint.measureText(String.valueOf(previousText.charAt(n))));
    }

    /**
     * Used by the animator.
     *
     * @param progress the animation progress
     */
    public void setProgress(float progress) {
        this.progress = progress;
        // Invalidating makes the host redraw, which reaches onDrawText through draw with the new
        // progress.
        textView.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        onDrawText(canvas);
    }

    @Override
    public void setListener(TextViewCallback listener) {
        this.listener = listener;
    }


    /**
     * Called with the new text after {@link #setText(CharSequence)}.
     *
     * @param text the new text
     */
    protected abstract void onPreviousTextChanged(CharSequence text);

    /**
     * Called when the view has been laid out.
     */
    protected abstract void onLayoutReady();

    /**
     * Called with the new text after {@link #setText(CharSequence)}.
     *
     * @param text the new text
     */
    protected abstract void onCurrentTextChanged(CharSequence text);

    /**
     * Called when the text is drawn.
     *
     * @param canvas the canvas to draw on
     */
    protected abstract void onDrawText(Canvas canvas);

}
