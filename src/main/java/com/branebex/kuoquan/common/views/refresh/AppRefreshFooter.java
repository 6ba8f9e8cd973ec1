/*
 * Footer for a SmartRefreshLayout list that shows either a text prompt or a Lottie loading
 * animation while more items load. The layout calls onStateChanged as the user drags up,
 * onReleased to start the animation and onFinish to stop it, and each state picks which of the two
 * views is visible. setNoMoreData switches the footer to a fixed end-of-list text; while that flag
 * is set, state changes and finish are ignored, so the end text stays in place.
 */
package com.branebex.kuoquan.common.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import app.util.AppUtils;

public class AppRefreshFooter extends FrameLayout implements RefreshFooter {
    public static final int MAX_LEVEL_PLACEHOLDER = 5;
    /**
     * Style value that setDescColor maps to the darker text color; any other value gets the main
     * text color.
     */
    public static final int DARK_STYLE_ID = 55;
    public TextView descText;
    public LottieAnimationView loadingAnimation;
    /**
     * Changed only through setNoMoreData; while true, onStateChanged returns early and onFinish
     * returns 0.
     */
    public boolean noMoreData;

    /**
     * Static, so each string is resolved once, when the class is first loaded, not once per
     * footer.
     */
    public static final String REFRESH_SUCCESS_TEXT = AppUtils.getStringRes(R.string.refresh_success);
    public static final String REFRESH_FAILED_TEXT = AppUtils.getStringRes(R.string.refresh_failed);

    public static final String BOTTOM_LINE_TEXT = AppUtils.getStringRes(R.string.i_have_bottom_line);
    public static final String LOAD_MORE_TEXT = AppUtils.getStringRes(R.string.load_more_ing);


    public AppRefreshFooter(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AppRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AppRefreshFooter(@NonNull Context context, @Nullable AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against this view to get its layout params, then attached by addView as this
        // view's child.
        View footer = inflater.inflate(R.layout.view_app_refresh_footer, this, false);
        addView(footer);

        loadingAnimation = footer.findViewById(R.id.view_refresh);
        descText = footer.findViewById(R.id.tv_state_desc);
    }


    public AppRefreshFooter setDescColor(int headerStyle) {
        if (headerStyle != DARK_STYLE_ID) {
            descText.setTextColor(AppUtils.getColor2(R.color.c_text_main_color));
        } else {
            descText.setTextColor(AppUtils.getColor2(R.color.c_323643));
        }
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedFront;
    }

    /**
     * The returned value is the delay in milliseconds before the layout closes the footer: 0 once
     * there is no more data, otherwise 300 after cancelling the animation started in onReleased.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        if (noMoreData) return 0;

        loadingAnimation.cancelAnimation();
        return 300;
    }


    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        loadingAnimation.playAnimation();
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean percent, float offset, int height, int maxDragHeight, int bottomHeight) {

    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {

    }

    @Override
    public boolean autoOpen(int firstPercent, float baseHeight, boolean stickyMode) {
        return false;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    /**
     * Acts only when the flag changes, so repeated calls leave the views alone, and it always
     * returns true. Clearing the flag restores the loading text and animation but leaves the
     * text's visibility as it was; the next state change then sets both views again.
     */
    @Override
    public boolean setNoMoreData(boolean b) {
        if (noMoreData != b) {
            noMoreData = b;
            if (b) {
                descText.setText(getRefreshNoMoreData());
                descText.setVisibility(VISIBLE);
                loadingAnimation.setVisibility(GONE);
            } else {
                descText.setText(LOAD_MORE_TEXT);
                loadingAnimation.setVisibility(VISIBLE);
            }
        }
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout,
                  @NonNull RefreshState oldState,
                  @NonNull RefreshState newState) {
        if (noMoreData) {
            return;
        }

        // States not listed, such as the header's refresh states, leave both views as they were.
        switch (newState) {
            case None:
            case PullUpToLoad:
                descText.setVisibility(VISIBLE);
                loadingAnimation.setVisibility(GONE);
                descText.setText("上拉加载更多");
                break;
            case Loading:
            case LoadReleased:
                descText.setVisibility(GONE);
                loadingAnimation.setVisibility(VISIBLE);
                break;
            case ReleaseToLoad:
                descText.setVisibility(VISIBLE);
                loadingAnimation.setVisibility(GONE);
                descText.setText("是时候放手了");
                break;
        }
    }

    public CharSequence getRefreshNoMoreData() {
        return BOTTOM_LINE_TEXT;
    }
}
