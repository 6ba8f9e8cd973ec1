package app.util;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import org.libpag.PAGFile;
import org.libpag.PAGImage;
import org.libpag.PAGView;

import java.io.File;

import io.reactivex.Observer;

/**
 * PAG 动画的加载与播放：本地文件、assets、网络地址
 */
public class PagUtil {

    /**
     * repeatCount: how often to play, 1 for once; 0 or less (Color.WHITE is -1) loops forever.
     */
    public static void setupView(PAGView pagView, int repeatCount) {
        if (pagView == null) {
            return;
        }
        pagView.setRepeatCount(Math.max(repeatCount, 0));
    }

    /** Stops the animation and drops its file. */
    public static void resetView(PAGView pagView) {
        if (pagView == null) {
            return;
        }
        pagView.stop();
        pagView.setComposition(null);
        pagView.freeCache();
    }

    public static void playFile(PAGView pagView, PAGFile pagFile) {
        if (pagView == null || pagFile == null) {
            return;
        }
        pagView.setComposition(pagFile);
        pagView.setProgress(0);
        pagView.play();
    }

    public static void playFromPath(PAGView pagView, String path) {
        if (pagView == null || TextUtils.isEmpty(path)) {
            return;
        }
        playFile(pagView, PAGFile.Load(path));
    }

    public static void playFromAssets(PAGView pagView, String assetPath) {
        if (pagView == null || TextUtils.isEmpty(assetPath)) {
            return;
        }
        playFile(pagView, PAGFile.Load(pagView.getContext().getAssets(), assetPath));
    }

    public static void playAsset(PAGView pagView, String assetPath) {
        playFromAssets(pagView, assetPath);
    }

    /** Downloads the file (DownloadManager keeps finished files) and plays it. */
    public static void playFromUrl(PAGView pagView, String url) {
        if (pagView == null || TextUtils.isEmpty(url)) {
            return;
        }
        DownloadManager.getInstance().downloadWithCallback(url, new DownloadManager.DownloadCallback() {
            @Override
            public void onError(Throwable realCause) {
                Logger.logException(realCause);
            }

            @Override
            public void onComplete(File file, String filename) {
                playFromPath(pagView, file.getPath());
            }
        });
    }

    public static void playUrl(PAGView pagView, String url) {
        playFromUrl(pagView, url);
    }

    /**
     * Downloads the animation and the two pictures, puts the pictures into the animation's first
     * two replaceable images, and plays it. The observer gets the file on success, or the error.
     */
    public static void loadAndPlayPag(PAGView pagView, String pagUrl, String firstImageUrl,
                                      String secondImageUrl, Observer<Object> observer) {
        download(pagUrl, observer, pagFile ->
                download(firstImageUrl, observer, first ->
                        download(secondImageUrl, observer, second -> {
                            PAGFile file = pagFile == null ? null : PAGFile.Load(pagFile.getPath());
                            if (file == null) {
                                observer.onError(new IllegalStateException("PAG文件无法读取：" + pagUrl));
                                return;
                            }
                            File[] images = {first, second};
                            for (int i = 0; i < images.length && i < file.numImages(); i++) {
                                if (images[i] != null) {
                                    file.replaceImage(i, PAGImage.FromBitmap(BitmapFactory.decodeFile(images[i].getPath())));
                                }
                            }
                            playFile(pagView, file);
                            observer.onNext(file);
                            observer.onComplete();
                        })));
    }

    private interface FileStep {
        void run(File file);
    }

    /** An empty url passes null on; a failed download ends the chain at observer.onError. */
    private static void download(String url, Observer<Object> observer, FileStep next) {
        if (TextUtils.isEmpty(url)) {
            next.run(null);
            return;
        }
        DownloadManager.getInstance().downloadWithCallback(url, new DownloadManager.DownloadCallback() {
            @Override
            public void onError(Throwable realCause) {
                observer.onError(realCause);
            }

            @Override
            public void onComplete(File file, String filename) {
                next.run(file);
            }
        });
    }
}
