/*
 * View that draws one caller-supplied Path with a caller-supplied Paint. It draws nothing until
 * both have been set.
 */
package com.branebex.kuoquan.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class DrawView extends View {

    public Path path;
    public Paint paint;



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
     * The Path is kept by reference and no invalidate is called, so changes to it or a new path
     * show only on the next redraw.
     */
    public void setPath(Path path) {
        this.path = path;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Either one missing skips drawing without error.
        if (path != null && paint != null) {
            canvas.drawPath(path, paint);
        }
    }
}
