/*
 * Popup-style frame that shows an animated resource inside a rounded white content box with a
 * triangle pointer. It uses the same four-player stack and suffix dispatch as AnimationGifView,
 * but setMovieResource first posts a GifLoadEvent on EventBus. The screen, visibility and
 * window-visibility callbacks keep the visible flag current, and a redraw is scheduled only while
 * that flag is true. On each layout the pointer offset is reset. When the view is hosted with
 * WindowManager params, the pointer is then shifted by a fifth of the window width according to
 * the window's x.
 */
package com.branebex.kuoquan.main.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.R;

import app.binding.GifViewBinding;
import app.event2.GifLoadEvent;
import app.util.DrawableBuilder;
import app.util.ImageLoader2;
import app.util.PagUtil;
import app.util.SvgaUtils;

import org.greenrobot.eventbus.EventBus;

import org.libpag.PAGView;

/**
 * 动画资源展示view，通过 setMovieResource 播放资源
 */
public class GifView extends FrameLayout {

    public final String viewName = "com.telvavan.yindui.main.view.GifView";
    public int mode = 0;
    public float centerX;
    public float centerY;
    public float spareOffset;
    public int contentWidth;
    public int contentHeight;
    public boolean visible = true;
    public volatile boolean running = false;
    public GifViewBinding binding;

    public LottieAnimationView lottieView;
    public SVGAImageView svgaView;
    public PAGView pagView;
    public ImageView imageView;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GifView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        addView((binding = GifViewBinding.inflate(LayoutInflater.from(context), this, false)).getRoot());
        // The white rounded background with radius 8 goes on binding.content, which also hosts the
        // players added below.
        DrawableBuilder.create()
                .setRadius(8)
                .setSolidColorRes(R.color.c_ffffff)
                .buildDrawable(binding.content);

