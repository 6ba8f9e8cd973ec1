// Stand-in for org.libpag.PAGView (libpag; its renderer is native and cannot load on the JVM). It
// keeps the composition, progress and repeat count, draws the composition's replaced images (the
// only content that can be had without the native decoder), and runs the play / stop / repeat
// timeline with the listener callbacks. A composition's duration cannot be decoded here, so one
// play pass lasts 0 ms and ends on the next frame.
package org.libpag;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PAGView extends View {
    private PAGFile composition;
    private double progress;
    private int repeatCount = 1;
    private int played;
    private boolean playing;
    private final List<PAGViewListener> listeners = new ArrayList<>();

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGFile file) {
        composition = file;
        progress = 0;
        invalidate();
    }

    public PAGFile getComposition() {
        return composition;
    }

    public boolean setPath(String path) {
        PAGFile file = path == null ? null : PAGFile.Load(path);
        setComposition(file);
        return file != null;
    }

    public String getPath() {
        return composition == null ? null : composition.getPath();
    }

    public void setProgress(double value) {
        progress = Math.max(0, Math.min(1, value));
        invalidate();
    }

    public double getProgress() {
        return progress;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    public int repeatCount() {
        return repeatCount;
    }

    public long duration() {
        return composition == null ? 0 : composition.duration();
    }

    public boolean isPlaying() {
        return playing;
    }

    public void addListener(PAGViewListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PAGViewListener listener) {
        listeners.remove(listener);
    }

    public void play() {
        if (playing) {
            return;
        }
        playing = true;
        played = 0;
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationStart(this);
        }
        post(this::advance);
    }

    private void advance() {
        if (!playing) {
            return;
        }
        progress = 1;
        invalidate();
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationUpdate(this);
        }
        played++;
        // repeatCount <= 0 plays forever, as in libpag
        if (repeatCount <= 0 || played < repeatCount) {
            progress = 0;
            for (PAGViewListener l : new ArrayList<>(listeners)) {
                l.onAnimationRepeat(this);
            }
            postDelayed(this::advance, 16);
            return;
        }
        playing = false;
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationEnd(this);
        }
    }

    public void stop() {
        if (!playing) {
            return;
        }
        playing = false;
        for (PAGViewListener l : new ArrayList<>(listeners)) {
            l.onAnimationCancel(this);
        }
    }

    public boolean flush() {
        invalidate();
        return composition != null;
    }

    public void freeCache() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (composition == null) {
            return;
        }
        Rect dst = new Rect(0, 0, getWidth(), getHeight());
        for (PAGImage image : composition.replacedImages()) {
            Bitmap bitmap = image.getBitmap();
            canvas.drawBitmap(bitmap, null, dst, null);
        }
    }

    public interface PAGViewListener {
        void onAnimationStart(PAGView view);

        void onAnimationEnd(PAGView view);

        void onAnimationCancel(PAGView view);

        void onAnimationRepeat(PAGView view);

        void onAnimationUpdate(PAGView view);
    }
}
