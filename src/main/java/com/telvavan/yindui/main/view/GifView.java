/*
 * Rounded white card that shows one of four kinds of media (a static picture, Lottie, SVGA or PAG)
 * in stacked children inside the inflated layout's container. setMovieResource posts a
 * GifLoadEvent, then chooses asset or remote loading by prefix and the child by the path's ending,
 * hiding the other three. The view also tracks whether it is visible through layout, visibility,
 * window and screen callbacks, and redraws only while visible. On layout it shifts the inner frame
 * sideways when it is laid out with window parameters whose x falls outside a range tied to its
 * width.
 */
package com.telvavan.yindui.main.view;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import message.GifLoadEvent;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.R;

import url.UrlUtil;

import org.libpag.PAGView;

import utils.DrawableBuilder;
import utils.ImageLoader;
import utils.PagUtils;
import utils.SvgaUtils;

import eventbus.EventBus;

import databinding.GifBinding;

public class GifView extends FrameLayout {
    private final String tag = GifView.class.getCanonicalName();

    private ImageView imageView;//静图
    private LottieAnimationView lottieView;//Lottie Anima
    private SVGAImageView svgaView;//svga  render
    private PAGView pagView;//pag  render

    private GifBinding binding;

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

    private void initViews(Context context) {
        // The root is inflated without attaching and then added explicitly, so it is added exactly
        // once; the media children go into binding.container, not directly into this frame.
        binding = GifBinding.inflate(LayoutInflater.from(context), this, false);
        addView(binding.getRoot());

        // The container, which holds all four media views, gets radius 8 and a white fill.
        DrawableBuilder.create()
                .radius(8.0F).solidColor(R.color.c_ffffff).applyTo(binding.container);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        imageView = new ImageView(getContext());
        imageView.setLayoutParams(params);
        // Children are added in the order picture, Lottie, SVGA, PAG. All start visible, so until
        // the first load call the later-added ones draw over the earlier ones.
        binding.container.addView(imageView);

        lottieView = new LottieAnimationView(getContext());
        lottieView.setLayoutParams(params);
        lottieView.v(true);
        binding.container.addView(lottieView);

        svgaView = new SVGAImageView(getContext());
        svgaView.setLayoutParams(params);
        binding.container.addView(svgaView);

        pagView = new PAGView(getContext());
        PagUtils.setRepeat(pagView, -1);
        binding.container.addView(pagView);
    }


    /**
     * The ending is compared case-sensitively and without a dot: "smile.json" selects Lottie,
     * while "smile.png" falls through to the picture branch.
     */
    private void loadAssetGif(final String movieResourcePath) {
        try {
            if (movieResourcePath.endsWith("json")) {
                svgaView.setVisibility(GONE);
                svgaView.E();


                pagView.setVisibility(GONE);
                pagView.stop();

                imageView.setVisibility(GONE);
                lottieView.setVisibility(VISIBLE);


                lottieView.setAnimation(movieResourcePath);
                lottieView.x();

            } else if (movieResourcePath.endsWith("svga")) {
                lottieView.setVisibility(GONE);
                lottieView.k();

                pagView.setVisibility(GONE);
                pagView.stop();

                imageView.setVisibility(GONE);
                svgaView.setVisibility(VISIBLE);

                SvgaUtils.loadAsset(svgaView, movieResourcePath);
            } else if (movieResourcePath.endsWith("pag")) {
                lottieView.setVisibility(GONE);
                lottieView.k();

                imageView.setVisibility(GONE);
                svgaView.setVisibility(GONE);
                svgaView.E();

                pagView.setVisibility(VISIBLE);

                PagUtils.loadAsset(pagView, movieResourcePath);

            } else {
                lottieView.setVisibility(GONE);
                svgaView.setVisibility(GONE);

                svgaView.E();

                pagView.setVisibility(GONE);
                pagView.stop();

                lottieView.k();
                imageView.setVisibility(VISIBLE);

                ImageLoader.load(imageView, "file:///android_asset/" + movieResourcePath);
            }
        } catch (Throwable t) {

        }
    }

