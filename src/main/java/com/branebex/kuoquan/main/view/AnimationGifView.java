/*
 * Frame layout that stacks four players, an image, Lottie, SVGA and PAG, all filling the frame,
 * and shows one at a time. setMovieResource sends names starting with "emoj" to asset loading and
 * all others to remote loading, where ConfigUtils expands the name to a full URL. Each branch
 * hides and stops the other players before it shows and starts the chosen one, so two animations
 * never run at once. The player is chosen by the file suffix. setResourceId shows a drawable
 * resource in the image view.
 */
package com.branebex.kuoquan.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;

import app.config2.ConfigUtils;
import app.util.ImageLoader2;
import app.util.PagUtil;
import app.util.SvgaUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.libpag.PAGView;

public class AnimationGifView extends FrameLayout {

    public LottieAnimationView lottieView;
    public SVGAImageView svgaView;
    public PAGView pagView;
    public ImageView imageView;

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
     * Runs from the constructor, so all four players exist before any load call. Later children
     * draw on top of earlier ones.
     */
    public final void initViews(Context context) {
        // Image, Lottie and SVGA share this params object, and PAG is set up through PagUtil.
        ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageView = new ImageView(getContext());
        imageView.setLayoutParams(params);
        addView(imageView);
        lottieView = new LottieAnimationView(getContext());
        lottieView.setLayoutParams(params);
        // Lottie animations repeat until the player is cancelled.
        lottieView.loop(true);
        addView(lottieView);
        svgaView = new SVGAImageView(getContext());
        svgaView.setLayoutParams(params);
        addView(svgaView);
        pagView = new PAGView(getContext());
        PagUtil.setupView(pagView, -1);
        addView(pagView);
    }

    /**
     * 加载本地资源动画
     */
    public final void loadLocalResource(String imRes) {
        try {
            // The suffix tests are case-sensitive and have no dot, so "a.JSON" falls through to
            // the image branch. For example, "emoj/x.svga" is looped from assets by the SVGA
            // player.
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
        // This conversion is outside the try block, so anything it throws reaches the caller.
        // Every exception raised inside the try is swallowed.
        String url = ConfigUtils.toFullImageUrl(imRes);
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
                lottieView.setVisibility(GONE);
                svgaView.setVisibility(GONE);
                svgaView.stopAnimation();
                lottieView.cancelAnimation();
                pagView.setVisibility(GONE);
                pagView.stop();
                imageView.setVisibility(VISIBLE);
                // A remote name with an unmatched suffix is loaded as a plain image from the
                // expanded URL.
                ImageLoader2.load(imageView, url);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 设置动态资源
     */
    public void setMovieResource(String imRes) {
        // startsWith runs outside any try block, so a null imRes throws here.
        if (imRes.startsWith("emoj")) {
            loadLocalResource(imRes);
        } else {
            loadRemoteResource(imRes);
        }
    }

    /**
     * Shows a drawable resource id in the image view with no placeholder, after stopping and
     * hiding every animation player.
     */
    public void setResourceId(int resId) {
        lottieView.setVisibility(GONE);
        svgaView.setVisibility(GONE);
        svgaView.stopAnimation();
        pagView.setVisibility(GONE);
        pagView.stop();
        lottieView.cancelAnimation();
        imageView.setVisibility(VISIBLE);
        ImageLoader2.loadImageNoPlaceholder(imageView, resId);
    }
}
