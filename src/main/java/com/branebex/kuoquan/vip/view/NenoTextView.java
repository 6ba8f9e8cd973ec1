package com.branebex.kuoquan.vip.view;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text drawn with a left-to-right gradient ("neon" level text). The gradient spans the view's
 * width and is rebuilt when the size or the colours change.
 */
public class NenoTextView extends AppCompatTextView {
    private int[] shaderColors;

    public NenoTextView(Context context) {
        super(context);
    }

    public NenoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NenoTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Null or fewer than two colours removes the gradient (plain text colour). */
    public void setShaderColor(int[] colors) {
        this.shaderColors = colors;
        applyShader(getWidth());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyShader(w);
    }

    private void applyShader(int width) {
        if (shaderColors == null || shaderColors.length < 2 || width <= 0) {
            getPaint().setShader(null);
            return;
        }
        getPaint().setShader(new LinearGradient(0, 0, width, 0, shaderColors, null, Shader.TileMode.CLAMP));
    }
}
