/*
 * A frame layout that shows one goods visual at a time: either a static image or an SVGA, Lottie
 * or PAG animation picked by the file's suffix. Each play method first removes the current
 * children, so a new call replaces whatever was showing. playGoods prefers the animation resource,
 * then goodsResource, then goodsIoc. playGoodsAnimation shows image-suffixed resources for three
 * seconds and otherwise resolves a file in the local resource directory, then dispatches by
 * extension. The optional AnimPlayListener is wired to the SVGA, PAG and Lottie players only when
 * loop is positive.
 */
package com.telvavan.yindui.common.views;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.telvavan.yindui.R;
import com.telvavan.yindui.common.bean.GoodsItemBean;
import com.telvavan.yindui.gift.bean.ContractInfo;

import url.UrlUtil;

import e.j0_2;
import e.k0_2;

import gd.e_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import goods.GoodsManager;
import goods.GoodsParamParser;

import org.libpag.PAGView;

import utils.FileNameUtil;
import utils.ImageLoader;
import utils.PagUtil;
import utils.StoragePathUtil;
import utils.SvgaUtil;

public class AppAnimView extends FrameLayout {

    public AppAnimView(@j0_2 Context context) {
        super(context);
    }

    public AppAnimView(@j0_2 Context context, @k0_2 AttributeSet attrs) {
        super(context, attrs);
    }