    private void loadRemoteGif(String movieResourcePath) {
        // the pag check looks at the path as passed in, the others at the converted url
        String rawPath = movieResourcePath;
        // The CDN conversion runs before the try, so a failure here reaches the caller; every
        // branch loads the converted URL.
        movieResourcePath = UrlUtil.toCdnUrl(movieResourcePath);
        try {
            // json and svga are checked on the converted URL ahead of the pag check on rawPath, so
            // those two endings win.
            if (movieResourcePath.endsWith("json")) {
                svgaView.setVisibility(GONE);
                svgaView.E();

                pagView.setVisibility(GONE);
                pagView.stop();

                imageView.setVisibility(GONE);
                lottieView.setVisibility(VISIBLE);
                lottieView.setAnimationFromUrl(movieResourcePath);
                lottieView.x();
            } else if (movieResourcePath.endsWith("svga")) {
                lottieView.setVisibility(GONE);
                lottieView.k();

                imageView.setVisibility(GONE);

                pagView.setVisibility(GONE);
                pagView.stop();

                svgaView.setVisibility(VISIBLE);

                SvgaUtils.loadUrl(svgaView, movieResourcePath);
            } else if (rawPath.endsWith("pag")) {
                lottieView.setVisibility(GONE);
                lottieView.k();

                imageView.setVisibility(GONE);
                svgaView.setVisibility(GONE);
                svgaView.E();

                pagView.setVisibility(VISIBLE);
                PagUtils.loadUrl(pagView, movieResourcePath);
            } else {

                lottieView.setVisibility(GONE);
                svgaView.setVisibility(GONE);

                svgaView.E();
                lottieView.k();

                pagView.setVisibility(GONE);
                pagView.stop();

                imageView.setVisibility(VISIBLE);

                // Any other ending is treated as a remote static picture.
                ImageLoader.loadUrl(imageView, movieResourcePath);
            }
        } catch (Throwable t) {

        }
    }

    public void setMovieResource(String movieResourcePath) {

        // The event is posted before the path is inspected, so it goes out even for a null path,
        // which then throws at startsWith outside any try.
        EventBus.getDefault().post(new GifLoadEvent());

        if (movieResourcePath.startsWith("emoj")) {
            loadAssetGif(movieResourcePath);
        } else {
            loadRemoteGif(movieResourcePath);
        }
    }


    @SuppressLint("NewApi")
    private void invalidateIfVisible() {
        // A redraw is requested only while visibleNow is true. On API 16 and later,
        // postInvalidateOnAnimation schedules it for the next animation frame; older versions use
        // a plain invalidate.
        if (visibleNow) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                postInvalidateOnAnimation();
            } else {
                invalidate();
            }
        }
    }

    private float offsetX;
    private float offsetY;
    private float offsetBase;
    private int contentWidth;
    private int contentHeight;

    private void animateTranslation(float... values) {
        // With zero duration the animator ends at the last value given, so (0, x) sets
        // binding.frame's translationX to x with no visible slide.
        ObjectAnimator transX = ObjectAnimator.ofFloat(binding.frame, "translationX", values);
        transX.setDuration(0);
        transX.start();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        offsetX = (getWidth() - contentWidth) / 2.0F;
        offsetY = (getHeight() - contentHeight) / 2.0F;

        // Re-read on every layout from this view's own visibility, overriding whatever the
        // callbacks last stored.
        visibleNow = getVisibility() == View.VISIBLE;

        // Reset to 0 first, so a shift from an earlier layout does not remain when neither
        // condition below holds.
        animateTranslation(0, 0);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Only applies when the view carries window params, as when it is added straight to a
        // WindowManager; in an ordinary parent the frame stays at 0.
        if (layoutParams instanceof WindowManager.LayoutParams) {
            WindowManager.LayoutParams lp = ((WindowManager.LayoutParams) layoutParams);

            // With lp.width 300: x 50 is below 100, so the frame moves to -60; x 700 gives 700 +
            // 300 > 900, so it moves to 60; x 300 leaves it at 0. lp.width / 5 is integer
            // division, so 302 gives 60.
            if (lp.x < lp.width / 3) {
                animateTranslation(0, -lp.width / 5);
            }
            if (lp.x + lp.width > 3 * lp.width) {
                animateTranslation(0, lp.width / 5);
            }
        }
    }

    /**
     * Starts true and is written by onLayout and the three callbacks below; the last write wins,
     * and invalidateIfVisible reads it.
     */
    private boolean visibleNow = true;

    @SuppressLint("NewApi")
    @Override
    public void onScreenStateChanged(int screenState) {
        super.onScreenStateChanged(screenState);
        // A screen that is off counts as not visible, so redraws stop until it comes back on.
        visibleNow = screenState == SCREEN_STATE_ON;
        invalidateIfVisible();
    }

    @SuppressLint("NewApi")
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // changedView may be an ancestor, so this follows the visibility reported for whichever
        // view changed, not necessarily this one.
        visibleNow = visibility == View.VISIBLE;
        invalidateIfVisible();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // A hidden window stops redraws the same way, and becoming visible again triggers one.
        visibleNow = visibility == View.VISIBLE;
        invalidateIfVisible();
    }

    private int mode = 0;

    private volatile boolean running = false;
}
