/*
 * Abstract base for views that start invisible with a drawable built from R.color.c_fa5959 applied
 * to them. The constructor calls the subclass's initView, and the view is registered with
 * EventBusHelper only while attached to a window. show and hide toggle between VISIBLE and
 * INVISIBLE, so the view keeps its layout space.
 */
package com.telvavan.yindui.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.telvavan.yindui.R;

import e.k0_2;

import utils.DrawableBuilder;
import utils.EventBusHelper;

public abstract class BaseReadView extends View {

    public BaseReadView(Context context) {
        this(context, null);
    }

    public BaseReadView(Context context, @k0_2 AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseReadView(Context context, @k0_2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(INVISIBLE);
        DrawableBuilder.getInstance().newBuilder()
                .setColor(R.color.c_fa5959)
                .apply(this);
        // initView runs from this constructor, before the subclass's own field initializers.
        // Fields a subclass assigns at declaration are not yet set inside initView.
        initView();
    }

    // 初始化
    public abstract void initView();

    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Register on attach and unregister on detach, so each attach is paired with a detach and
        // bus events stop once the view leaves the window.
        EventBusHelper.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusHelper.unregister(this);
    }

    public void hide() {
        setVisibility(INVISIBLE);
    }
}
