/*
 * Drives picking an image for upload: it launches the gallery or camera from a fragment, then
 * routes each returned activity result by request code through optional uCrop cropping, a preview
 * screen or a full-screen crop screen. Finally it checks the file, compresses it when needed and
 * hands it to the view. The awaitingResult flag ties the steps together: the launch methods set
 * it, onActivityResult ignores results while it is false, and error paths or the last step clear
 * it. photoFile is shared between the camera launch, the camera result and the preview result, and
 * failures reach the view as message text through onFileSelected.
 */
package app.picture;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.base.presenter.BasePresenter2;

import com.yalantis.ucrop.UCrop;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.main.activity.PicCropActivity;
import com.branebex.kuoquan.main.activity.PicPreviewActivity;

import contract.ActivityResultContract;

import java.io.File;
import java.util.Objects;

import observer.ResultObserver;

import app.report.MiscTracker;

import io.reactivex.ObservableOnSubscribe;

import app.util.AppUtils;
import app.util.ImageLoader2;
import app.util.Logger;
import app.util.ObservableUtils;
import app.util.StoragePaths;
import app.util.ToastHelper;
import app.util.UriUtil;

public class PhotoPickPresenter extends BasePresenter2<ActivityResultContract.FileUploadCallback> implements ActivityResultContract.ImagePickerContract {

    /**
     * Target file for a camera capture, named by the current time in milliseconds with a .png
     * suffix; in pick mode 1 it is replaced by the file being previewed so the 19033 result can
     * read it back.
     */
    public File photoFile;

    /**
     * 是否跳转裁剪
     */
    public boolean canCrop;

    /**
     * 是否是圆形图片
     */
    public boolean circleCrop;

    /**
     * 是否显示底部控件
     */
    public boolean bottomControlsEnabled;

    /**
     * Crop aspect ratio passed to uCrop as width:height; both start at 1 and change through the
     * setters or onProgressChanged.
     */
    public int aspectX;
    public int aspectY;

    /**
     * 选择模式
     * 0=选择完后直接回调使用
     * 1=选择完成后预览，再回调使用
     * 2=选择完成后跳转到PicCropActivity，返回裁剪结果再回调
     */
    public int pickMode;


    /**
     * 是否在等待从其它Activity的结果
     */
    public boolean awaitingResult;

    /**
     * Defaults are cropping on, pick mode 0 (deliver directly) and a 1:1 ratio; circleCrop and
     * bottomControlsEnabled stay false.
     */
    public PhotoPickPresenter(ActivityResultContract.FileUploadCallback view) {
        super(view);
        canCrop = true;
        pickMode = 0;
        aspectX = 1;
        aspectY = 1;
    }

    public PhotoPickPresenter(ActivityResultContract.FileUploadCallback view, boolean canCrop) {
        super(view);
        pickMode = 0;
        aspectX = 1;
        aspectY = 1;
        this.canCrop = canCrop;
    }

    /**
     * Any pickMode other than 1 or 2 behaves like 0 in dispatchFile.
     */
    public PhotoPickPresenter(ActivityResultContract.FileUploadCallback view, boolean canCrop, int pickMode) {
        super(view);
        aspectX = 1;
        aspectY = 1;
        this.canCrop = canCrop;
        this.pickMode = pickMode;
    }

    public void setCircleCrop(boolean circleCrop) {
        this.circleCrop = circleCrop;
    }

    public void setPickMode(int pickMode) {
        this.pickMode = pickMode;
    }

    public void setBottomControlsEnabled(boolean bottomControlsEnabled) {
        this.bottomControlsEnabled = bottomControlsEnabled;
    }

    public void setCanCrop(boolean canCrop) {
        this.canCrop = canCrop;
    }

    public void setAspectX(int aspectX) {
        this.aspectX = aspectX;
    }

    public void setAspectY(int aspectY) {
        this.aspectY = aspectY;
    }

    /**
     * Opens the system gallery picker (ACTION_PICK on external images) and expects the result
     * under request code 19011; photoFile is reset to a fresh timestamped path, though the gallery
     * result does not write to it.
     */
    @Override
    public void openCamera(Fragment fragment) {
        photoFile = new File(StoragePaths.getPicturesDir() + System.currentTimeMillis() + ".png");
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        // Set before launching so the coming result passes the gate in onActivityResult.
        awaitingResult = true;
        try {
            // 相册选择
            fragment.startActivityForResult(intent, 19011);
        } catch (ActivityNotFoundException e) {
            ToastHelper.showShort("手机没有安装相册，请检查");
        }
    }

