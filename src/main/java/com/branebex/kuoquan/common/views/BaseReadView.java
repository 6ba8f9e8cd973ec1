/*
 * Base for small views that start invisible on an oval background of color c_fa5959 and are
 * toggled with show and hide. Subclasses set themselves up in initView. EventBusUtils registration
 * is tied to the window, registering on attach and unregistering on detach.
 */
package com.branebex.kuoquan.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.branebex.kuoquan.R;

import app.util.EventBusUtils;
import app.util.DrawableBuilder;

import androidx.annotation.Nullable;

public abstract class BaseReadView extends View {

    public BaseReadView(Context context) {
        this(context, null);
    }

    public BaseReadView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseReadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts invisible rather than gone, so the view keeps its space in the layout while
        // hidden.
        this.setVisibility(INVISIBLE);
        DrawableBuilder.create().setShapeOval().setSolidColorRes(R.color.c_fa5959).buildDrawable(this);
        // Runs inside the base constructor, before any subclass field initializers, so initView
        // must not rely on subclass fields.
        initView();
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    public void hide() {
        this.setVisibility(INVISIBLE);
    }

    public abstract void initView();

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusUtils.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusUtils.unregister(this);
    }
}
