package app.textanim;

import android.graphics.Canvas;
import android.util.AttributeSet;

import com.branebex.kuoquan.userCenter.view.font.base.HTextView;

/**
 * Base animation for use with {@link HTextView}
 */
public interface TextAnimator {

    /**
     * Initializes the text animation controller.
     *
     * @param host     the host view
     * @param attrs    attributes for customization
     * @param defStyle default style
     */
    void init(HTextView host, AttributeSet attrs, int defStyle);

    /**
     * Sets new text for display.
     *
     * @param text the text to display.
     */
    void setText(CharSequence text);

    /**
     * Draws text on canvas.
     *
     * @param canvas the canvas to draw on.
     */
    void draw(Canvas canvas);

    /**
     * Set {@link TextViewCallback} used for receiving event.
     *
     * @param listener the callback
     */
    void setListener(TextViewCallback listener);

}