    public AppAnimView(@j0_2 Context context, @k0_2 AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppAnimView(@j0_2 Context context, @k0_2 AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Builds a full-size, center-cropped SVGA view with the given loop count. An e_2 callback is
     * attached only when loop is greater than zero, and its a() forwards to onAnimEnd.
     */
    private SVGAImageView createSvgaView(int loop) {
        SVGAImageView svg = new SVGAImageView(getContext());
        svg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        svg.setLayoutParams(getMatchLayoutParams());
        svg.setLoops(loop);
        if (loop > 0) {
            svg.setCallback(new e_2() {

                @Override
                public void a() {
                    // The listener field is read when the callback fires, not when the view is
                    // built.
                    if (listener != null) {
                        listener.onAnimEnd();
                    }
                }

                @Override
                public void b(int i, double v) {

                }

                @Override
                public void c() {

                }

                @Override
                public void d() {

                }
            });
        }
        return svg;
    }

    /**
     * Match-parent params, so each child fills the whole frame.
     */
    private ViewGroup.LayoutParams getMatchLayoutParams() {
        FrameLayout.LayoutParams layoutLp2 = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return layoutLp2;
    }

    private PAGView createPagView(final int loop) {
        PAGView pagView = new PAGView(getContext());
        // A loop of 0 or below is sent to PagUtil as -1. A positive loop passes through unchanged,
        // so 3 stays 3.
        if (loop <= 0) {
            PagUtil.setRepeatCount(pagView, -1);
        } else {
            PagUtil.setRepeatCount(pagView, loop);
        }
        if (loop > 0) {
            pagView.addListener(new PAGView.PAGViewListener() {
                @Override
                public void onAnimationStart(PAGView pagView) {
                    if (listener != null) {
                        listener.onAnimStart();
                    }
                }

                @Override
                public void onAnimationEnd(PAGView pagView) {
                    if (listener != null) {
                        listener.onAnimEnd();
                    }
                }

                @Override
                public void onAnimationCancel(PAGView pagView) {

                }

                @Override
                public void onAnimationRepeat(PAGView pagView) {

                }
            });
        }
        pagView.setLayoutParams(getMatchLayoutParams());
        // Unlike the SVGA and Lottie builders, this adds the view to the frame itself, so playPag
        // and playPagAsset do not add it again.
        addView(pagView);
        return pagView;
    }

    public interface AnimPlayListener {
        void onAnimStart();

        void onAnimEnd();
    }

    public void clearAnim() {
        // Hides and empties the frame. The goods play paths fall back to this when there is
        // nothing to show.
        setVisibility(GONE);
        removeAllViews();
    }

    public void playGoodsById(int goodId, int type, int loop) {
        GoodsItemBean goods = GoodsManager.getInstance().getGoods(type, goodId);
        playGoods(goods, loop);
    }

    public void playGoods(GoodsItemBean goods, int loop) {
        removeAllViews();
        if (goods == null) {
            clearAnim();
            return;
        }
        setVisibility(VISIBLE);
        // The order of checks is animation resource, then goodsResource, then goodsIoc. The last
        // branch is taken without checking goodsIoc.
        if (!TextUtils.isEmpty(goods.goodsResourceAnimation)) {
            playGoodsAnimation(goods, loop);
        } else if (!TextUtils.isEmpty(goods.goodsResource)) {
            showImage(UrlUtil.toImageSource(goods.goodsResource));
        } else {
            showImage(UrlUtil.toImageSource(goods.goodsIoc));
        }
    }

    public void playGoodsAnimById(int goodId, int type, int loop) {
        // Unlike playGoodsById, a goods with no animation resource clears the view instead of
        // falling back to an image.
        GoodsItemBean goods = GoodsManager.getInstance().getGoods(type, goodId);
        playGoodsAnimation(goods, loop);
    }


    public void playGoodsAnimation(GoodsItemBean goods, int loop) {
        removeAllViews();
        if (goods == null) {
            clearAnim();
            return;
        }
        if (TextUtils.isEmpty(goods.goodsResourceAnimation)) {
            clearAnim();
            return;
        }
        setVisibility(VISIBLE);
        // The suffix check ignores case, so a resource ending in PNG is shown as an image for
        // three seconds instead of being played.
        if (goods.goodsResourceAnimation.toLowerCase().endsWith("png") ||
                goods.goodsResourceAnimation.toLowerCase().endsWith("jpg") ||
                goods.goodsResourceAnimation.toLowerCase().endsWith("gif") ||
                goods.goodsResourceAnimation.toLowerCase().endsWith("jpeg")) {
            showImage(UrlUtil.toImageSource(goods.goodsResourceAnimation));
            // 静态图片展示3秒后清除, unless something else has been shown in its place by then
            final View image = getChildAt(0);
            postDelayed(() -> {
                // Comparing the parent means the timer clears only if this same image is still
                // attached. Any later play call removes it, so that call's content survives the
                // timer.
                if (image.getParent() == AppAnimView.this) {
                    clearAnim();
                }
            }, 3000);
            return;
        }

        File file = null;
        // Goods of type 112 take their file name from the parsed ContractInfo's apply resource.
        // Every other type uses the file name taken from the animation url.
        if (goods.goodsType == 112) {
            ContractInfo contractInfo = (ContractInfo) GoodsParamParser.getInstance().parse(goods, 0, 0, "");
            String applyResource = contractInfo.getApplyResource();
            file = new File(StoragePathUtil.getResourceDir(), applyResource);
        }

        if (file == null) {
            file = new File(StoragePathUtil.getResourceDir() + "/"
                    + FileNameUtil.getFileName(goods.goodsResourceAnimation));
        }
        // A missing file returns with the frame visible and empty, and the listener is not called.
        if (!file.exists()) {
            return;
        }
        // Any suffix other than svga, json or pag also leaves the frame visible and empty.
        if (file.getPath().toLowerCase().endsWith("svga")) {
            playSvga(file, loop);
        } else if (file.getPath().toLowerCase().endsWith("json")) {
            playLottie(file, loop);
        } else if (file.getPath().toLowerCase().endsWith("pag")) {
            playPag(file, loop);
        }
    }

    public void clearViews() {
        removeAllViews();
    }

    public void showImage(Object url) {
        // -1122 is a marker for "no default given", which selects the oval placeholder in the
        // two-argument overload.
        showImage(url, -1122);
    }

    public void showImage(Object url, int defaultResource) {
        removeAllViews();
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(getMatchLayoutParams());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (defaultResource == -1122) {
            ImageLoader.load(imageView, url, R.mipmap.ic_pic_default_oval);
        } else {
            ImageLoader.load(imageView, url, defaultResource);
        }
        addView(imageView);
    }

    public void playLottie(File animFile, int loop) {
        removeAllViews();
        if (animFile == null || !animFile.exists()) {
            return;
        }
        LottieAnimationView lav = new LottieAnimationView(this.getContext());
        lav.setLayoutParams(getMatchLayoutParams());
        lav.setRepeatCount(loop);
        if (loop > 0) {
            lav.f(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                    if (listener != null) {
                        listener.onAnimStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    if (listener != null) {
                        listener.onAnimEnd();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
        }
        lav.setImageAssetsFolder("images");
        try {
            FileInputStream fis = new FileInputStream(animFile);
            lav.setVisibility(VISIBLE);
            lav.H(fis, animFile.getPath());
            lav.x();
        } catch (FileNotFoundException e) {
            // If the file cannot be opened, the Lottie view is still added below but stays
            // INVISIBLE, so the frame holds a hidden child.
            lav.setVisibility(INVISIBLE);
            lav.clearAnimation();
        }
        addView(lav);
    }

    public void playPag(File animFile, int loop) {
        removeAllViews();
        if (animFile == null || !animFile.exists()) {
            return;
        }
        PAGView pagView = createPagView(loop);
        PagUtil.loadFile(pagView, animFile.getPath());
    }

    public void playPagAsset(String filename, int loop) {
        removeAllViews();
        if (TextUtils.isEmpty(filename)) {
            return;
        }
        PAGView pagView = createPagView(loop);
        PagUtil.loadAsset(pagView, filename);
    }

    public void playSvgaGoods(GoodsItemBean goods, int loop) {
        removeAllViews();
        if (goods == null) {
            return;
        }
        SVGAImageView view = createSvgaView(loop);
        // When loading fails, onAnimEnd is sent whatever the loop value, so the listener hears an
        // end even though nothing played. The view is not added.
        boolean success = SvgaUtil.loadGoods(view, goods);
        if (!success) {
            if (listener != null) {
                listener.onAnimEnd();
            }
            return;
        }
        addView(view);
    }


    public void playSvga(File animFile, int loop) {
        removeAllViews();
        if (animFile == null || !animFile.exists()) {
            return;
        }
        SVGAImageView view = createSvgaView(loop);
        SvgaUtil.loadFile(view, animFile);
        addView(view);
    }

    /**
     * One listener shared by every play path. Each callback reads it when it fires, so replacing
     * it also affects animations already running.
     */
    private AnimPlayListener listener;

    public void setAnimPlayListener(AnimPlayListener listener) {
        this.listener = listener;
    }

    public static AnimPlayListener getListener(AppAnimView target) {
        return target.listener;
    }
}
