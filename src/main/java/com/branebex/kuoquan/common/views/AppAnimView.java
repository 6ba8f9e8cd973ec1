/*
 * Shows one piece of goods artwork, or a local resource, inside this frame as a still picture, an
 * SVGA, Lottie, PAG or MP4 animation. The format is picked from the file suffix. A file already in
 * the goods directory is played directly; otherwise the animation is streamed or downloaded first.
 * Every show method starts by clearing the frame through removeAllViews, which also bumps
 * contentVersion. Download callbacks compare that counter to drop results that arrive after other
 * content replaced theirs. Playback start and end are reported through the single animPlayListener
 * field.
 */
package com.branebex.kuoquan.common.views;

import app.constants.GoodsTypeUtils;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.opensource.svgaplayer.SVGACallback;

import app.gift.GiftPanelManager;
import app.gift.GoodsManager;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.qgame.animplayer.AnimConfig;
import com.tencent.qgame.animplayer.AnimView;
import com.tencent.qgame.animplayer.inter.IAnimListener;
import com.tencent.qgame.animplayer.util.ScaleType;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.gift.bean.ContractInfo;
import com.branebex.kuoquan.gift.view.SVGAImageView;

import app.util.StoragePaths;
import app.util.SvgaUtils;
import app.util.ScreenUtils;
import app.util.ImageLoader2;
import app.util.UriUtil;
import util.PagFileLoader;
import app.util.PagUtil;
import app.util.DownloadManager;
import app.util.AppUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import kotlin.Unit;

import org.libpag.PAGFile;
import org.libpag.PAGView;

import app.config2.ConfigUtils;

public class AppAnimView extends FrameLayout {

    /**
     * Callback pair fired from the per-format players. Lottie, SVGA and PAG views only attach
     * their callbacks when repeatCount is positive, so with 0 or less nothing is reported for
     * them. MP4 playback reports in every case, and SVGA only reports an end.
     */
    public interface AnimPlayListener {
        void onPlayStart();

        void onPlayEnd();
    }

    /**
     * Read when each callback fires, not when the animation starts, so replacing or nulling it
     * also affects animations already playing.
     */
    public AnimPlayListener animPlayListener;

    public AppAnimView(@NonNull Context context) {
        super(context);
    }

    public AppAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AppAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AppAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * FrameLayout params filling this view in both directions; every player view and plain picture
     * gets them unless a computed height is needed.
     */
    private ViewGroup.LayoutParams getMatchLayoutParams() {
        return new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
    }

    /**
     * Counts the removals of the content. Every show path, clear and hide go through removeAllViews,
     * so a download that finds the count changed since it started knows its goods are no longer
     * the ones to show.
     */
    private int contentVersion;

    @Override
    public void removeAllViews() {
        // Only equality with a captured value is ever tested, so wrapping past Integer.MAX_VALUE
        // does no harm unless exactly 2^32 removals happen during one download.
        contentVersion++;
        super.removeAllViews();
    }

    public void clear() {
        removeAllViews();
    }

    /**
     * Going through removeAllViews means hiding also voids any download still pending from an
     * earlier show call.
     */
    public void hide() {
        setVisibility(GONE);
        removeAllViews();
    }

    public void setAnimPlayListener(AnimPlayListener animPlayListener) {
        this.animPlayListener = animPlayListener;
    }

    /**
     * When the lookup yields null, showGoods treats it as nothing to show and hides the view.
     */
    public void showGoodsById(int goodsId, int yearId, int repeatCount) {
        final GoodsItemBean goods = GoodsManager.getInstance().getGoods(yearId, goodsId);
        showGoods(goods, repeatCount);
    }

