package com.branebex.kuoquan.lantaren.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.opensource.svgaplayer.SVGACallback;

import com.opensource.svgaplayer.SVGAImageView;

import app.util.SvgaUtils;
import app.util.PagUtil;

import org.libpag.PAGView;

import app.config2.ConfigUtils;

/**
 * Overlay with an SVGA view and a PAG view stacked at full size. The resource suffix decides which
 * one is visible. It is neither clickable nor enabled, so it does not take clicks.
 */
public class MicAnimPlayView extends RelativeLayout {
    public SVGAImageView svgaView;
    public PAGView pagView;
    public int layoutWidth;
    public int layoutHeight;
    public AnimCallback callback;
    private PAGView.PAGViewListener pagListener;

    public MicAnimPlayView(Context context) {
        this(context, null);
    }

    public MicAnimPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MicAnimPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

        // obtainStyledAttributes needs this array in ascending attribute-id order. Indices 2 and 3
        // below are positions in this array, so reordering it breaks them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.id,
                android.R.attr.background,
                android.R.attr.layout_width,
                android.R.attr.layout_height
        });
        // These are raw layout values, and -1 is used when the attribute is absent. playScaled
        // gives real pixel sizes only when the XML set an exact dimension, e.g. 60px at scale 1.5
        // becomes 90px.
        layoutWidth = typedArray.getLayoutDimension(2, -1);
        layoutHeight = typedArray.getLayoutDimension(3, -1);
        typedArray.recycle();
    }

    public final void initViews() {
        setClickable(false);
        setEnabled(false);

        // Both children share this one params instance.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        svgaView = new SVGAImageView(getContext());
        svgaView.setLayoutParams(params);
        addView(svgaView);

        pagView = new PAGView(getContext());
        pagView.setLayoutParams(params);
        addView(pagView);
    }

    /**
     * 播放指定动画
     *
     * @param scale 大于0时按布局尺寸缩放，否则铺满并居中
     */
    public void playScaled(String res, boolean loop, int delay, float scale) {
        // Sizes are truncated toward zero, e.g. 45px × 1.5 = 67.5, which becomes 67. A scale of 0
        // or less resets both children to match_parent and centres them.
        if (scale > 0) {
            ViewGroup.LayoutParams svgaParams = svgaView.getLayoutParams();
            svgaParams.width = (int) (layoutWidth * scale);
            svgaParams.height = (int) (layoutHeight * scale);
            svgaView.setLayoutParams(svgaParams);

            ViewGroup.LayoutParams pagParams = pagView.getLayoutParams();
            pagParams.width = (int) (layoutWidth * scale);
            pagParams.height = (int) (layoutHeight * scale);
            pagView.setLayoutParams(pagParams);
        } else {
            RelativeLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            svgaView.setLayoutParams(params);
            pagView.setLayoutParams(params);
        }
        // Names starting with "emoj" load from assets; anything else is treated as a remote path
        // and resolved through ConfigUtils.toFullImageUrl.
        if (res.startsWith("emoj")) {
            playEmoji(res, loop, delay);
        } else {
            playResource(res, loop, delay);
        }
    }

    /**
     * 播放指定表情的动作
     */
    public final void playEmoji(String res, boolean loop, final int delay) {
        // A name ending in neither "svga" nor "pag" plays nothing and leaves visibility unchanged.
        // In this method, loop only affects the PAG branch.
        if (res.endsWith("svga")) {
            svgaView.setVisibility(VISIBLE);
            pagView.setVisibility(GONE);
            svgaView.setCallback(new SVGACallback() {
                @Override
                public void onStep(int frame, double percentage) {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    // With a positive delay, onFinish is never sent; the caller gets onStart after
                    // the delay instead. So onFinish only ever receives a delay of 0 or less.
                    if (delay > 0) return;
                    if (callback != null) {
                        callback.onFinish(delay);
                    }
                }

                @Override
                public void onRepeat() {

                }
            });
            SvgaUtils.loadAssetSvga(svgaView, res, false);
            if (callback != null && delay > 0) {
                // new Handler() binds to the calling thread's looper, so these play methods must
                // be called on a looper thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStart();
                    }
                }, delay);
            }
        } else if (res.endsWith("pag")) {
            svgaView.setVisibility(GONE);
            pagView.setVisibility(VISIBLE);
            PagUtil.setupView(pagView, loop ? -1 : 1);

            // The delayed onStart is scheduled from onAnimationStart, so the delay counts from the
            // moment playback begins, not from this call.
            if (pagListener != null) {
                pagView.removeListener(pagListener);
            }
            pagListener = new PAGView.PAGViewListener() {
                @Override
                public void onAnimationStart(PAGView pagView) {
                    if (callback != null && delay > 0) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                callback.onStart();
                            }
                        }, delay);
                    }
                }

                @Override
                public void onAnimationEnd(PAGView pagView) {
                    // The listener removes itself at the end, so repeated plays do not pile up
                    // finished listeners.
                    pagView.removeListener(this);
                    if (delay > 0) return;
                    if (callback != null) {
                        callback.onFinish(delay);
                    }
                }

                @Override
                public void onAnimationCancel(PAGView pagView) {

                }

                @Override
                public void onAnimationRepeat(PAGView pagView) {

                }

                @Override
                public void onAnimationUpdate(PAGView pagView) {

                }
            };
            pagView.addListener(pagListener);
            PagUtil.playFromAssets(pagView, res);
        }
    }

    /**
     * 播放指定资源
     */
    public final void playResource(String url, boolean loop, final int delay) {
        if (url.endsWith("svga")) {
            svgaView.setVisibility(VISIBLE);
            svgaView.setLoops(loop ? 0 : 1);
            pagView.setVisibility(GONE);

            svgaView.setCallback(new SVGACallback() {
                @Override
                public void onStep(int frame, double percentage) {

                }

                @Override
                public void onPause() {

                }

                @Override
                public void onFinished() {
                    // Same rule as for assets: a positive delay suppresses onFinish.
                    if (delay > 0) return;
                    if (callback != null) {
                        callback.onFinish(delay);
                    }
                }

                @Override
                public void onRepeat() {

                }
            });
            SvgaUtils.loadHttpSvga(svgaView, ConfigUtils.toFullImageUrl(url));
            if (callback != null && delay > 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStart();
                    }
                }, delay);
            }
        } else if (url.endsWith("pag")) {
            svgaView.setVisibility(GONE);
            PagUtil.setupView(pagView, loop ? -1 : 1);
            pagView.setVisibility(VISIBLE);
            // The delay is counted from the actual PAG start, as in playEmoji.
            if (pagListener != null) {
                pagView.removeListener(pagListener);
            }
            pagListener = new PAGView.PAGViewListener() {
                @Override
                public void onAnimationStart(PAGView pagView) {
                    if (callback != null && delay > 0) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                callback.onStart();
                            }
                        }, delay);
                    }
                }

                @Override
                public void onAnimationEnd(PAGView pagView) {
                    pagView.removeListener(this);
                    if (delay > 0) return;
                    if (callback != null) {
                        callback.onFinish(delay);
                    }
                }

                @Override
                public void onAnimationCancel(PAGView pagView) {

                }

                @Override
                public void onAnimationRepeat(PAGView pagView) {

                }

                @Override
                public void onAnimationUpdate(PAGView pagView) {

                }
            };
            pagView.addListener(pagListener);
            PagUtil.playFromUrl(pagView, ConfigUtils.toFullImageUrl(url));
        }
    }

    /**
     * The field is read when events fire, so a callback set after play still receives later
     * events.
     */
    public void setCallback(AnimCallback callback) {
        this.callback = callback;
    }

    /**
     * svga播放完成回调
     */
    public interface AnimCallback {
        /**
         * 动画结束回调
         */
        void onFinish(int delay);

        /**
         * 延时动画开始播放回调
         */
        void onStart();
    }

    /**
     * Stops both players.
     */
    public void release() {
        svgaView.stopAnimation();
        pagView.stop();
    }
}
