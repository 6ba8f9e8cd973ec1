/*
 * Shows a full-screen image that grows out of the thumbnail it was opened from and shrinks back
 * into it when closed. The static start methods store the thumbnail's on-screen rectangle and
 * either a full URL or a resource id in the intent. initViewAndData picks one of them, and
 * loadImage places a placeholder over the thumbnail, loads the picture, and on success animates
 * the background, the view rectangle and the image matrix from start to full size. startRect and
 * matrix are kept from that step so finish() can run the same animations in reverse before really
 * closing. A long press offers saving, which asks for storage permission and then copies the image
 * into the album.
 */
package com.telvavan.yindui.main.activity;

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
import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.common.views.BigImageView;

import url.UrlUtil;

import e.k0_2;

import fm.b0_2;
import fm.d0_2;
import fm.e0_2;

import im.a_2;

import image.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kn.b_2;

import m6.h_2;

import n6.p_2;

import nm.g_2;

import dialog.LoadingDialog;
import dialog.PopupMenu;

import utils.ClickUtil;
import utils.DensityUtils;
import utils.DownloadManager;
import utils.MediaStoreUtil;
import utils.PermissionRequest;
import utils.ResUtil;
import utils.ToastUtils;

import databinding.ActivityBigImageBinding;

public class BigImageActivity extends BaseActivity<ActivityBigImageBinding> {

    /**
     * Full URL from the intent; it is empty when the activity was opened with a resource.
     */
    private String  imageUrl;
    private int     imageResource;
    /**
     * Copied from imageUrl by showSaveDialog and read by saveImage.
     */
    private String  pendingUrl;
    /**
     * Thumbnail rectangle after the aspect adjustment in loadImage; finish animates back to it.
     */
    private RectF   startRect;        //图片开始时的位置
    /**
     * Maps the full-view crop onto the start crop; it is applied at once on load and is the target
     * again in finish.
     */
    private Matrix  matrix;
    private static final String IMAGE_URL_EXTRA     = "DATA_IMAGE_URL";
    private static final String IMAGE_RESOURCE_EXTRA = "DATA_IMAGE_RESOURCE";
    private static final String RECT_EXTRA          = "DATA_RECT";

    //动画时长
    private static final long ANIMATION_DURATION = 300;
    /**
     * Holds whichever background fade ran last; finish checks isRunning on it to ignore repeat
     * calls.
     */
    private ObjectAnimator animator;

