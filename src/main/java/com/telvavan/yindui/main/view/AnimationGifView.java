/*
 * Frame that shows one of four things at a time: a static picture, a Lottie animation, an SVGA
 * animation or a PAG animation, each in its own stacked child view. setMovieResource chooses asset
 * or remote loading from the path's prefix. Both loaders then choose the child from the path's
 * ending, hide the other three, and load into the chosen one. setResourceId shows a drawable
 * resource in the picture view, with the same hiding.
 */
package com.telvavan.yindui.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;

import url.UrlUtil;

import annotation.NonNull;
import annotation.Nullable;

import org.libpag.PAGView;

import utils.ImageLoader;
import utils.PagUtils;
import utils.SvgaUtils;

public class AnimationGifView extends FrameLayout {

    private ImageView imageView;//静图
    private LottieAnimationView lottieView;//Lottie Anima
    private SVGAImageView svgaView;//svga  render
    private PAGView pagView;//pag  render

    public AnimationGifView(@NonNull Context context) {
        this(context, null);
    }

    public AnimationGifView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationGifView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * All four children are created once and stacked at full size in the order picture, Lottie,
     * SVGA, PAG. None is hidden here, so until the first load call all four are visible and the
     * later-added ones draw on top.
     */
    private void initViews(Context context) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        imageView = new ImageView(getContext());
        imageView.setLayoutParams(params);
        addView(imageView);

        lottieView = new LottieAnimationView(getContext());
        lottieView.setLayoutParams(params);
        lottieView.v(true);
        addView(lottieView);

        svgaView = new SVGAImageView(getContext());
        svgaView.setLayoutParams(params);
        addView(svgaView);

        pagView = new PAGView(getContext());
        PagUtils.setRepeat(pagView, -1);
        addView(pagView);
    }

    /**
     * Paths here are relative to the app's assets. The ending is tested case-sensitively and
     * without a dot, so "a.json" and "ajson" both select Lottie.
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
        // The conversion runs before the try, so a failure here reaches the caller; every branch
        // below loads the converted URL, even the PAG branch that is chosen from rawPath.
        movieResourcePath = UrlUtil.toCdnUrl(movieResourcePath);
        try {
            // json and svga are tested on the converted URL ahead of the pag check, so those two
            // endings take priority.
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

                ImageLoader.loadUrl(imageView, movieResourcePath);
            }
        } catch (Throwable t) {

        }
    }

    /**
     * Paths that start with emoj are assets, so "emoj_smile.svga" plays an asset SVGA while
     * "gift/a.svga" is loaded remotely. The path is not null-checked and startsWith runs outside
     * any try, so null throws a NullPointerException to the caller.
     */
    public void setMovieResource(String movieResourcePath) {
        if (movieResourcePath.startsWith("emoj")) {
            loadAssetGif(movieResourcePath);
        } else {
            loadRemoteGif(movieResourcePath);
        }
    }

    /**
     * Applies the same hiding as the static-picture branch but loads a drawable resource id; with
     * no try here, loader failures reach the caller.
     */
    public void setResourceId(int resourceId) {
        lottieView.setVisibility(GONE);
        svgaView.setVisibility(GONE);
        svgaView.E();

        pagView.setVisibility(GONE);
        pagView.stop();

        lottieView.k();
        imageView.setVisibility(VISIBLE);
        ImageLoader.loadResId(imageView, resourceId);
    }
}
