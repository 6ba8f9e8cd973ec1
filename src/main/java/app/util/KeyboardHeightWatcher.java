/*
 * Detects the soft keyboard opening and closing by comparing the window's visible height on each
 * global layout pass with the last height recorded. The constructor registers the layout listener
 * on the decor view's tree observer, and the shown code never removes it. The callback target can
 * be set or replaced later through setListener, and calls are skipped while it is null.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听键盘弹起、隐藏
 */
public class KeyboardHeightWatcher {

    public View decorView;
    public int lastHeight;

    public KeyboardListener listener;

    public KeyboardHeightWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                decorView.getWindowVisibleDisplayFrame(rect);
                int visibleHeight = rect.height();
                System.out.println(visibleHeight + "");
                // The first layout pass only records a baseline, so a keyboard already open at
                // that moment is never reported.
                if (lastHeight == 0) {
                    lastHeight = visibleHeight;
                    return;
                }
                if (lastHeight == visibleHeight) {
                    return;
                }
                // Changes of 200 pixels or less are ignored without updating lastHeight, so they
                // add up against the old value; e.g. a drop from 2000 to 1200 reports
                // onKeyboardShown(800).
                if (lastHeight - visibleHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardShown(lastHeight - visibleHeight);
                    }
                    lastHeight = visibleHeight;
                    return;
                }
                if (visibleHeight - lastHeight > 200) {
                    if (listener != null) {
                        listener.onKeyboardHidden(visibleHeight - lastHeight);
                    }
                    lastHeight = visibleHeight;
                    return;
                }
            }
        });
    }

    public final void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {

        /**
         * 键盘弹起时回调
         *
         * @param height 移动了多少距离
         */
        void onKeyboardShown(int height);

        /**
         * 键盘隐藏时回调
         *
         * @param height 移动了多少距离
         */
        void onKeyboardHidden(int height);

    }

    /**
     * 监听键盘弹起、隐藏
     */
    public static void watch(Activity activity, KeyboardListener listener) {
        KeyboardHeightWatcher watcher = new KeyboardHeightWatcher(activity);
        watcher.setListener(listener);
    }

}
