/*
 * Draws text with a three-colour horizontal gradient that slides across it, giving a moving shine.
 * gradientWidth is taken from the measured width at the first size change. While gradientWidth is
 * positive, onDraw rebuilds the gradient, shifts it and schedules another draw 100 ms later, so
 * the animation keeps going as long as the view draws. setColors only stores hex strings, which
 * are parsed on the next draw.
 */
package com.branebex.kuoquan.main.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.ColorUtils;

public class ShineTextView extends AppCompatTextView {

    public int gradientWidth = 0;
    public int shineOffset = 0;

    public String startColor = "#FF5997";
    public String middleColor = "#FFE5EE";
    public String endColor = "#FF5997";

    public ShineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColors(String startColor, String middleColor, String endColor) {
        this.startColor = startColor;
        this.middleColor = middleColor;
        this.endColor = endColor;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (gradientWidth > 0) {
            Paint paint = getPaint();
            // The gradient spans a third of the width, and CLAMP extends its end colours beyond
            // it. The shader is set after super.onDraw, so each frame's text uses the shader built
            // in the previous frame.
            LinearGradient mLinearGradient = new LinearGradient(0, 0, gradientWidth / 3, 0,
                    new int[]{ColorUtils.parseColor(startColor), ColorUtils.parseColor(middleColor), ColorUtils.parseColor(endColor)}, null, Shader.TileMode.CLAMP);
            paint.setShader(mLinearGradient);
            Matrix mGradientMatrix = new Matrix();
            // Each frame moves the gradient a tenth of the width. With a width of 300 the gradient
            // spans 0 to 100 and steps by 30; once the offset passes 450 it jumps back to -150,
            // and the light band sweeps in from the left again.
            shineOffset += gradientWidth / 10;
            if (shineOffset > gradientWidth * 1.5) {
                shineOffset = -gradientWidth / 2;
            }
            mGradientMatrix.setTranslate(shineOffset, 0);
            mLinearGradient.setLocalMatrix(mGradientMatrix);
            // Scheduling the next frame from inside onDraw is what keeps the shine moving.
            postInvalidateDelayed(100);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Set only once, so later size changes keep the first measured width.
        if (gradientWidth == 0) {
            gradientWidth = getMeasuredWidth();
        }
    }
}
