/*
 * Header for a SmartRefreshLayout list that shows an arrow while the user pulls down and an SVGA
 * animation while the list refreshes. onStateChanged swaps which of the two is visible, onReleased
 * starts the animation and onFinish stops it. onFinish returns a 300 millisecond delay for the
 * layout to wait before it closes the header.
 */
package com.branebex.kuoquan.common.views.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class AppRefreshHeader extends FrameLayout implements RefreshHeader {
    public SVGAImageView loadingAnimation;
    public ImageView arrowIcon;

    public AppRefreshHeader(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AppRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AppRefreshHeader(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated against this view to get its layout params, then attached by addView as this
        // view's child.
        View header = inflater.inflate(R.layout.view_app_refresh_header, this, false);
        addView(header);

        loadingAnimation = header.findViewById(R.id.view_refresh);
        arrowIcon = header.findViewById(R.id.iv_refresh);
    }

    public AppRefreshHeader setHeaderStyle(int headerStyle) {
        return this;
    }

    public AppRefreshHeader setBackgroundStyle(int backgroundStyle) {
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

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Stops the animation started in onReleased; the returned 300 is the delay in milliseconds
        // before the header closes.
        loadingAnimation.stopAnimation();
        return 300;
    }


    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        loadingAnimation.startAnimation();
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

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout,
                  @NonNull RefreshState oldState,
                  @NonNull RefreshState newState) {
        // Only these three states change visibility; others, such as ReleaseToRefresh, keep what
        // the last handled state set, so the arrow stays visible until Refreshing.
        switch (newState){
            case None:
            case PullDownToRefresh:
                arrowIcon.setVisibility(VISIBLE);
                loadingAnimation.setVisibility(GONE);
                break;
            case Refreshing:
                arrowIcon.setVisibility(GONE);
                loadingAnimation.setVisibility(VISIBLE);
                break;
        }
    }
}
