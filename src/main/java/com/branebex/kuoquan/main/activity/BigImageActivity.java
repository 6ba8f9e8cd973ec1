/*
 * Shows one image full screen, zooming it in from the on-screen bounds of the view that was tapped
 * and shrinking it back on exit. The static starters put that view's global visible rect and
 * either a drawable id or a full image URL into the intent, and initViews picks the URL first,
 * then the id, and otherwise closes at once. Once the image has loaded, the start rect and a start
 * matrix are computed and stored in originRect and imageMatrix, and finish animates back to them.
 * A long press offers a save entry that copies the URL's image into the gallery on an io thread
 * and reports the result by toast.
 */
package com.branebex.kuoquan.main.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.common.views.BigImageView;

import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;

import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.CropRequest;
import app.util.DownloadManager;
import app.util.FileUtils;
import app.util.ScreenUtils;
import app.util.ToastHelper;

import app.binding.ActivityPicViewBinding;

import app.config2.ConfigUtils;

import androidx.annotation.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

import app.util.ImageLoader2;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Consumer;
import com.bumptech.glide.load.DataSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * description ：大图预览界面
 */
public class BigImageActivity extends BaseActivity<ActivityPicViewBinding> {
    /**
     * Intent keys: the start rect goes in as a Rect and is read back with getParcelableExtra; the
     * resource is an int where 0 means none.
     */
    public static final String EXTRA_RECT = "DATA_RECT";
    public static final String EXTRA_IMAGE_RESOURCE = "DATA_IMAGE_RESOURCE";
    public static final String EXTRA_IMAGE_URL = "DATA_IMAGE_URL";
    /**
     * Used in milliseconds by ObjectAnimator.setDuration, and passed with the same value to the
     * picView rect and matrix animations.
     */
    public static final long ANIMATION_DURATION = 300;

    /**
     * Holds the entry fade and later the exit fade; finish checks it to ignore calls while a fade
     * is still running.
     */
    public ObjectAnimator alphaAnimator;

    public int imageResource;
    public String imageUrl;
    public String imagePath;
    /**
     * Both stay null until onResourceReady runs; finish animates back to whatever they hold.
     */
    public RectF originRect;
    public Matrix imageMatrix;

    /**
     * The rect is the view's visible part in screen coordinates, and the entry animation starts
     * from it.
     */
    public static void startFromResource(Context context, View view, int imageRes) {
        Intent intent = new Intent(context, BigImageActivity.class);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        intent.putExtra(EXTRA_RECT, rect);
        intent.putExtra(EXTRA_IMAGE_RESOURCE, imageRes);
        context.startActivity(intent);
    }

    /**
     * The URL is expanded by ConfigUtils before it is stored, so initViews and the save path
     * receive the full form.
     */
    public static void startFromUrl(Context context, View view, String imageUrl) {
        Intent intent = new Intent(context, BigImageActivity.class);
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        intent.putExtra(EXTRA_RECT, rect);
        intent.putExtra(EXTRA_IMAGE_URL, ConfigUtils.toFullImageUrl(imageUrl));
        context.startActivity(intent);
    }


    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public ActivityPicViewBinding createBinding() {
        return ActivityPicViewBinding.inflate(getLayoutInflater());
    }

