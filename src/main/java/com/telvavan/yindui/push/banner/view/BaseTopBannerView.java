/*
 * Base view contract that TopBannerManager drives. bind reports whether the message can be shown,
 * and false skips it. getPlayTime sets the milliseconds before timed removal. dismiss removes the
 * banner, either immediately or not.
 */
package com.telvavan.yindui.push.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import e.NonNull;
import e.Nullable;

import ri.NotifyMessage;

public abstract class BaseTopBannerView extends FrameLayout {
    public BaseTopBannerView(@NonNull Context context) {
        super(context);
    }

    public BaseTopBannerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTopBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseTopBannerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public abstract void dismiss(boolean immediately);

    public abstract boolean bind(NotifyMessage msg);

    /**
     * 展示时间
     */
    public abstract long getPlayTime();
}
