package luckdraw;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.branebex.kuoquan.common.views.lucyturntable.WheelSurfView;

/**
 * Listener of the luck wheel: each animation frame while it turns, the press on the centre button
 * before it turns, and the end of the turn.
 */
public interface LuckDrawView {
    void onRotating(ValueAnimator animator);

    void onRotateBefore(ImageView btn, WheelSurfView view);

    void onRotateEnd(int startNum, String msg);
}
