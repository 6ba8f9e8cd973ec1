/*
 * Plays a full-screen PAG animation for a goods item, with a user's nickname written into its
 * first text layer, and reports the end through one callback. loadAndPlay looks up the goods and
 * uses the animation file already in the goods directory, or downloads it first. It then passes
 * the parsed file to playAnimation. Each early exit (unknown goods, download error, null file or
 * one with no images) calls onPlayFinished instead of playing, so a caller waiting on the callback
 * is released on every path. initView builds the PAGView once, and it is reused across plays until
 * release clears it.
 */
package com.branebex.kuoquan.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import app.gift.GoodsManager;

import app.util.DownloadManager;
import util.PagFileLoader;
import app.util.PagUtil;
import app.util.StoragePaths;
import app.util.UriUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;

import kotlin.Unit;

import org.libpag.PAGFile;
import org.libpag.PAGText;
import org.libpag.PAGView;

public class CarPlayView extends FrameLayout {

    public interface CarPlayCallback {
        void onPlayFinished();
    }

    /**
     * Every constructor creates this view in initView, and it fills this layout. Each play only
     * swaps its composition.
     */
    public PAGView pagView;

    /**
     * Holds a single listener, replaced by setCarPlayCallback. While it is null, the end of a play
     * and any failure go unreported.
     */
    public CarPlayCallback callback;

    public CarPlayView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public CarPlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CarPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CarPlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        pagView = new PAGView(context);
        PagUtil.setupView(pagView, 1);
        pagView.addListener(new PAGView.PAGViewListener() {
            @Override
            public void onAnimationStart(PAGView pagView) {
            }

            @Override
            public void onAnimationEnd(PAGView pagView) {
                // Fires when a play runs to its end, which is the same signal the early-exit paths
                // send.
                if (callback != null) callback.onPlayFinished();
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
        // Match-parent params make the animation cover the whole of this layout.
        LayoutParams params = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        pagView.setLayoutParams(params);

        addView(pagView);
    }

    public void setCarPlayCallback(CarPlayCallback callback) {
        this.callback = callback;
    }

    public final void playAnimation(PAGFile pagFile, UserInfo userInfo) {
        // A file with no image layers counts as nothing to play, so the callback is told at once
        // that the play is finished.
        if (pagFile == null || pagView == null || pagFile.numImages() <= 0) {
            if (callback != null) callback.onPlayFinished();
            return;
        }
        // 使用 get textasset 接口获取 textData，替换文本
        PAGText textData = pagFile.getTextData(0);
        if (textData != null) {
            // A nickname N becomes "N 进入了房间", and replaceText writes the edited text back into
            // layer 0 of the file.
            textData.text = userInfo.getNickName() + " 进入了房间";
            pagFile.replaceText(0, textData);
        }
        pagView.setComposition(pagFile);
        // The progress reset makes a reused view start from the first frame rather than where the
        // last play stopped.
        pagView.setProgress(0);
        pagView.play();
    }

    /**
     * The result arrives only through the callback, and after a file load or download it may come
     * later than this call returns.
     */
    public void loadAndPlay(int goodsId, UserInfo userInfo) {
        GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(12, goodsId);
        if (goodsItemBean == null) {
            if (callback != null) callback.onPlayFinished();
            return;
        }
        // The local path is the goods directory plus the file-name part of the resource path, so
        // the same resource always maps to the same local file.
        File animationFile = new File(StoragePaths.getGoodsDir() + "/" +
                UriUtil.getFileNameFromPath(goodsItemBean.goodsResourceAnimation));
        if (animationFile.exists()) {
            PagFileLoader.INSTANCE.load(animationFile.getAbsolutePath(), pagFile -> onFileLoaded(userInfo, pagFile));
        } else {
            // When the file is missing, the resource is downloaded and then loaded from the
            // returned file, and a download error ends the play through the callback.
            DownloadManager.getInstance().downloadResolved(goodsItemBean.goodsResourceAnimation, new DownloadManager.DownloadCallback() {
                @Override
                public void onComplete(File file, String fileName) {
                    PagFileLoader.INSTANCE.load(file.getAbsolutePath(), pagFile -> onFileReady(userInfo, pagFile));
                }

                @Override
                public void onError(Throwable e) {
                    if (callback != null) callback.onPlayFinished();
                }
            });
        }
    }

    /**
     * Both this method and onFileLoaded forward to playAnimation and return null as the Unit
     * result the loader's lambda expects.
     */
    private Unit onFileReady(UserInfo userInfo, PAGFile pagFile) {
        playAnimation(pagFile, userInfo);
        return null;
    }

    private Unit onFileLoaded(UserInfo userInfo, PAGFile pagFile) {
        playAnimation(pagFile, userInfo);
        return null;
    }

    /**
     * 释放资源
     */
    public void release() {
        // The composition is detached first, then the cache is freed and the view flushed. pagView
        // itself is kept, so a later play can set a new composition.
        pagView.setComposition(null);
        pagView.freeCache();
        pagView.flush();
    }
}
