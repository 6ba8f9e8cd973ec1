package app.textanim;

import com.branebex.kuoquan.userCenter.view.font.base.HTextView;

/**
 * Callback that receives the animated text view.
 */
public interface TextViewCallback {

    /**
     * Called with the text view the animation belongs to.
     */
    void onTextReady(HTextView textView);
}