    /**
     * Falls back in order: animation resource, then goodsResource as a still picture, then
     * goodsIoc as a still picture. For example, goods with an empty animation and an empty
     * goodsResource end up showing the icon URL.
     */
    public void showGoods(GoodsItemBean goods, int repeatCount) {
        removeAllViews();
        if (goods == null) {
            hide();
            return;
        }
        setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(goods.goodsResourceAnimation)) {
            showGoodsAnimation(goods, repeatCount);
        } else if (!TextUtils.isEmpty(goods.goodsResource)) {
            showImage(ConfigUtils.toFullImageUrl(goods.goodsResource));
        } else {
            showImage(ConfigUtils.toFullImageUrl(goods.goodsIoc));
        }
    }

    public void showGoodsAnimationById(int goodsId, int yearId, int repeatCount) {
        final GoodsItemBean goods = GoodsManager.getInstance().getGoods(yearId, goodsId);
        showGoodsAnimation(goods, repeatCount);
    }

    /**
     * Unlike showGoods, goods without an animation resource are hidden rather than shown as a
     * picture.
     */
    public void showGoodsAnimation(GoodsItemBean goods, int repeatCount) {
        removeAllViews();
        if (goods == null) {
            hide();
            return;
        }
        if (TextUtils.isEmpty(goods.goodsResourceAnimation)) {
            hide();
        } else {
            setVisibility(VISIBLE);
            // The suffix is matched case-insensitively and without a dot, so "banner.PNG" and
            // "a.jpeg" both take the picture path.
            if (goods.goodsResourceAnimation.toLowerCase().endsWith("png") ||
                    goods.goodsResourceAnimation.toLowerCase().endsWith("jpg") ||
                    goods.goodsResourceAnimation.toLowerCase().endsWith("gif") ||
                    goods.goodsResourceAnimation.toLowerCase().endsWith("jpeg")) {
                showImage(ConfigUtils.toFullImageUrl(goods.goodsResourceAnimation));
                // The image is hidden after 3000 ms, unless something else has been shown in its
                // place by then.
                final View image = getChildAt(0);
                postDelayed(() -> {
                    if (image.getParent() == AppAnimView.this) {
                        hide();
                    }
                }, 3000);
            } else {
                // Contract goods take their file name from the default gift info's apply resource;
                // all other goods, and contract goods whose apply resource yields no file, use the
                // last path segment of goodsResourceAnimation inside the goods directory.
                File targetFile = null;
                final boolean isContract = GoodsTypeUtils.INSTANCE.isContract(goods.goodsType);
                if (isContract) {
                    final ContractInfo giftInfo = (ContractInfo) GiftPanelManager.getInstance()
                            .createDefaultGiftInfo(goods, 0, 0, "");
                    targetFile = new File(StoragePaths.getGoodsDir(), giftInfo.getApplyResource());
                }
                if (targetFile == null) {
                    targetFile = new File(StoragePaths.getGoodsDir() + "/" + UriUtil.getFileNameFromPath(goods.goodsResourceAnimation));
                }
                // Dispatch relies on the local file name's suffix. A name ending in none of the
                // four suffixes leaves the view visible but empty.
                if (targetFile.exists()) {
                    // 优先级 1： 礼物资源文件
                    if (targetFile.getPath().toLowerCase().endsWith("svga")) {
                        showSvgaFile(targetFile, repeatCount);
                    } else if (targetFile.getPath().toLowerCase().endsWith("json")) {
                        showLottieFile(targetFile, repeatCount);
                    } else if (targetFile.getPath().toLowerCase().endsWith("pag")) {
                        showPagFile(targetFile, repeatCount);
                    } else if (targetFile.getPath().toLowerCase().endsWith("mp4")) {
                        showMp4File(targetFile, repeatCount);
                    }
                } else {
                    // 优先级 1.1 图片优先
                    if (goods.goodsType == 3) {
                        showImage(ConfigUtils.toFullImageUrl(goods.goodsIoc));
                    }
                    // 优先级 2： 礼物动画资源
                    if (targetFile.getPath().toLowerCase().endsWith("svga")) {
                        showSvgaBean(goods, repeatCount);
                    } else if (targetFile.getPath().toLowerCase().endsWith("json")) {
                        showLottieFromUrl(goods, repeatCount);
                    } else if (targetFile.getPath().toLowerCase().endsWith("pag")) {
                        showPagFromUrl(goods, repeatCount);
                    } else if (targetFile.getPath().toLowerCase().endsWith("mp4")) {
                        downloadAndPlayMp4(goods, repeatCount);
                    }
                }
            }
        }
    }

    /**
     * Quietly does nothing for a null or missing file, after already clearing the frame, so a
     * stale path leaves the view empty.
     */
    public void showSvgaFile(File file, int repeatCount) {
        removeAllViews();
        if (file == null || !file.exists()) {
            return;
        }
        // Created before loading so the loop count and end callback are already in place when the
        // file starts playing.
        final SVGAImageView imageView = createSvgaView(repeatCount);
        SvgaUtils.loadFileSvga(imageView, file);
        addView(imageView);
    }

    /**
     * Builds its own Lottie view rather than calling createLottieView because the view must be set
     * up before the stream is opened and is added even when opening fails.
     */
    public void showLottieFile(File file, int repeatCount) {
        removeAllViews();
        if (file == null || !file.exists()) {
            return;
        }
        final LottieAnimationView lottieView = new LottieAnimationView(getContext());
        lottieView.setLayoutParams(getMatchLayoutParams());
        // The count is passed straight to Lottie, where it is the number of extra repeats after
        // the first run.
        lottieView.setRepeatCount(repeatCount);
        if (repeatCount > 0) {
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (animPlayListener != null) {
                        animPlayListener.onPlayStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animPlayListener != null) {
                        animPlayListener.onPlayEnd();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        // Images referenced by the animation are looked up under the "images" asset folder.
        lottieView.setImageAssetsFolder("images");
        try {
            FileInputStream inputStream = new FileInputStream(file);
            lottieView.setVisibility(VISIBLE);
            // The file path is used as Lottie's cache key, so replaying the same file can reuse
            // the parsed composition.
            lottieView.setAnimation(inputStream, file.getPath());
            lottieView.playAnimation();
        } catch (FileNotFoundException e) {
            // If the file vanished between the exists check and opening it, an invisible, empty
            // view is still added, so the frame is not left with stale content.
            lottieView.setVisibility(INVISIBLE);
            lottieView.clearAnimation();
        }
        addView(lottieView);
    }

    /**
     * Plays a locally stored copy when one exists; otherwise it starts a download and, at the same
     * time, streams the animation from its URL.
     */
    public void showLottieFromUrl(GoodsItemBean goods, int repeatCount) {
        removeAllViews();
        if (goods == null) {
            return;
        }

        final File targetFile = new File(StoragePaths.getGoodsDir() + "/" + UriUtil.getFileNameFromPath(goods.goodsResourceAnimation));
        if (targetFile.exists()) {
            showLottieFile(targetFile, repeatCount);
            return;
        }

        String fullImageUrl = ConfigUtils.toFullImageUrl(goods.goodsResourceAnimation);
        // Both callbacks are empty, so this download never changes what is on screen; playback
        // comes only from the URL below.
        DownloadManager.getInstance().downloadToDirWithPriority(
                fullImageUrl,
                UriUtil.getFileNameFromPath(goods.goodsResourceAnimation),
                100,
                new DownloadManager.DownloadCallback() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete(File file, String tag) {
                    }
                });

        final LottieAnimationView lottieView = createLottieView(repeatCount);
        lottieView.setVisibility(VISIBLE);
        // Lottie fetches and parses the URL itself, independent of the download above.
        lottieView.setAnimationFromUrl(fullImageUrl);
        lottieView.playAnimation();
        addView(lottieView);
    }

    @NonNull
    public final LottieAnimationView createLottieView(int repeatCount) {
        final LottieAnimationView lottieView = new LottieAnimationView(getContext());
        lottieView.setLayoutParams(getMatchLayoutParams());
        lottieView.setRepeatCount(repeatCount);
        if (repeatCount > 0) {
            lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (animPlayListener != null) {
                        animPlayListener.onPlayStart();
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animPlayListener != null) {
                        animPlayListener.onPlayEnd();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        lottieView.setImageAssetsFolder("images");
        return lottieView;
    }

    /**
     * Clears the frame first, so a failed load leaves it empty.
     */
    public void showSvgaBean(GoodsItemBean goods, int repeatCount) {
        removeAllViews();
        if (goods == null) {
            return;
        }
        final SVGAImageView imageView = createSvgaView(repeatCount);
        boolean isLoadSucceed = SvgaUtils.loadGoodsAnim(imageView, goods);
        if (isLoadSucceed) {
            addView(imageView);
        } else {
            // Reported even when repeatCount is 0 or less, so a caller waiting for an end is
            // released when the animation cannot be loaded.
            if (animPlayListener != null) {
                animPlayListener.onPlayEnd();
            }
        }
    }

    /**
     * The view is cropped to fill the frame, and an end callback is attached only for positive
     * repeat counts; there is no start callback for SVGA.
     */
    public final SVGAImageView createSvgaView(int repeatCount) {
        final SVGAImageView imageView = new SVGAImageView(getContext());
        imageView.setAttachedAnimation(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(getMatchLayoutParams());
        imageView.setLoops(repeatCount);
        if (repeatCount > 0) {
            imageView.setCallback(new SVGACallback() {
                @Override
                public void onRepeat() {
                }

                @Override
                public void onFinished() {
                    if (animPlayListener != null) {
                        animPlayListener.onPlayEnd();
                    }
                }

                @Override
                public void onStep(int i, double v) {
                }

                @Override
                public void onPause() {
                }
            });
        }
        return imageView;
    }

    /**
     * Plays an MP4 with the animation player, cropped to fill the frame. Unlike the other formats,
     * the listener is attached whatever the repeat count.
     */
    public void showMp4File(File file, int repeatCount) {
        removeAllViews();
        if (file == null || !file.exists()) {
            return;
        }
        final AnimView animView = new AnimView(getContext());
        animView.setScaleType(ScaleType.CENTER_CROP);
        animView.startPlay(file);
        animView.setLoop(repeatCount);
        // Every notification is sent through post, so the listener runs on this view's UI thread
        // rather than the player's thread.
        animView.setAnimListener(new IAnimListener() {
            @Override
            public void onVideoStart() {
                if (animPlayListener != null) {
                    post(this::notifyStart);
                }
            }

            @Override
            public void onVideoRender(int i, @Nullable AnimConfig animConfig) {
            }

            @Override
            public void onVideoComplete() {
                if (animPlayListener != null) {
                    post(this::notifyComplete);
                }
            }

            @Override
            public void onVideoDestroy() {

            }

            @Override
            public boolean onVideoConfigReady(@NonNull AnimConfig animConfig) {
                // Returning true accepts the animation config, so playback goes ahead.
                return true;
            }

            @Override
            public void onFailed(int errorType, @Nullable String errorMsg) {
                if (animPlayListener != null) {
                    // A failed video is reported as an end, so callers see the same completion
                    // signal as a finished one.
                    post(this::notifyFailed);
                }
            }

            private void notifyFailed() {
                animPlayListener.onPlayEnd();
            }

            private void notifyComplete() {
                animPlayListener.onPlayEnd();
            }

            private void notifyStart() {
                animPlayListener.onPlayStart();
            }
        });
        animView.setLayoutParams(getMatchLayoutParams());
        addView(animView);
    }

    /**
     * Goods must be non-null. Existing children stay until the download completes. Download errors
     * are ignored, so nothing new is shown on failure, and a download that completes after the
     * view was cleared or showed something else is not shown either.
     */
    public final void downloadAndPlayMp4(GoodsItemBean goods, int repeatCount) {
        // For example, if the counter is 5 here and showGoods is called before the download ends,
        // its removeAllViews makes it 6 and the finished file is dropped.
        final int version = contentVersion;
        String fullImageUrl = ConfigUtils.toFullImageUrl(goods.goodsResourceAnimation);
        DownloadManager.getInstance().downloadToDirWithPriority(
                fullImageUrl,
                UriUtil.getFileNameFromPath(goods.goodsResourceAnimation),
                100,
                new DownloadManager.DownloadCallback() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onComplete(File file, String tag) {
                        // Passing this check means no show, clear or hide ran since the call, so
                        // the file still matches what the view is meant to show.
                        if (version == contentVersion) {
                            showMp4File(file, repeatCount);
                        }
                    }
                });
    }

    /**
     * createPagView adds the view immediately; the parsed file is bound to it once the loader
     * hands it over.
     */
    public void showPagFile(File file, int repeatCount) {
        removeAllViews();
        if (file == null || !file.exists()) {
            return;
        }
        final PAGView pagView = createPagView(repeatCount);
        // The quiet binder plays the file without touching layout, unlike applyPagFile.
        PagFileLoader.INSTANCE.load(file.getAbsolutePath(), pagFile -> bindPagFileQuiet(pagView, pagFile));
    }

    /**
     * An empty URL leaves the frame cleared and nothing added.
     */
    public void showPagUrl(String url, int repeatCount) {
        removeAllViews();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final PAGView pagView = createPagView(repeatCount);
        PagUtil.playFromAssets(pagView, url);
    }

    /**
     * Builds a PAG view that fills the frame and adds it right away, so callers must clear the
     * frame first and must not add it again.
     */
    public final PAGView createPagView(int repeatCount) {
        final PAGView pagView = new PAGView(getContext());
        // Non-positive counts are all passed to the setup as -1; positive counts pass through
        // unchanged.
        if (repeatCount <= 0) {
            PagUtil.setupView(pagView, -1);
        } else {
            PagUtil.setupView(pagView, repeatCount);
        }
        // Start and end are reported only for a positive repeat count, matching the Lottie and
        // SVGA views.
        if (repeatCount > 0) {
            // 用于接收 PAG 动画的播放开始、播放结束的回调
            pagView.addListener(new PAGView.PAGViewListener() {
                @Override
                public void onAnimationEnd(PAGView pagView) {
                    if (animPlayListener != null) {
                        animPlayListener.onPlayEnd();
                    }
                }

                @Override
                public void onAnimationStart(PAGView pagView) {
                    if (animPlayListener != null) {
                        animPlayListener.onPlayStart();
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
            });
        }
        pagView.setLayoutParams(getMatchLayoutParams());
        addView(pagView);
        return pagView;
    }

    /**
     * Goods must be non-null. Children are cleared only on the cached path, so current content
     * stays until the download finishes and showPagFile replaces it, unless the view was cleared
     * or showed something else in the meantime.
     */
    public void showPagFromUrl(GoodsItemBean goods, int repeatCount) {
        // The local name is the last path segment of the animation resource, the same rule
        // showGoodsAnimation uses for non-contract goods.
        final File targetFile = new File(StoragePaths.getGoodsDir() + "/" + UriUtil.getFileNameFromPath(goods.goodsResourceAnimation));
        if (targetFile.exists()) {
            // Clearing happens only here, on the cached path; the uncached path leaves current
            // content alone until showPagFile replaces it.
            removeAllViews();
            PAGView pagView = createPagView(repeatCount);
            PagUtil.playFromPath(pagView, targetFile.getPath());
        } else {
            // Captured before the request so that any removal while downloading, which increments
            // the counter, makes the completion a no-op.
            final int version = contentVersion;
            String fullImageUrl = ConfigUtils.toFullImageUrl(goods.goodsResourceAnimation);
            DownloadManager.getInstance().downloadToDirWithPriority(
                    fullImageUrl,
                    UriUtil.getFileNameFromPath(goods.goodsResourceAnimation),
                    100,
                    new DownloadManager.DownloadCallback() {
                        @Override
                        public void onError(Throwable throwable) {
                        }

                        @Override
                        public void onComplete(File file, String tag) {
                            if (version == contentVersion) {
                                showPagFile(file, repeatCount);
                            }
                        }
                    });
        }
    }

    /**
     * Same rules as showLocalResource except that PAG files are loaded inline and bound through
     * bindPagFile.
     */
    public void showLocalResourceWithPag(String path, int repeatCount) {
        removeAllViews();
        if (path == null) {
            hide();
        } else {
            if (TextUtils.isEmpty(path)) {
                hide();
            } else {
                setVisibility(VISIBLE);
                // Pictures are matched by suffix only and are not checked on disk; the loader
                // decides what a missing file shows.
                if (path.toLowerCase().endsWith("png") || path.toLowerCase().endsWith("jpg") ||
                        path.toLowerCase().endsWith("gif") || path.toLowerCase().endsWith("jpeg")) {
                    removeAllViews();
                    final ImageView staticImage = new ImageView(getContext());
                    staticImage.setLayoutParams(getMatchLayoutParams());
                    staticImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    // FIT_XY stretches the picture to the frame, ignoring its aspect ratio.
                    ImageLoader2.load(staticImage, path);
                    addView(staticImage);
                } else {
                    // Animations, unlike pictures, require the file to exist; otherwise the view
                    // stays visible and empty.
                    File file = new File(path);
                    if (!file.exists()) {
                        return;
                    }
                    // 礼物资源文件
                    if (file.getPath().toLowerCase().endsWith("svga")) {
                        showSvgaFile(file, repeatCount);
                    } else if (file.getPath().toLowerCase().endsWith("json")) {
                        showLottieFile(file, repeatCount);
                    } else if (file.getPath().toLowerCase().endsWith("pag")) {
                        // Repeats the clear and existence check already done above; both pass here
                        // because nothing changed in between.
                        removeAllViews();
                        final File localFile = new File(path);
                        if (!localFile.exists()) {
                            return;
                        }
                        final PAGView pagView = createPagView(repeatCount);
                        PagFileLoader.INSTANCE.load(path, pagFile ->  bindPagFile(pagView, pagFile));
                    } else if (file.getPath().toLowerCase().endsWith("mp4")) {
                        showMp4File(file, repeatCount);
                    }
                }
            }
        }
    }

    /**
     * Shows a picture or an animation from an absolute local path; a null or empty path hides the
     * view.
     */
    public void showLocalResource(String path, int repeatCount) {
        removeAllViews();
        if (path == null) {
            hide();
        } else {
            if (TextUtils.isEmpty(path)) {
                hide();
            } else {
                setVisibility(VISIBLE);
                if (path.toLowerCase().endsWith("png") || path.toLowerCase().endsWith("jpg") ||
                        path.toLowerCase().endsWith("gif") || path.toLowerCase().endsWith("jpeg")) {
                    removeAllViews();
                    final ImageView staticImage = new ImageView(getContext());
                    staticImage.setLayoutParams(getMatchLayoutParams());
                    staticImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader2.load(staticImage, path);
                    addView(staticImage);
                } else {
                    File file = new File(path);
                    if (!file.exists()) {
                        return;
                    }
                    // 礼物资源文件
                    if (file.getPath().toLowerCase().endsWith("svga")) {
                        showSvgaFile(file, repeatCount);
                    } else if (file.getPath().toLowerCase().endsWith("json")) {
                        showLottieFile(file, repeatCount);
                    } else if (file.getPath().toLowerCase().endsWith("pag")) {
                        showPagFile(file, repeatCount);
                    } else if (file.getPath().toLowerCase().endsWith("mp4")) {
                        showMp4File(file, repeatCount);
                    }
                }
            }
        }
    }

    /**
     * Plays the wap resource from the file StaticResourceManager downloads it to.
     */
    public void loadWapResource(String url) {
        // With a repeat count of 0, the Lottie, SVGA and PAG players attach no play callbacks, so
        // only an MP4 resource reports start and end.
        showLocalResource(StoragePaths.getDownloadDir() + "/" + UriUtil.getFileNameFromPath(url), 0);
    }

    /**
     * Differs from showLocalResource in how it sizes content. Pictures and PAG files keep the
     * width of this view and take a height from their own aspect ratio, and pictures get rounded
     * corners.
     */
    public void showLocalImageOrAnim(String path, int repeatCount) {
        removeAllViews();
        if (path == null) {
            hide();
        } else {
            if (TextUtils.isEmpty(path)) {
                hide();
            } else {
                setVisibility(VISIBLE);
                if (path.toLowerCase().endsWith("png") || path.toLowerCase().endsWith("jpg") ||
                        path.toLowerCase().endsWith("gif") || path.toLowerCase().endsWith("jpeg")) {
                    removeAllViews();

                    // The file is decoded only to read its size; the picture shown is loaded again
                    // by ImageLoader2.
                    final Bitmap bitmap = BitmapFactory.decodeFile(path);
                    // A picture that is not there or cannot be decoded leaves the view empty, as a
                    // missing animation file does below.
                    if (bitmap == null) {
                        return;
                    }
                    // Needs the view to be measured, since its width sets the scale. For example,
                    // a 1080x1920 picture in a 540-wide view gives scale 2.0 and height 960; a
                    // measured height of 1000 is larger, so the picture fills the parent, while a
                    // height of 800 keeps 960.
                    float scale = (float) bitmap.getWidth() / getMeasuredWidth();
                    int height = (int) (bitmap.getHeight() / scale);

                    final ImageView staticImage = new ImageView(getContext());
                    staticImage.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                            getMeasuredHeight() > height ? LayoutParams.MATCH_PARENT : height));
                    staticImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader2.load(staticImage, path);

                    // A transparent, flat card with 16 dp corners clips the picture to rounded
                    // corners.
                    final CardView cardView = new CardView(getContext());
                    cardView.setLayoutParams(
                            new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    cardView.setCardBackgroundColor(AppUtils.getColor2(R.color.c_transparent));
                    cardView.setRadius(ScreenUtils.dpToPx(16.0F));
                    cardView.setMaxCardElevation(0.0F);
                    cardView.setElevation(0.0F);
                    cardView.addView(staticImage);
                    addView(cardView);
                } else {
                    File file = new File(path);
                    if (!file.exists()) {
                        return;
                    }
                    // 礼物资源文件
                    if (file.getPath().toLowerCase().endsWith("svga")) {
                        showSvgaFile(file, repeatCount);
                    } else if (file.getPath().toLowerCase().endsWith("json")) {
                        showLottieFile(file, repeatCount);
                    } else if (file.getPath().toLowerCase().endsWith("pag")) {
                        removeAllViews();
                        if (!file.exists()) {
                            return;
                        }
                        // Built here instead of through createPagView because that method adds the
                        // view to this frame directly, while applyPagFile must place it inside a
                        // wrapper sized to the file.
                        final PAGView pagView = new PAGView(getContext());
                        if (repeatCount <= 0) {
                            PagUtil.setupView(pagView, -1);
                        } else {
                            PagUtil.setupView(pagView, repeatCount);
                        }
                        if (repeatCount > 0) {
                            // 用于接收 PAG 动画的播放开始、播放结束的回调
                            pagView.addListener(new PAGView.PAGViewListener() {
                                @Override
                                public void onAnimationEnd(PAGView pagView) {
                                    if (animPlayListener != null) {
                                        animPlayListener.onPlayEnd();
                                    }
                                }

                                @Override
                                public void onAnimationStart(PAGView pagView) {
                                    if (animPlayListener != null) {
                                        animPlayListener.onPlayStart();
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
                            });
                        }

                        // Layout waits for the loaded file, because its dimensions set the wrapper
                        // height.
                        PagFileLoader.INSTANCE.load(path, pagFile -> applyPagFile(pagView, pagFile));
                    } else if (file.getPath().toLowerCase().endsWith("mp4")) {
                        showMp4File(file, repeatCount);
                    }
                }
            }
        }
    }

    /**
     * Fits the PAG content to this view's measured width and scales its height. For example, a
     * 750x1334 file in a 375-wide view gives scale 2.0 and a 667-high wrapper; the PAG view fills
     * that wrapper.
     */
    private Unit applyPagFile(PAGView pagView, PAGFile pagFile) {
        float scale = (float) pagFile.width() / getMeasuredWidth();
        int height = (int) (pagFile.height() / scale);
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        FrameLayout frameLayout = new FrameLayout(getContext());
        frameLayout.setLayoutParams(layoutParams);

        pagView.setLayoutParams(getMatchLayoutParams());
        frameLayout.addView(pagView);
        addView(frameLayout);
        PagUtil.playFile(pagView, pagFile);
        // Null stands in for Kotlin's Unit, which the loader's callback type expects.
        return null;
    }

    /**
     * Static and layout-free, so it can be handed to the loader without touching this view; its
     * body matches bindPagFile.
     */
    public static Unit bindPagFileQuiet(PAGView pagView, PAGFile pagFile) {
        PagUtil.playFile(pagView, pagFile);
        return null;
    }

    public static Unit bindPagFile(PAGView pagView, PAGFile pagFile) {
        PagUtil.playFile(pagView, pagFile);
        return null;
    }

    /**
     * Unlike showImageObject, no scale type or placeholder is set, and the URL is expanded to a
     * full image URL here.
     */
    public void showImageUrl(String url) {
        removeAllViews();
        final ImageView staticImage = new ImageView(getContext());
        staticImage.setLayoutParams(getMatchLayoutParams());
        ImageLoader2.loadImage(staticImage, ConfigUtils.toFullImageUrl(url));
        addView(staticImage);
    }

    public void showImage(Object imageUrlOrResId) {
        // -1122 is the marker that showImageObject reads as "use the default oval placeholder".
        showImageObject(imageUrlOrResId, -1122);
    }

    public void showImageObject(Object imageUrlOrResId, int placeholder) {
        removeAllViews();
        final ImageView staticImage = new ImageView(getContext());
        staticImage.setLayoutParams(getMatchLayoutParams());
        staticImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Any other value is used as the placeholder resource id as given.
        if (placeholder == -1122) {
            // 使用对应的默认占位图片
            ImageLoader2.loadImageWithPlaceholder(staticImage, imageUrlOrResId, R.mipmap.ic_pic_default_oval);
        } else {
            ImageLoader2.loadImageWithPlaceholder(staticImage, imageUrlOrResId, placeholder);
        }
        addView(staticImage);
    }

}
