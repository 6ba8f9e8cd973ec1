package com.branebex.kuoquan.lantaren.view;

import com.airbnb.lottie.LottieListener;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.LruCache;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import app.gift.GoodsManager;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.branebex.kuoquan.common.bean.GoodsItemBean;

import app.util.SvgaUtils;
import app.util.ImageLoader2;
import app.util.Logger;

import java.net.MalformedURLException;
import java.net.URL;

import app.config2.ConfigUtils;

/**
 * Pendant chosen by URL suffix: "json" plays Lottie, "svga" plays SVGA, anything else loads as an
 * image. Only one child is visible at a time.
 */
public class NickPendantView extends RelativeLayout {
    /**
     * This cache is shared by every instance and holds up to 15 goods keyed by the resource id as
     * a string. Null results are not cached, so missing goods are looked up again on every call.
     */
    public static LruCache<String, GoodsItemBean> goodsCache = new LruCache<>(15);
    public static String TAG = "com.telvavan.yindui.lantaren.view,NickPendantView";

    public ImageView imageView;
    public LottieAnimationView lottieView;
    public SVGAImageView svgaView;

    public NickPendantView(Context context) {
        this(context, null);
    }

    public NickPendantView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public NickPendantView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        setVisibility(VISIBLE);

        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView = new ImageView(getContext());
        imageView.setLayoutParams(params);
        addView(imageView);

        lottieView = new LottieAnimationView(getContext());
        lottieView.setLayoutParams(params);
        lottieView.loop(true);
        addView(lottieView);

        svgaView = new SVGAImageView(getContext());
        svgaView.setLayoutParams(params);
        addView(svgaView);
    }

    /**
     * Fallback for any load failure: it stops both animated players and shows only the image view.
     */
    public final void showPlaceholder() {
        lottieView.setVisibility(GONE);
        svgaView.setVisibility(GONE);
        svgaView.stopAnimation();
        lottieView.cancelAnimation();

        imageView.setVisibility(VISIBLE);
        ImageLoader2.loadImage(imageView, "");
    }

    public void setResource(int resId) {
        GoodsItemBean bean = goodsCache.get(String.valueOf(resId));
        if (bean == null) {
            // Lookup failures are swallowed and leave bean null, so the view is hidden.
            try {
                bean = GoodsManager.getInstance().getGoodsOfType7(resId);
                if (bean != null) {
                    goodsCache.put(String.valueOf(resId), bean);
                }
            } catch (Throwable ignored) {
            }
        }
        // The view is shown only when the goods have a non-empty animation resource.
        if (bean != null && !TextUtils.isEmpty(bean.getGoodsResourceAnimation())) {
            setVisibility(VISIBLE);
            setResourceUrl(bean.getGoodsResourceAnimation());
        } else {
            setVisibility(GONE);
        }
    }

    public void setResourceUrl(String url) {
        String fullImageUrl = ConfigUtils.toFullImageUrl(url);
        try {
            if (fullImageUrl.endsWith("json")) {
                svgaView.setVisibility(GONE);
                svgaView.stopAnimation();
                imageView.setVisibility(GONE);

                lottieView.setVisibility(VISIBLE);
                lottieView.setAnimationFromUrl(fullImageUrl);
                // A Lottie load failure switches to the placeholder.
                lottieView.setFailureListener(new LottieListener<Throwable>() {
                    @Override
                    public void onResult(Throwable result) {
                        showPlaceholder();
                    }
                });
                lottieView.playAnimation();
            } else if (fullImageUrl.endsWith("svga")) {
                lottieView.setVisibility(GONE);
                lottieView.cancelAnimation();
                imageView.setVisibility(GONE);

                svgaView.setVisibility(VISIBLE);
                SvgaUtils.loadHttpSvga(svgaView, fullImageUrl);
                try {
                    // When parsing succeeds, the view's drawable is replaced with the parsed
                    // entity. A parse error or a malformed URL shows the placeholder.
                    SVGAParser.Companion.shareParser().decodeFromURL(new URL(fullImageUrl), new SVGAParser.ParseCompletion() {
                        @Override
                        public void onComplete(SVGAVideoEntity videoEntity) {
                            Logger.debug(TAG, "HTTP_SVGA_SUCCESS");
                            SVGADrawable svgaDrawable = new SVGADrawable(videoEntity);
                            svgaView.setImageDrawable(svgaDrawable);
                            svgaView.startAnimation();
                        }

                        @Override
                        public void onError() {
                            Logger.debug(TAG, "HTTP_SVGA加载失败");
                            showPlaceholder();
                        }
                    }, null);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    showPlaceholder();
                }
            } else {
                lottieView.setVisibility(GONE);
                svgaView.setVisibility(GONE);
                svgaView.stopAnimation();
                lottieView.cancelAnimation();

                imageView.setVisibility(VISIBLE);
                ImageLoader2.loadImage(imageView, fullImageUrl);
            }
        } catch (Throwable throwable) {
            showPlaceholder();
        }
    }
}