    /**
     * A non-empty URL wins over a resource id; with neither one set, the activity finishes without
     * loading anything.
     */
    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        imageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        imageResource = getIntent().getIntExtra(EXTRA_IMAGE_RESOURCE, 0);
        if (!TextUtils.isEmpty(imageUrl)) {
            loadImage(imageUrl);
        } else {
            if (imageResource != 0) {
                loadImage(imageResource);
            } else {
                finish();
            }
        }
    }

    /**
     * Takes a URL string or a resource id and hands it to ImageLoader2 unchanged; it also runs
     * again with the default mipmap after a failed load.
     */
    private void loadImage(Object image) {
        Rect rect = getIntent().getParcelableExtra(EXTRA_RECT);
        final ViewGroup.LayoutParams viewGroupLp = binding.loadingLayout.getLayoutParams();
        // The loading layout is sized and placed over the start rect, so it covers the thumbnail's
        // position until the image is ready.
        viewGroupLp.width = Math.abs(rect.right - rect.left);
        viewGroupLp.height = Math.abs(rect.bottom - rect.top);
        binding.loadingLayout.setLayoutParams(viewGroupLp);
        binding.loadingLayout.setX(rect.left);
        binding.loadingLayout.setY(rect.top);

        ImageLoader2.load(this, binding.picView, image, 0, new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                float width = resource.getIntrinsicWidth();
                float height = resource.getIntrinsicHeight();
                float ratio = height / width;
                float realHeight = ScreenUtils.getRealScreenHeight();
                float realWidth = ScreenUtils.getRealScreenWidth();
                float realRatio = realHeight / realWidth;
                // Stretch the source rect so its aspect ratio follows the image as shown full screen
                if (ratio > realRatio) {
                    // Image taller than the screen: it fills the screen height, so the rect is
                    // widened. For a 1080x1920 screen, a 500x1000 image and a 200 px tall rect,
                    // percent is about 0.104, the side bars are (1080-960)/2=60, and margin is
                    // about 6.25 px on each side, truncated on assignment because Rect holds ints.
                    float percent = Math.abs(rect.bottom - rect.top) / realHeight;
                    float margin = (realWidth - realHeight / height * width) / 2 * percent;
                    rect.left -= margin;
                    rect.right += margin;
                } else if (ratio < realRatio) {
                    // Image wider than the screen: the same idea scaled by the rect's width share,
                    // with bars above and below. When the two ratios are equal, neither branch
                    // runs and the rect stays as it is.
                    float percent = Math.abs(rect.right - rect.left) / realWidth;
                    float margin = (realHeight - ratio * realWidth) / 2 * percent;
                    rect.top -= margin;
                    rect.bottom += margin;
                }

                originRect = new RectF(rect);
                // The background fades in over the same duration as the zoom.
                alphaAnimator = ObjectAnimator.ofFloat(binding.background, "alpha", 0, 1);
                alphaAnimator.setDuration(ANIMATION_DURATION);
                alphaAnimator.start();
                RectF endRect = new RectF(0, 0, binding.picView.getWidth(), binding.picView.getHeight());
                // Each pair of calls first sets the start state with duration 0 and then animates
                // to the full view size.
                binding.picView.animateToRect(originRect, 0);
                binding.picView.animateToRect(endRect, ANIMATION_DURATION);
                RectF srcRect = new RectF();
                RectF dstRect = new RectF();
                // Both rects go through CENTER_CROP scaling at factor 1. computeMatrix fills
                // imageMatrix from them, and the zoom then animates from that matrix to the
                // identity matrix.
                BigImageView.ViewTransforms.scaleRect(new RectF(rect), 1f, 1f, ImageView.ScaleType.CENTER_CROP, srcRect);
                BigImageView.ViewTransforms.scaleRect(new RectF(0, 0, binding.picView.getWidth(), binding.picView.getHeight()), 1f, 1f, ImageView.ScaleType.CENTER_CROP, dstRect);
                imageMatrix = new Matrix();
                BigImageView.ViewTransforms.computeMatrix(dstRect, srcRect, imageMatrix);
                binding.picView.animateToMatrix(imageMatrix, 0);
                binding.picView.animateToMatrix(new Matrix(), ANIMATION_DURATION);
                binding.loadingLayout.setVisibility(View.GONE);
                // Returning false lets Glide still deliver the drawable to picView.
                return false;
            }


            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Posting moves the retry out of the Glide callback; the retry loads the bundled
                // default image through the same path.
                binding.loadingLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        loadImage(R.mipmap.ic_default_main);
                    }
                });
                return false;
            }
        });

        // A tap anywhere on the image starts the animated finish.
        ClickUtils.setOnClick(binding.picView, new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                finish();
            }
        });

        // Passes imageUrl, which is null when the image came from a resource id, so saveImage then
        // shows only the data error toast.
        binding.picView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSaveDialog(imageUrl);
                return false;
            }
        });
    }

    /**
     * Stores the path in imagePath, which saveImage reads later, and shows a one-entry list whose
     * only choice is save.
     */
    private void showSaveDialog(String path) {
        imagePath = path;
        final List<ListDialog.ListItem> list = new ArrayList<>();
        list.add(new ListDialog.ListItem(AppUtils.getStringRes(R.string.save), 111L));

        new ListDialog(this, AppUtils.getStringRes(R.string.cancel), list, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(ListDialog.ListItem item, int pos) {
                // Asks for write-storage permission; the callback's onCancel is the path that goes
                // on to saveImage, and onError does nothing.
                CropRequest.CropRequestBuilder.create(BigImageActivity.this)
                        .setMimeTypes(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .build()
                        .request(new CropRequest.PermissionCallback() {
                            @Override
                            public void onCancel() {
                                saveImage();
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });

            }

            @Override
            public void onCancel() {

            }
        }).show();
    }

    private void saveImage() {
        if (TextUtils.isEmpty(imagePath)) {
            ToastHelper.showShortResource(R.string.data_error);
            return;
        }
        // The loading dialog is dismissed in both subscriber consumers, whether the save succeeds
        // or fails.
        LoadingDialog.getInstance(this).show();
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                final String url = ConfigUtils.toFullImageUrl(imagePath);
                if (!TextUtils.isEmpty(url)) {
                    // Paths starting with http are downloaded first and the downloaded file is
                    // saved; any other value is treated as a local file path.
                    if (url.startsWith("http")) {
                        DownloadManager.getInstance().downloadWithCallback(url, new DownloadManager.DownloadCallback() {
                            @Override
                            public void onComplete(File file, String fileName) {
                                boolean isSuccess = FileUtils.saveFileToGallery(file, fileName);
                                emitter.onNext(isSuccess);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The error consumer shows the save failed toast for any error,
                                // whatever it contains.
                                emitter.onError(null);
                            }
                        });
                    } else {
                        File file = new File(url);
                        boolean isSuccess = FileUtils.saveFileToGallery(file, file.getName());
                        emitter.onNext(isSuccess);
                    }
                } else {
                    emitter.onError(null);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<Boolean>() {
                    // Runs on the main thread because of observeOn; the emitted flag picks the
                    // success or failure toast.
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        LoadingDialog.getInstance(BigImageActivity.this).dismiss();
                        if (aBoolean) {
                            ToastHelper.showShortResource(R.string.text_save_success);
                        } else {
                            ToastHelper.showShortResource(R.string.text_save_failed);
                        }
                    }
                }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoadingDialog.getInstance(BigImageActivity.this).dismiss();
                        ToastHelper.showShortResource(R.string.text_save_failed);
                    }
                }
        );
    }

    @Override
    public void finish() {
        // Back presses or taps during either fade return here without doing anything, so the exit
        // animation starts at most once at a time.
        if (alphaAnimator != null && alphaAnimator.isRunning()) {
            return;
        }
        // Fades from the current alpha rather than from 1, so leaving during a partial fade does
        // not jump.
        alphaAnimator = ObjectAnimator.ofFloat(binding.background, "alpha", binding.background.getAlpha(), 0);
        alphaAnimator.setDuration(ANIMATION_DURATION);

        alphaAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The real finish waits until the fade ends, and the zero transition arguments
                // turn off the system animation so only this one shows.
                BigImageActivity.super.finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        alphaAnimator.start();
        // Goes back along the same path as the entry, using the rect and matrix stored when the
        // image loaded.
        binding.picView.animateToRect(originRect, ANIMATION_DURATION);
        binding.picView.animateToMatrix(imageMatrix, ANIMATION_DURATION);
    }
}
