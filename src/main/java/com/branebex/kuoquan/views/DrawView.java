/*
 * Draws one caller-supplied Path with a caller-supplied Paint over the usual View drawing. Both
 * start null, and nothing extra is drawn until both are set.
 */
package com.branebex.kuoquan.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class DrawView extends View {

    private Paint paint;
    private Path path;

    public DrawView(Context context) {
        super(context);
    }

    public DrawView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The setters only store the reference and do not request a redraw, so the caller must
     * invalidate the view to see a new path or paint.
     */
    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // If either reference is still null, only the base drawing from super.onDraw happens.
        if (path != null && paint != null) {
            canvas.drawPath(path, paint);
        }
    }
}