    /**
     * Routes results by request code: UCrop.REQUEST_CROP from startCrop, 19022 from the camera,
     * 19011 from the gallery, 19034 from PicCropActivity and 19033 from PicPreviewActivity; any
     * other code is ignored and leaves awaitingResult unchanged.
     */
    @Override
    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        // Drops any result that arrives when no pick started here is pending.
        if (!awaitingResult) return;

        // A cancelled or failed screen ends the whole pick flow, whichever step it was.
        if (resultCode != Activity.RESULT_OK) {
            awaitingResult = false;
            return;
        }
        String path;
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                // uCrop returns the Uri of the output file chosen in startCrop, which is turned
                // back into a filesystem path.
                path = UriUtil.getPathFromUri(UCrop.getOutput(data));
                if (TextUtils.isEmpty(path)) {
                    awaitingResult = false;
                    runOnView(PhotoPickPresenter::showCropUrlError);
                    return;
                }
                // The cropped file still goes through dispatchFile, so mode 1 previews it and mode
                // 2 opens the full-screen crop on it before delivery.
                dispatchFile(fragment, new File(path));
                return;

            // 相机拍照
            case 19022:
                // The camera wrote its picture to photoFile (set in openAlbum), so that file is
                // either cropped through its file Uri or dispatched as is.
                if (canCrop) {
                    startCrop(fragment, Uri.fromFile(photoFile));
                } else {
                    dispatchFile(fragment, photoFile);
                }
                return;

            // 相册选择
            case 19011:
                if (data == null) {
                    awaitingResult = false;
                    runOnView(PhotoPickPresenter::showAlbumPickFailed);
                    return;
                }
                // The gallery returns a content Uri, which must resolve to a readable path for the
                // checks below.
                Uri mUri = data.getData();
                path = UriUtil.getPathFromUri(mUri);
                if (TextUtils.isEmpty(path)) {
                    awaitingResult = false;
                    runOnView(PhotoPickPresenter::showAlbumPickFailedAfterPath);
                    return;
                }
                // GIFs are never cropped. Only this pick skips cropping; canCrop on the presenter
                // is left as configured.
                boolean cropThis = canCrop;
                // A GIF is detected either by the .gif extension or, failing that, by the decoded
                // MIME type; in both cases it skips cropping for this pick only.
                if (path.endsWith(".gif")) {
                    cropThis = false;
                } else {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A bounds-only decode reads the header and fills outMimeType without
                    // allocating pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    // outMimeType looks like image/gif; dropping the first six characters leaves
                    // gif, while an unreadable header gets a placeholder label that never contains
                    // gif.
                    String mimeType = options.outMimeType;
                    if (TextUtils.isEmpty(mimeType))
                        mimeType = "未能识别的图片";
                    else
                        mimeType = mimeType.substring(6, mimeType.length());
                    if (mimeType.contains("gif"))
                        cropThis = false;
                }
                if (cropThis) {
                    // Before cropping, a full decode checks that the file is a usable bitmap; a
                    // null result is turned into an exception so both failures share one path,
                    // which reports the message if there is one and tells the view.
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.outWidth = 10;
                        options.outHeight = 10;
                        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
                        if (bitmap == null)
                            throw new Exception();
                    } catch (Exception e) {
                        awaitingResult = false;
                        if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                            MiscTracker.INSTANCE.reportPicSelectError(Objects.requireNonNull(e.getLocalizedMessage()));
                        }
                        runOnView(PhotoPickPresenter::showSelectImageDecodeError);

