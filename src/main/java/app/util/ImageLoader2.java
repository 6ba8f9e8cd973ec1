/*
 * Static image helpers built on Glide. They measure and shrink picture files, build a nine-patch
 * chunk that stretches around the bitmap's centre, and show images in an ImageView, mostly by
 * passing to GlideLoader with the application context or a given context. On the compression path,
 * compressIfLarge hands large non-GIF files to compressImageToFile on an IO thread. That method
 * uses decodeSampledBitmap to cut resolution and getCompressStep to lower JPEG quality in steps.
 * CircleTransform is a Glide transformation that crops to a circle with an optional border, and
 * the cache-size methods add up the files under the parent of Glide's photo cache directory.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextUtils;
import android.widget.ImageView;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.application.App;
import com.branebex.kuoquan.base.request.exception.ApiException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

import com.bumptech.glide.Glide;
import glide.GlideLoader;
import observer.ResultObserver;
import io.reactivex.ObservableEmitter;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoader2 {
    // 默认的占位图资源
    public static final int PLACEHOLDER = R.mipmap.ic_pic_default_oval;

    /**
     * Most loaders below use this application-wide context instead of a caller's context.
     */
    public static Context getAppContext() {
        return App.appContext;
    }

    /**
     * Returns the total byte length under dir, recursing into subdirectories. A null argument or a
     * non-directory gives 0.
     */
    public static long getDirSize(File dir) {
        if (dir == null) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                // A subdirectory's own length() is counted as well as its contents.
                dirSize += file.length();
                dirSize += getDirSize(file); // 递归调用继续统计
            }
        }
        return dirSize;
    }

    /**
     * 生成以图片中心为拉伸区域的NinePatch chunk
     */
    public static byte[] buildNinePatchChunk(Bitmap bitmap) {
        // Each div pair spans the two pixels around the middle; for a width of 100 the x divs are
        // 49 and 51.
        int[] xDivs = {bitmap.getWidth() / 2 - 1, bitmap.getWidth() / 2 + 1};
        int[] yDivs = {bitmap.getHeight() / 2 - 1, bitmap.getHeight() / 2 + 1};
        // 84 bytes is filled exactly: 4 header bytes, 7 zero ints (28), 4 div ints (16) and 9 ints
        // of 1 (36), all in the device's native byte order.
        ByteBuffer buffer = ByteBuffer.allocate(84).order(ByteOrder.nativeOrder());
        buffer.put((byte) 1);
        buffer.put((byte) 2);
        buffer.put((byte) 2);
        buffer.put((byte) 9);
        for (int i = 0; i < 7; i++) {
            buffer.putInt(0);
        }
        buffer.putInt(xDivs[0]);
        buffer.putInt(xDivs[1]);
        buffer.putInt(yDivs[0]);
        buffer.putInt(yDivs[1]);
        for (int i = 0; i < 9; i++) {
            buffer.putInt(1);
        }
        return buffer.array();
    }

    /**
     * 非gif且大于512KB的图片压缩后回调，否则直接回调原文件
     */
    public static void compressIfLarge(File targetFile, final ResultObserver<File> observer) {
        BitmapFactory.Options bitmapOpts = new BitmapFactory.Options();
        /**
         * 最关键在此，把options.inJustDecodeBounds = true;
         * 这里再decodeFile()，返回的bitmap为空，但此时调用options.outHeight时，已经包含了图片的高了
         */
        bitmapOpts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(targetFile.getAbsolutePath(), bitmapOpts);

        // outMimeType stays null when the file cannot be decoded, so such a file falls through to
        // the size check.
        String outMimeType = bitmapOpts.outMimeType;
        if (outMimeType != null && outMimeType.contains("gif")) {
            observer.onSuccess(targetFile);
            return;
        }

        // The limit is 524288 bytes; a file of exactly that size is passed back unchanged and
        // synchronously.
        if (targetFile.length() > 512L * 1024) {
            // 压缩
            ObservableUtils.subscribeOnIo(new ResultObserver<File>() {
                @Override
                public void onSuccess(File file) {
                    observer.onSuccess(file);
                }

                @Override
                public void onApiError(ApiException ex) {
                    observer.onError(new Exception("图片压缩失败"));
                }
            }, (ObservableEmitter<File> emitter) -> {
                // The output name is the current millisecond timestamp, so two calls in the same
                // millisecond would write to the same path.
                String outputFileName = StoragePaths.getPicturesDir() + System.currentTimeMillis() + ".png";
                if (compressImageToFile(targetFile.getPath(), 1024, outputFileName)) {
                    emitter.onNext(new File(outputFileName));
                } else {
                    // If compression fails, the observer still gets the original file, not an
                    // error.
                    emitter.onNext(targetFile);
                }
            });
        } else {
            observer.onSuccess(targetFile);
        }
    }

    /**
     * 压缩图片方法，控制图片质量和分辨率
     *
     * @param outputFileName 存放压缩后图片的路径
     */
    public static boolean compressImageToFile(String filePath, long targetSize, String outputFileName) {

        // 依据图片的大小设置sampleSize，从而改变分辨率，超过targetSize像素就把分辨率压缩下去
        // 1. 第一次采样,规定图片大小
        Bitmap bitMap = decodeSampledBitmap(filePath, (int) targetSize, (int) targetSize);
        // Null means the file could not be decoded; false is returned and no output file is
        // written.
        if (bitMap == null) {
            return false;
        }
        // The bitmap is first encoded at quality 90; the loop below then lowers it.
        int quality = 90;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.JPEG, quality, os);

        // 2. 循环内采样,规定图片质量
        // 算出图片的大小的像素，像素越大，表示图片越大
        int maxBytes = bitMap.getWidth() * bitMap.getHeight() / 3;
        // 如果大于maxBytes，就继续压缩图片
        while (os.toByteArray().length > maxBytes && quality > 0) {
            // The step depends on the current size in KB. An 800 KB result gives a step of 40, so
            // quality 90 becomes 50 on the next pass.
            int stepCount = getCompressStep(os.toByteArray().length / 1024);
            os.reset();
            quality -= stepCount;
            // Clamping to 0 makes the loop end at the lowest quality even if the output is still
            // over maxBytes.
            if (quality < 0) {
                quality = 0;
            }
            bitMap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        // The last encoded bytes are written to outputFileName. On any write error the bitmap is
        // recycled and false is returned.
        try {
            FileOutputStream fos = new FileOutputStream(new File(outputFileName));
            try {
                fos.write(os.toByteArray());
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            bitMap.recycle();
            return false;
        }
        // The bitmap is recycled on both paths, so it cannot be used after this method returns.
        bitMap.recycle();
        return true;
    }

    /**
     * Returns JPEG bytes no larger than maxSizeKb KB, unless quality reaches 0 first. A null
     * bitmap gives null, and the caller keeps the bitmap, which is not recycled here.
     */
    public static byte[] compressBitmapToBytes(Bitmap bitMap, long maxSizeKb) {
        if (bitMap == null) {
            return null;
        }
        int quality = 100;
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        // For maxSizeKb 200 and a first result of 900 KB, the step is 40 and the quality drops
        // from 100 to 60.
        while (os.toByteArray().length > 1024 * maxSizeKb && quality > 0) {
            int stepCount = getCompressStep(os.toByteArray().length / 1024);
            os.reset();
            quality -= stepCount;
            if (quality < 0) {
                quality = 0;
            }
            bitMap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        }
        return os.toByteArray();
    }

    /**
     * Decodes the file with an integer sample size, so its longer side comes out near the given
     * bound. A square image is checked against height.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int w = options.outWidth;
        int h = options.outHeight;
        int sampleSize = 0;
        // A 4000x3000 image with width 1024 gives 4000 / 1024 = 3.
        if (w > h && w > width) {
            sampleSize = w / width;
        } else if (w <= h && h > height) {
            sampleSize = h / height;
        }
        // A size of 0 (no downscale needed, or the bounds decode failed) becomes 1, meaning full
        // resolution.
        if (sampleSize < 1) {
            sampleSize = 1;
        }
        options.inSampleSize = sampleSize;
        // 重新读入图片，注意这次要把options.inJustDecodeBounds 设为 false
        options.inJustDecodeBounds = false;

        // This returns null when the file is not a decodable image.
        Bitmap bitMap = BitmapFactory.decodeFile(filePath, options);
        return bitMap;
    }

    /**
     * Maps a size in KB to a quality decrement: above 1000 gives 60, above 750 gives 40, above 500
     * gives 20, and anything else gives 10.
     */
    public static int getCompressStep(int size) {

        int stepCount = 10;
        if (size > 1000) {
            stepCount = 60;
        } else if (size > 750) {
            stepCount = 40;
        } else if (size > 500) {
            stepCount = 20;
        }
        return stepCount;

    }

    /**
     * True for both null and the empty string.
     */
    public static boolean isEmpty(String string) {
        return TextUtils.isEmpty(string);
    }

    /**
     * 加载图片资源
     *
     * @param view 要加载的展示图片的controls
     */
    public static void loadImage(ImageView view, Object obj) {
        // Passes 0 as the default resource.
        GlideLoader.load(getAppContext(), view, obj, 0);
    }

    public static void loadImage(ImageView view, Object obj, int defaultRes) {
        loadImageWithPlaceholder(view, obj, defaultRes);
    }

    public static void load(ImageView view, Object obj) {
        loadImage(view, obj);
    }

    public static void load(ImageView view, Object obj, int defaultRes) {
        loadImageWithPlaceholder(view, obj, defaultRes);
    }

    public static void load(Context ctx, ImageView view, Object obj, int defaultRes) {
        loadImageWithContext(ctx, view, obj, defaultRes);
    }

    /** As load, and the listener hears when the image is ready or has failed. */
    public static void load(Context ctx, ImageView view, Object obj, int defaultRes,
                            com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> listener) {
        // The same defaultRes serves as both placeholder and error drawable, and the listener is
        // attached directly to the Glide request.
        Glide.with(ctx).load(obj).placeholder(defaultRes).error(defaultRes).listener(listener).into(view);
    }

    /** A picture picked for sending, shown before it is sent. */
    public static void loadPreview(ImageView view, String url, int defaultRes) {
        load(view, url, defaultRes);
    }


    public static void preloadImage(Context ctx, String url, GlideLoader.ImageLoadCallback cb) {
        // A null context or an empty url returns silently, without invoking cb.
        if (ctx == null || isEmpty(url)) return;

        GlideLoader.preload(ctx, url, cb);
    }


    public static void loadImageWithContext(Context ctx, ImageView view, Object obj, int defaultRes) {
        GlideLoader.loadWithDefault(ctx, view, obj, defaultRes);
    }

    /**
     * 加载图片
     */

    public static void loadWithScaleType(ImageView view, String url, ImageView.ScaleType scaleType) {
        GlideLoader.loadWithScaleType(getAppContext(), view, url, PLACEHOLDER, scaleType);
    }

    public static void loadCircle(ImageView view, Object path) {
        GlideLoader.loadWithTransform(getAppContext(), view, path, new CircleCrop());
    }

    /** Circle-cropped; defaultRes shows while loading and when the load fails. */
    public static void loadCircle(ImageView view, Object path, int defaultRes) {
        // Unlike the two-argument overload, this one sets the placeholder and error drawables
        // itself on a direct Glide request.
        Glide.with(getAppContext()).load(path).placeholder(defaultRes).error(defaultRes)
                .transform(new CircleCrop()).into(view);
    }

    /**
     * Plays the GIF once. The callback hears onAnimDone when the last frame has shown, or onCancel
     * when the load fails or is cleared before it played.
     */
    public static void loadGifWithCallback(ImageView view, String url, final app.image.GifLoader.Callback callback) {
        Glide.with(getAppContext()).asGif().load(url).into(new com.bumptech.glide.request.target.ImageViewTarget<com.bumptech.glide.load.resource.gif.GifDrawable>(view) {
            @Override
            protected void setResource(com.bumptech.glide.load.resource.gif.GifDrawable resource) {
                view.setImageDrawable(resource);
            }

            @Override
            public void onResourceReady(@androidx.annotation.NonNull com.bumptech.glide.load.resource.gif.GifDrawable resource,
                    com.bumptech.glide.request.transition.Transition<? super com.bumptech.glide.load.resource.gif.GifDrawable> transition) {
                // The superclass shows the drawable through setResource before the loop count is
                // set and playback starts.
                super.onResourceReady(resource, transition);
                // A loop count of 1 makes onAnimationEnd fire after a single pass.
                resource.setLoopCount(1);
                resource.registerAnimationCallback(new androidx.vectordrawable.graphics.drawable.Animatable2Compat.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(android.graphics.drawable.Drawable drawable) {
                        callback.onAnimDone();
                    }
                });
                resource.start();
            }

            @Override
            public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // Here onCancel is invoked only from the load-failed path.
                callback.onCancel();
            }
        });
    }


    public static void loadImageNoPlaceholder(ImageView view, Object obj) {
        GlideLoader.loadSimple(getAppContext(), view, obj);
    }

    public static void loadImageWithPlaceholder(ImageView view, Object obj, int defaultRes) {
        GlideLoader.loadWithDefault(getAppContext(), view, obj, defaultRes);
    }


    public static void loadImageWithResourceCtx(Context ctx, ImageView view, Object obj, int defaultRes) {
        GlideLoader.loadWithPlaceholder(ctx, view, obj, defaultRes);
    }

    public static void loadStringWithContext(Context ctx, ImageView view, String url, int defaultRes) {
        GlideLoader.loadWithPlaceholder(ctx, view, url, defaultRes);
    }

    public static void loadAsset(ImageView view, String relativePath) {
        GlideLoader.loadWithPlaceholder(getAppContext(), view, "file:///android_asset/" + relativePath, 0);
    }

    public static void loadResource(ImageView view, int resId, int defaultRes) {
        GlideLoader.loadWithPlaceholder(getAppContext(), view, resId, defaultRes);
    }

    public static void loadFile(ImageView view, File file) {
        GlideLoader.loadWithPlaceholder(getAppContext(), view, file, 0);
    }

    public static void loadImageWithDefaultCtx(Context ctx, ImageView view, Object obj) {
        // Always uses the oval default picture, whatever the caller passes.
        GlideLoader.loadWithPlaceholder(ctx, view, obj, R.mipmap.ic_pic_default_oval);
    }

    public static void loadImageWithResource(ImageView view, Object obj, int resId) {
        GlideLoader.loadWithPlaceholder(getAppContext(), view, obj, resId);
    }

    public static void loadStringWithPlaceholder(ImageView view, String url, int defaultRes) {
        GlideLoader.loadWithPlaceholder(getAppContext(), view, url, defaultRes);
    }
    public static void loadImageWithDefault(ImageView view, Object obj) {
        GlideLoader.loadWithPlaceholder(getAppContext(), view, obj, R.mipmap.ic_pic_default_oval);
    }

    /**
     * 圆角图片加载
     *
     * @param imageView   目标 ImageView
     * @param path        图片地址
     * @param radius      圆角大小
     * @param placeHolder 占位图
     */
    public static void loadTransformed(Context context, ImageView imageView, String path, int radius, int placeHolder) {
        // Corners are rounded by radius with zero margin, and both source and transformed results
        // go to the disk cache.
        Glide.with(context).load(path).placeholder(placeHolder).diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCornersTransformation(radius, 0))
                .into(imageView);
    }


    /**
     * 图片加载（回调）
     *
     * @param view 目标 ImageView
     * @param url  图片地址
     * @param cb   加载回调
     */
    public static void loadWithCallback(ImageView view, Object url, GlideLoader.LoadListener cb) {
        GlideLoader.loadWithListener(getAppContext(), view, url, cb);
    }

    /**
     * 圆形图片掩膜
     */
    public static class CircleTransform extends BitmapTransformation {
        /**
         * Both border fields stay unset (null and 0) after the no-argument constructor, so no
         * border is drawn.
         */
        public Paint borderPaint;
        public float borderWidth;

        public CircleTransform(float borderWidth, int borderColor) {
            // borderWidth is converted by the system display density; 2 at density 3 gives 6
            // pixels.
            this.borderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidth;
            borderPaint = new Paint();
            borderPaint.setDither(true);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(borderColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(this.borderWidth);
        }

        public CircleTransform() {

        }

        /**
         * 内部真正画图片的方法
         */
        public final Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null) {
                return null;
            }
            // The square side is the shorter edge minus half the border. For 300x200 with a
            // 6-pixel border, the side is 197, x is 51 and y is 1.
            int size = (int) (Math.min(source.getWidth(), source.getHeight()) - (borderWidth / 2));

            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;

            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);

            // A pooled bitmap of the right size is reused when available; otherwise a new one is
            // allocated.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            if (borderPaint != null) {
                // The border circle is inset by half its stroke so the whole stroke stays inside
                // the bitmap.
                canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
            }
            return result;
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // outWidth and outHeight are ignored; the output size depends only on the source and
            // the border.
            return circleCrop(pool, toTransform);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }


    }

    /**
     * Saturation 0 makes the image grey; passing false removes any color filter on the view,
     * including one set elsewhere.
     */
    public static  void setGrayscale(ImageView imageView, boolean grayscale) {

        if (grayscale) {

            ColorMatrix colorMatrix = new ColorMatrix();

            colorMatrix.setSaturation(0);

            ColorMatrixColorFilter colorMatrixColorFilter = new ColorMatrixColorFilter(colorMatrix);

            imageView.setColorFilter(colorMatrixColorFilter);

        } else

            imageView.setColorFilter(null);

    }

    /**
     * Measures the parent of Glide's photo cache directory, so every file in that parent is
     * counted.
     */
    public static long getCacheSize() {
        File fileCacheDir = Glide.getPhotoCacheDir(getAppContext());
        if (fileCacheDir == null) {
            return 0;
        }

        long cacheSize = getDirSize(fileCacheDir.getParentFile());

        return cacheSize;
    }

    /**
     * Formats the same total. Below 1024 it shows bytes as a double, for example 512.0B. Each
     * larger unit divides the previous rounded value by 1024, so 1572864 bytes give 1536.0KB and
     * then 1.5M.
     */
    public static String getCacheSizeText() {
        File fileCacheDir = Glide.getPhotoCacheDir(getAppContext());
        if (fileCacheDir == null) {
            // A missing cache directory gives 0KB, while an empty one gives 0.0B.
            return "0KB";
        }

        double cacheSize = getDirSize(fileCacheDir.getParentFile());

        if (cacheSize < 1024.0) {
            return cacheSize + "B";
        }

        double cacheSizeKb = NumberFormatUtils.roundHalfUp(cacheSize / 1024, 2);
        if (cacheSizeKb < 1024.0) {
            return cacheSizeKb + "KB";
        }
        double cacheSizeM = NumberFormatUtils.roundHalfUp(cacheSizeKb / 1024, 2);
        if (cacheSizeM < 1024.0) {
            return cacheSizeM + "M";
        }
        double cacheSizeG = NumberFormatUtils.roundHalfUp(cacheSizeM / 1024, 2);
        return cacheSizeG + "G";
    }

    /** Loads the picture as a bitmap; the callback gets it, or onFailed when it cannot be loaded. */
    public static void loadBitmap(Context ctx, String url, app.image.ImageLoadHelper.ImageLoadCallback cb) {
        // A null context or empty url reports onFailed at once; cb may be null throughout.
        if (ctx == null || isEmpty(url)) {
            if (cb != null) cb.onFailed();
            return;
        }
        Glide.with(ctx).asBitmap().load(url).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                if (cb != null) cb.onLoaded(resource);
            }

            @Override
            public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                if (cb != null) cb.onFailed();
            }

            @Override
            public void onLoadCleared(android.graphics.drawable.Drawable placeholder) {
            }
        });
    }
}
