/*
 * Shows a QR code for the invite share URL and saves the container that holds it to the gallery.
 * initViews draws the code from buildInviteShareUrl(1) and binds the save button to accept.
 * saveQrCode builds a CropRequest naming WRITE_EXTERNAL_STORAGE and starts saving from its
 * callback's onCancel. That callback shows the loading dialog and runs emitQrBitmap through
 * subscribeOnIo. The observer then dismisses the dialog, shows a result toast and destroys the
 * container's drawing cache.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.base.request.exception.ApiException;

import app.util.QrCodeUtils;
import app.util.ObservableUtils;
import app.util.ClickUtils;
import app.util.ScreenUtils;
import app.util.FileUtils;
import app.util.ToastHelper;
import app.util.CropRequest;
import app.util.AppUtils;

import androidx.annotation.Nullable;

import app.binding.QrCodeSaveBinding;

import app.dialog2.LoadingDialog;

import observer.ResultObserver;

import io.reactivex.ObservableEmitter;

/**
 * 保存二维码
 */
public class QRCodeSaveActivity extends BaseActivity<QrCodeSaveBinding> implements Consumer<View> {
    @Override
    public void initToolBar(BaseToolBar toolbar) {
        toolbar.hideLine();
        toolbar.setBackgroundToolbar(R.color.c_transparent);
        toolbar.setBackIcon(R.mipmap.ic_back_white);
    }

    @Override
    public QrCodeSaveBinding createBinding() {
        return QrCodeSaveBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        // Width and height are both 150 dp converted to pixels, so the bitmap is square at any
        // screen density.
        Bitmap bitmap = QrCodeUtils.createQrBitmap(AppUtils.buildInviteShareUrl(1),
                ScreenUtils.dpToPx(150.0F), ScreenUtils.dpToPx(150.0F));
        binding.ivQrCode.setImageBitmap(bitmap);
        ClickUtils.bindClick(binding.tvSave, this);
    }

    @Override
    public void accept(View view) throws Exception {
        if (view.getId() == R.id.tv_save) {
            saveQrCode();
        }
    }

    public final void saveQrCode() {
        CropRequest.CropRequestBuilder
                .create(this)
                .setMimeTypes(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build()
                .startCropFragment(new CropRequest.PermissionCallback() {
                    @Override
                    public void onCancel() {
                        LoadingDialog.getInstance(QRCodeSaveActivity.this).show();
                        // The save runs through subscribeOnIo. The loading dialog shown just
                        // before is dismissed in onSuccess or onApiError.
                        ObservableUtils.subscribeOnIo(new ResultObserver<Boolean>() {
                            @Override
                            public void onApiError(ApiException e) {
                                LoadingDialog.getInstance(QRCodeSaveActivity.this).dismiss();
                                ToastHelper.showShortResource(R.string.text_save_failed);
                                // Both outcomes destroy the drawing cache that emitQrBitmap
                                // enabled, so it is not kept after the save ends.
                                binding.flCropContainer.destroyDrawingCache();
                            }

                            @Override
                            public void onSuccess(Boolean response) {
                                LoadingDialog.getInstance(QRCodeSaveActivity.this).dismiss();
                                // A false result from saveBitmapToGallery shows the same failure
                                // toast as an API error.
                                if (response) {
                                    ToastHelper.showShortResource(R.string.text_save_success);
                                } else {
                                    ToastHelper.showShortResource(R.string.text_save_failed);
                                }
                                binding.flCropContainer.destroyDrawingCache();
                            }
                        }, emitter -> emitQrBitmap(emitter));
                    }

                    // In this case the request does nothing: no loading dialog and no save.
                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    private void emitQrBitmap(ObservableEmitter emitter) throws Exception {
        // 保存二维码图片并发出保存结果
        binding.flCropContainer.setDrawingCacheEnabled(true);
        // With the cache enabled, getDrawingCache builds a bitmap of the container's current
        // drawing, and the emitted Boolean from saveBitmapToGallery decides which toast onSuccess
        // shows.
        emitter.onNext(FileUtils.saveBitmapToGallery(binding.flCropContainer.getDrawingCache(), "my_qr_code"));
    }
}
