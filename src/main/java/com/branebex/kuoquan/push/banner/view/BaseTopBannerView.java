/*
 * Abstract base for the views TopBannerManager adds as top windows. bindData reports whether a
 * message can be shown, getPlayTime gives the milliseconds before the manager's delayed dismissal,
 * and dismiss takes the view down. The constructors pass straight through to FrameLayout.
 */
package com.branebex.kuoquan.push.banner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import banner.BannerMessage;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BaseTopBannerView extends FrameLayout {

    public abstract void dismiss(boolean dismiss);

    public abstract boolean bindData(BannerMessage mold);

    public abstract long getPlayTime();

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
}
