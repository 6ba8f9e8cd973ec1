/*
 * View that draws a single dashed line through its centre, horizontally or vertically. It reads
 * the dash length, gap, thickness, colour and orientation from the styleable X attributes once, at
 * construction, into one Paint that onDraw reuses.
 */
package com.branebex.kuoquan.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;

public class DashLineView extends View {

    public static int ORIENTATION_HORIZONTAL = 0;
    public static int ORIENTATION_VERTICAL = 1;

    public Paint paint;
    public int orientation;

    public DashLineView(Context context) {
        this(context, null);
    }

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The one-argument constructor passes null attrs, and every value then falls back to its
        // default below.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.X, 0, 0);
        int dotWidth;
        int dotSpace;
        int dotHeight;
        int dotColor;

        try {
            // Defaults in px are dash 5, gap 5 and thickness 3, with black colour and horizontal
            // orientation.
            dotWidth = typedArray.getDimensionPixelSize(R.styleable.X_dashDotWidth, 5);
            dotSpace = typedArray.getDimensionPixelSize(R.styleable.X_dashDotSpace, 5);
            dotHeight = typedArray.getDimensionPixelSize(R.styleable.X_dashDotHeight, 3);
            dotColor = typedArray.getColor(R.styleable.X_dashDotColor, Color.BLACK);
            // Any orientation value other than 0 draws a vertical line in onDraw.
            orientation = typedArray.getInt(R.styleable.X_dashOrientation, ORIENTATION_HORIZONTAL);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            typedArray.recycle();
        }

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(dotColor);
        paint.setStyle(Paint.Style.STROKE);
        // The dot height becomes the stroke width, so it sets the thickness across the line.
        paint.setStrokeWidth(dotHeight);
        // The intervals alternate on and off, for example a 5 px dash then a 5 px gap repeating.
        // Phase 0 starts the line with a dash.
        paint.setPathEffect(new DashPathEffect(new float[]{dotWidth, dotSpace}, 0));

    }

    @Override
    public void onDraw(Canvas canvas) {
        if (orientation == ORIENTATION_HORIZONTAL) {
            // The horizontal line sits at half the height, so in a 10 px tall view it runs along y
            // = 5 across the full width.
            float xPos = getHeight() * 0.5f;
            canvas.drawLine(0, xPos, getWidth(), xPos, paint);
        } else {
            // The vertical line sits at x = half the width and spans the full height.
            float yPos = getWidth() * 0.5f;
            canvas.drawLine(yPos, 0, yPos, getHeight(), paint);
        }
    }

    public void setBgColor(@NonNull int color) {
        paint.setColor(color);
        invalidate();
    }
}