                        return;
                    }
                    // uCrop gets the original content Uri from the gallery, not the resolved path.
                    startCrop(fragment, data.getData());
                } else {
                    if (TextUtils.isEmpty(path)) {
                        awaitingResult = false;
                        runOnView(PhotoPickPresenter::showAlbumPickFailedEmpty);
                    } else {
                        dispatchFile(fragment, new File(path));
                    }
                }
                return;
            // 全屏裁剪返回
            case 19034:
                // The full-screen crop screen returns its result file path in the DATA_FILE_PATH
                // extra; that file skips dispatchFile and goes straight to the final checks.
                awaitingResult = false;
                String mFilePath = data.getStringExtra("DATA_FILE_PATH");
                if (TextUtils.isEmpty(mFilePath)) {
                    awaitingResult = false;
                    runOnView(PhotoPickPresenter::showFullScreenCropError);
                    return;
                }
                handleSelectedFile(new File(mFilePath));
                return;
            // 预览返回
            case 19033:
                // The preview screen returns only OK or cancel; the file it showed was stored in
                // photoFile by dispatchFile.
                awaitingResult = false;
                handleSelectedFile(photoFile);
                return;
        }
    }

    /**
     * Each show helper runs on the view and passes error text through onFileSelected; several
     * share the same text but mark different exit points.
     */
    private static void showCropUrlError(ActivityResultContract.FileUploadCallback view) {
        view.onFileSelected("裁剪后获取图片地址异常");
    }

    private static void showAlbumPickFailed(ActivityResultContract.FileUploadCallback view) {
        view.onFileSelected("相册选择失败");
    }

    private static void showSelectImageHint(ActivityResultContract.FileUploadCallback view) {
        view.onFileSelected("请检查您选中的图片！");
    }

    private static void showAlbumPickFailedAfterPath(ActivityResultContract.FileUploadCallback view) {
        view.onFileSelected("相册选择失败");
    }

    private static void showSelectImageDecodeError(ActivityResultContract.FileUploadCallback view) {
        view.onFileSelected("请检查您选中的图片！");
    }

    private static void showAlbumPickFailedEmpty(ActivityResultContract.FileUploadCallback view) {
        view.onFileSelected("相册选择失败");
    }

    private static void showFullScreenCropError(ActivityResultContract.FileUploadCallback view) {
        view.onFileSelected("全屏裁剪跳转传递数据异常");
    }

    /**
     * Starts a camera capture with request code 19022 that writes into a fresh timestamped
     * photoFile; when no app handles ACTION_IMAGE_CAPTURE a toast is shown and nothing is
     * launched, so awaitingResult is not set.
     */
    @Override
    public void openAlbum(Fragment fragment) {
        photoFile = new File(StoragePaths.getPicturesDir() + System.currentTimeMillis() + ".png");
        if (!AppUtils.isActionResolvable(MediaStore.ACTION_IMAGE_CAPTURE)) {
            ToastHelper.showShort("手机没有安装相机，请检查");
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri fileUri = FileProvider.getUriForFile(fragment.getContext(), "com.branebex.kuoquan.provider", photoFile);
            Logger.debug("xiaominguri", "SDK>=24相机拍摄存储的uri:" + fileUri.getScheme() + ":" + fileUri.getSchemeSpecificPart());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        awaitingResult = true;
        // 相机拍照
        fragment.startActivityForResult(intent, 19022);

    }

    /**
     * Updates the ratio used by the next startCrop; a crop screen already open keeps its ratio.
     */
    @Override
    public void onProgressChanged(int aspectX, int aspectY) {
        this.aspectX = aspectX;
        this.aspectY = aspectY;
    }

    /**
     * Final step of every path: it checks that the file decodes as an image, then passes GIFs and
     * files up to 512 KiB to the view unchanged and compresses larger ones on an IO thread. The
     * view gets the original path plus the file to use.
     */
    @SuppressLint("CheckResult")
    public final void handleSelectedFile(File file) {
        final String path = file.getAbsolutePath();
        try {
            //调用判断是否是一张图片
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.outWidth = 10;
            options.outHeight = 10;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap == null)
                throw new Exception();
        } catch (Exception e) {
            //非图片的情况
            awaitingResult = false;
            if (!TextUtils.isEmpty(e.getLocalizedMessage())) {
                MiscTracker.INSTANCE.reportPicSelectError(Objects.requireNonNull(e.getLocalizedMessage()));
            }
            runOnView(PhotoPickPresenter::showSelectImageHint);
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        // A GIF is never compressed, whatever its size.
        if (options.outMimeType.contains("gif")) {
            runOnView(view -> notifyGifResult(path, file, view));
        } else {
            // 512 * 1024 is 524288 bytes: a 600 KiB JPEG (614400 bytes) is compressed, while a 400
            // KiB one is delivered as is.
            if (file.length() > 512 * 1024) {
                ObservableUtils.subscribeOnIo(new ResultObserver<File>() {
                            @Override
                            public void onApiError(ApiException error) {
                                // An error from the IO work reaches the view as a compression
                                // failure text.
                                runOnView(PhotoPickPresenter::showCompressError);
                            }

                            @Override
                            public void onSuccess(File mifFile) {
                                runOnView(view -> notifyFileCompressed(path, mifFile, view));
                            }

                        }, (ObservableOnSubscribe<File>) emitter -> {
                            // The compressed copy is a new timestamped .jpeg in the pictures
                            // directory; if compression reports failure the original file is
                            // emitted instead, so the view still receives a file.
                            String compressPath = StoragePaths.getPicturesDir() + System.currentTimeMillis() + ".jpeg";
                            boolean compressSuccess = ImageLoader2.compressImageToFile(file.getPath(), 1024L, compressPath);
                            if (compressSuccess) {
                                emitter.onNext(new File(compressPath));
                            } else {
                                emitter.onNext(file);
                            }
                        }
                );
            } else {
                runOnView(view -> notifyImageResult(path, file, view));
            }
        }
    }

    /**
     * Picks the next step after a file is chosen or cropped: mode 1 opens PicPreviewActivity
     * (result 19033), mode 2 opens PicCropActivity (result 19034), and any other value hands the
     * file straight to handleSelectedFile. awaitingResult stays set in modes 1 and 2 so the
     * follow-up result is accepted.
     */
    public final void dispatchFile(Fragment fragment, File file) {
        if (pickMode == 1) {
            photoFile = file;
            PicPreviewActivity.startFromFragment(fragment, file.getPath(), 19033);
        } else if (pickMode == 2) {
            PicCropActivity.startFromFragment(fragment, file.getPath(), 19034);
        } else {
            // Delivers at most once per pick and then closes the flow.
            if (awaitingResult) {
                handleSelectedFile(file);
                awaitingResult = false;
            }
        }
    }

    /**
     * Opens uCrop on the given Uri and writes to a new user_photo_<millis>.jpeg in the pictures
     * directory; its result comes back to the fragment under UCrop.REQUEST_CROP. circleCrop
     * selects a round dimmed mask with no grid, frame or bottom controls.
     */
    public final void startCrop(Fragment fragment, Uri uri) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        UCrop uCrop = UCrop.of(uri,
                Uri.fromFile(new File(StoragePaths.getPicturesDir() + "/user_photo_" + System.currentTimeMillis() + ".jpeg")));
        //设置宽高比
        uCrop.withAspectRatio(aspectX, aspectY);
        //是否显示圆形图片
        if (circleCrop) {
            UCrop.Options options = new UCrop.Options();
            options.setShowCropGrid(false);
            options.setShowCropFrame(false);
            options.setCircleDimmedLayer(true);
            options.setHideBottomControls(true);
            options.setCropFrameStrokeWidth(5);
            uCrop.withOptions(options);
        } else {
            UCrop.Options options = new UCrop.Options();
            // Bottom controls show only when enabled, and then the toolbar title says they switch
            // between rotation and scaling.
            options.setHideBottomControls(!bottomControlsEnabled);
            if (bottomControlsEnabled) {
                options.setToolbarTitle("底部按钮切换旋转和缩放");
            }
            options.setShowCropGrid(false);
            options.setAllowedGestures(1, 2, 3);
            // Free-style cropping is off, so the frame keeps the aspectX:aspectY ratio.
            options.setFreeStyleCropEnabled(false);
            options.setCropFrameStrokeWidth(5);
            uCrop.withOptions(options);
        }
        uCrop.start(fragment.getActivity(), fragment);
    }

    /**
     * The three notify helpers make the same onFileCompressed call; they differ only in which path
     * reaches them: an image delivered as is, a GIF, or a compressed result.
     */
    @SuppressLint("CheckResult")
    private static void notifyImageResult(String path, File file, ActivityResultContract.FileUploadCallback view) {
        //出参（原来的路径，新文件）
        view.onFileCompressed(path, file);
    }

    @SuppressLint("CheckResult")
    private static void notifyGifResult(String path, File file, ActivityResultContract.FileUploadCallback view) {
        //出参（原来的路径，新文件）
        view.onFileCompressed(path, file);
    }

    @SuppressLint("CheckResult")
    private static void notifyFileCompressed(String path, File file, ActivityResultContract.FileUploadCallback view) {
        //出参（原来的路径，新文件）
        view.onFileCompressed(path, file);
    }

    private static void showCompressError(ActivityResultContract.FileUploadCallback view) {
        view.onFileSelected("图片压缩失败");
    }

}