        // Same layering as the plain animation view: image at the bottom and PAG on top.
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView = new ImageView(getContext());
        imageView.setLayoutParams(params);
        binding.content.addView(imageView);
        lottieView = new LottieAnimationView(getContext());
        lottieView.setLayoutParams(params);
        lottieView.loop(true);
        binding.content.addView(lottieView);
        svgaView = new SVGAImageView(getContext());
        svgaView.setLayoutParams(params);
        binding.content.addView(svgaView);
        pagView = new PAGView(getContext());
        PagUtil.setupView(pagView, -1);
        binding.content.addView(pagView);
    }

    @SuppressLint("NewApi")
    public final void invalidateIfVisibleO() {
        if (visible) {
            postInvalidateOnAnimation();
        }
    }

    // 重置triangleIcon的位置
    public final void translateX(float... values) {
        // Duration 0 applies the final value at once. For example, translateX(0, 0) puts the
        // pointer back in its laid-out place.
        ObjectAnimator translate = ObjectAnimator.ofFloat(binding.triangleIcon, "translationX", values);
        translate.setDuration(0);
        translate.start();
    }

    @Override
    public void onLayout(boolean change, int l, int t, int r, int b) {
        super.onLayout(change, l, t, r, b);

        // Offsets that centre a content box of contentWidth by contentHeight. For example, width
        // 300 and contentWidth 200 give centerX 50.
        centerX = (getWidth() - contentWidth) / 2.0f;
        centerY = (getHeight() - contentHeight) / 2.0f;

        // The visible flag is refreshed on every layout as well as in the callbacks.
        visible = getVisibility() == View.VISIBLE;
        translateX(0, 0);
        ViewGroup.LayoutParams params = getLayoutParams();

        // Only in a window does the pointer move. The window's x and width then replace l and r.
        if (params instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams windowParams = (WindowManager.LayoutParams) params;

            l = windowParams.x;
            r = l + windowParams.width;

            // For example, with width 300 and x 50, 50 < 100, so the pointer moves to -60.
            if (l < windowParams.width / 3) {
                translateX(0, -windowParams.width / 5);
            }
            // This holds when x > 2 * width. For example, with width 300 and x 700, r is 1000 >
            // 900, so the pointer moves to +60. The two conditions cannot both hold for a positive
            // width.
            if (r > windowParams.width * 3) {
                translateX(0, windowParams.width / 5);
            }
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // Screen off clears the flag, which stops frame redraws until the screen is on again.
        this.visible = screenState == View.SCREEN_STATE_ON;
        invalidateIfVisibleO();
    }

    @Override
    @SuppressLint("NewApi")
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        this.visible = visibility == View.VISIBLE;
        invalidateIfVisibleO();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        this.visible = visibility == View.VISIBLE;
        invalidateIfVisibleO();
    }

    /**
     * 设置动态资源
     */
    public void setMovieResource(String imRes) {
        // The event is posted before any loading, so subscribers hear of every request, including
        // one whose load later fails silently.
        EventBus.getDefault().post(new GifLoadEvent());
        if (imRes.startsWith("emoj")) {
            loadLocalResource(imRes);
        } else {
            loadRemoteResource(imRes);
        }
    }

    /**
     * 加载本地资源动画
     */
    public final void loadLocalResource(String imRes) {
        try {
            // The suffix tests are case-sensitive and have no dot. Any failure inside the try is
            // swallowed, leaving the players in whatever state they reached.
            if (imRes.endsWith("json")) {
                svgaView.setVisibility(GONE);
                svgaView.stopAnimation();
                pagView.setVisibility(GONE);
                pagView.stop();
                imageView.setVisibility(GONE);
                lottieView.setVisibility(VISIBLE);
                lottieView.setAnimation(imRes);
                lottieView.playAnimation();
            } else if (imRes.endsWith("svga")) {
                lottieView.setVisibility(GONE);
                lottieView.cancelAnimation();
                pagView.setVisibility(GONE);
                pagView.stop();
                imageView.setVisibility(GONE);
                svgaView.setVisibility(VISIBLE);
                SvgaUtils.loadAssetSvgaLoop(svgaView, imRes);
            } else if (imRes.endsWith("pag")) {
                lottieView.setVisibility(GONE);
                lottieView.cancelAnimation();
                imageView.setVisibility(GONE);
                svgaView.setVisibility(GONE);
                svgaView.stopAnimation();
                pagView.setVisibility(VISIBLE);
                PagUtil.playAsset(pagView, imRes);

            } else {
                lottieView.setVisibility(GONE);
                svgaView.setVisibility(GONE);
                svgaView.stopAnimation();
                pagView.setVisibility(GONE);
                pagView.stop();
                lottieView.cancelAnimation();
                imageView.setVisibility(VISIBLE);
                ImageLoader2.loadImage(imageView, "file:///android_asset/" + imRes);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 加载网络资源
     */
    public final void loadRemoteResource(String imRes) {
        // The URL expansion is outside the try block, so anything it throws reaches the caller.
        String url = app.config2.ConfigUtils.toFullImageUrl(imRes);
        try {
            if (url.endsWith("json")) {
                svgaView.setVisibility(GONE);
                svgaView.stopAnimation();
                pagView.setVisibility(GONE);
                pagView.stop();
                imageView.setVisibility(GONE);
                lottieView.setVisibility(VISIBLE);
                lottieView.setAnimationFromUrl(url);
                lottieView.playAnimation();
            } else if (url.endsWith("svga")) {
                lottieView.setVisibility(GONE);
                lottieView.cancelAnimation();
                imageView.setVisibility(GONE);
                pagView.setVisibility(GONE);
                pagView.stop();
                svgaView.setVisibility(VISIBLE);
                SvgaUtils.loadHttpSvga(svgaView, url);
            } else if (imRes.endsWith("pag")) {
                lottieView.setVisibility(GONE);
                lottieView.cancelAnimation();
                imageView.setVisibility(GONE);
                svgaView.setVisibility(GONE);
                svgaView.stopAnimation();
                pagView.setVisibility(VISIBLE);
                PagUtil.playUrl(pagView, url);

            } else {
                // An unmatched suffix loads the URL as a plain image after stopping every
                // animation player.
                lottieView.setVisibility(GONE);
                svgaView.setVisibility(GONE);
                svgaView.stopAnimation();
                lottieView.cancelAnimation();
                pagView.setVisibility(GONE);
                pagView.stop();
                imageView.setVisibility(VISIBLE);
                ImageLoader2.load(imageView, url);
            }
        } catch (Throwable ignored) {
        }
    }
}