    @Override
    public ActivityBigImageBinding createBinding() {
        return ActivityBigImageBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    /**
     * Relies on pendingUrl having been set by showSaveDialog.
     */
    private void saveImage() {
        if (TextUtils.isEmpty(pendingUrl)) {
            ToastUtils.show(R.string.data_error);
            return;
        }
        LoadingDialog.get(this).show();
        // Both save paths hand the emitter the Boolean returned by saveToAlbum. An empty full URL
        // or a failed download calls emitter.a(null) instead.
        b0_2.s1(new e0_2<Boolean>() {

            @Override
            public void a(d0_2<Boolean> emitter) throws Exception {
                String fileUrl = UrlUtil.getFullUrl(pendingUrl);
                if (TextUtils.isEmpty(fileUrl)) {
                    emitter.a(null);
                } else {
                    // Any value starting with http, https included, is downloaded first; any other
                    // value is taken as a local file path and saved directly under its own file
                    // name.
                    if (fileUrl.startsWith("http")) {
                        DownloadManager.getInstance().download(fileUrl,
                                new DownloadManager.Callback() {
                                    @Override
                                    public void onSuccess(File file, String fileName) {
                                        emitter.f(MediaStoreUtil.saveToAlbum(file, fileName));
                                    }

                                    @Override
                                    public void onFailed(Throwable e) {
                                        emitter.a(null);
                                    }
                                });
                    } else {
                        File file = new File(fileUrl);
                        emitter.f(MediaStoreUtil.saveToAlbum(file, file.getName()));
                    }
                }
            }
        }).J5(b_2.c())
                .b4(a_2.b())
                .F5(new g_2<Boolean>() {
                    // Both callbacks dismiss the loading dialog shown before the work began. This
                    // one reports on the Boolean result; the Throwable one always reports failure.
                    @Override
                    public void accept(Boolean isSaveSuccess) throws Exception {
                        LoadingDialog.get(BigImageActivity.this).dismiss();
                        if (isSaveSuccess) {
                            ToastUtils.show(R.string.text_save_success);
                        } else {
                            ToastUtils.show(R.string.text_save_failed);
                        }
                    }
                }, new g_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LoadingDialog.get(BigImageActivity.this).dismiss();
                        ToastUtils.show(R.string.text_save_failed);
                    }
                });
    }

    /**
     * image is either a URL string or a drawable resource id; the failure path calls this again
     * with the default image.
     */
    private void loadImage(Object image) {
        //获取到传过来的坐标信息，并将ImageView摆放到开始位置
        final Rect startBounds = getIntent().getParcelableExtra(RECT_EXTRA);
        ViewGroup.LayoutParams layoutParams = binding.ivOrigin.getLayoutParams();
        layoutParams.width = Math.abs(startBounds.right - startBounds.left);
        layoutParams.height = Math.abs(startBounds.bottom - startBounds.top);
        binding.ivOrigin.setLayoutParams(layoutParams);
        binding.ivOrigin.setX(startBounds.left);
        binding.ivOrigin.setY(startBounds.top);

        //图片加载
        ImageLoader.load(this, binding.ivBig, image, 0,
                new h_2<Drawable>() {
                    @Override
                    public boolean e(@k0_2 GlideException e, Object model, p_2<Drawable> target,
                                     boolean isFirstResource) {
                        //加载失败时显示默认图片
                        binding.ivOrigin.post(new Runnable() {
                            @Override
                            public void run() {
                                loadImage(R.mipmap.ic_default_main);
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean f(Drawable resource, Object model, p_2<Drawable> target,
                                     s5.a_2 dataSource, boolean isFirstResource) {
                        //按图片与屏幕的宽高比调整开始位置
                        float scaleX = resource.getIntrinsicWidth();
                        float scaleY = resource.getIntrinsicHeight();
                        float sca = scaleY / scaleX;
                        float sc = DensityUtils.getScreenHeight() / DensityUtils.getScreenWidth();
                        if (sca > sc) {
                            // Example: a 1000x3000 image on a 1080x2160 screen gives sca 3 against
                            // sc 2, so shin is (1080 - 2160/3000*1080)/2 = (1080 - 777.6)/2 =
                            // 151.2. off scales that by the thumbnail height's share of the screen
                            // height, then is taken from left and added to right.
                            float shin = ((DensityUtils.getScreenWidth() - DensityUtils.getScreenHeight() /
                                    scaleY * DensityUtils.getScreenWidth()) / 2);
                            float off = shin * (Math.abs(startBounds.bottom - startBounds.top) / DensityUtils.getScreenHeight());
                            startBounds.left = (int) (startBounds.left - off);
                            startBounds.right = (int) (startBounds.right + off);
                        } else if (sca < sc) {
                            // Example: a 3000x1000 image on the same screen gives sca of about
                            // 0.333, so shin is (2160 - 1080*0.333)/2, about 900. That is scaled
                            // by the thumbnail width's share of the screen width for top and
                            // bottom.
                            float shin =
                                    ((DensityUtils.getScreenHeight() - DensityUtils.getScreenWidth() * sca) / 2);
                            float off = (shin) * (Math.abs(startBounds.right - startBounds.left) / DensityUtils.getScreenWidth());
                            startBounds.top = (int) (startBounds.top - off);
                            startBounds.bottom = (int) (startBounds.bottom + off);
                        }
                        // startRect keeps the adjusted rectangle for finish, because startBounds
                        // itself was changed above.
                        startRect = new RectF(startBounds);
                        //执行动画
                        animator = ObjectAnimator.ofFloat(binding.viewBg, "alpha", 0, 1);
                        animator.setDuration(ANIMATION_DURATION);
                        animator.start();
                        //伸缩动画
                        RectF bounds = new RectF(0, 0, binding.ivBig.getWidth(), binding.ivBig.getHeight());
                        // The zero-duration call with startRect comes before the call with
                        // ANIMATION_DURATION toward ivBig's own bounds; finish later targets
                        // startRect again.
                        binding.ivBig.animateRect(startRect, 0);
                        binding.ivBig.animateRect(bounds, ANIMATION_DURATION);
                        // 缩放动画
                        RectF s = new RectF();
                        // s and e are the CENTER_CROP results for the start rectangle and the full
                        // view, each with a 1 by 1 size. setRectToRect builds matrix from e to s,
                        // which is applied at once and then animated to a new identity Matrix.
                        BigImageView.MatrixHelper.applyScaleType(new RectF(startBounds), 1, 1,
                                ImageView.ScaleType.CENTER_CROP, s);
                        RectF e = new RectF();
                        BigImageView.MatrixHelper.applyScaleType(new RectF(0, 0, binding.ivBig.getWidth(),
                                        binding.ivBig.getHeight()),
                                1, 1,
                                ImageView.ScaleType.CENTER_CROP, e);
                        matrix = new Matrix();
                        BigImageView.MatrixHelper.setRectToRect(e, s, matrix);
                        binding.ivBig.animateMatrix(matrix, 0);
                        binding.ivBig.animateMatrix(new Matrix(), ANIMATION_DURATION);
                        //隐藏原来的ImageView
                        binding.ivOrigin.setVisibility(View.GONE);
                        return false;
                    }
                });

        // A tap goes through the overridden finish, so it plays the shrink animation.
        ClickUtil.setOnClick(binding.ivBig, new g_2<View>() {
            @Override
            public void accept(View view) throws Exception {
                finish();
            }
        });
        binding.ivBig.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // When a resource is shown, imageUrl is empty, so saveImage ends with the data
                // error toast.
                showSaveDialog(imageUrl);
                return true;
            }
        });
    }

    /**
     * getGlobalVisibleRect fills bounds with the thumbnail's visible part in screen coordinates,
     * which loadImage applies with setX and setY.
     */
    public static void startWithResource(Context context, View view, int imageResource) {
        Intent starter = new Intent(context, BigImageActivity.class);
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        starter.putExtra(RECT_EXTRA, bounds);
        starter.putExtra(IMAGE_RESOURCE_EXTRA, imageResource);
        context.startActivity(starter);
    }

    public static void startWithUrl(Context context, View view, String uri) {
        Intent starter = new Intent(context, BigImageActivity.class);
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        starter.putExtra(RECT_EXTRA, bounds);
        // The URL is made full here, before it goes into the intent.
        starter.putExtra(IMAGE_URL_EXTRA, UrlUtil.getFullUrl(uri));
        context.startActivity(starter);
    }

    private void showSaveDialog(String imageUrl) {
        this.pendingUrl = imageUrl;
        List<PopupMenu.Item> menuItems = new ArrayList<PopupMenu.Item>();
        // One Save item with id 111. The listener ignores which item was chosen, so any click asks
        // for storage permission and saves only once it is granted; denial and cancel do nothing.
        menuItems.add(new PopupMenu.Item(ResUtil.getString(R.string.save), 111));
        new PopupMenu(this,
                ResUtil.getString(R.string.cancel),
                menuItems,
                new PopupMenu.ItemClickListener() {
                    @Override
                    public void onItemClick(PopupMenu.Item item, int position) {
                        PermissionRequest.Requester.with(BigImageActivity.this)
                                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .build()
                                .request(new PermissionRequest.Callback() {
                                    @Override
                                    public void onGranted() {
                                        saveImage();
                                    }

                                    @Override
                                    public void onDenied(Throwable e) {
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        //获取传入的图片
        imageUrl = getIntent().getStringExtra(IMAGE_URL_EXTRA);
        imageResource = getIntent().getIntExtra(IMAGE_RESOURCE_EXTRA, 0);
        // A URL takes priority over a resource; a resource id of 0 counts as absent, and with
        // neither present the screen closes at once.
        if (!TextUtils.isEmpty(imageUrl)) {
            loadImage(imageUrl);
        } else if (imageResource != 0) {
            loadImage(imageResource);
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        //结束动画
        if (animator != null && animator.isRunning()) {
            return;
        }
        // Fades from the current alpha rather than from 1, so closing part-way through does not
        // jump; the real finish waits for this fade to end.
        animator = ObjectAnimator.ofFloat(binding.viewBg, "alpha", binding.viewBg.getAlpha(), 0);
        animator.setDuration(ANIMATION_DURATION);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // super.finish is called here because this class's finish would start another
                // fade. overridePendingTransition(0, 0) removes the system exit animation, so only
                // this one shows.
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
        animator.start();
        // Reverses the opening, sending the rectangle back to startRect and the matrix back to the
        // start crop over the same duration as the fade.
        binding.ivBig.animateRect(startRect, ANIMATION_DURATION);
        binding.ivBig.animateMatrix(matrix, ANIMATION_DURATION);
    }
}
