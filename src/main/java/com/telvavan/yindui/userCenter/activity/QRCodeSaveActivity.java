/*
 * Shows a QR code made from ResUtil.getQrCodeContent(1) and lets the user save it to the gallery.
 * A click on the save button reaches accept through ClickUtil, and accept asks for the
 * write-storage permission. Once the permission is granted, a loading dialog appears and
 * RequestUtil.request runs saveImage. A Boolean outcome arrives in onResult and an ApiException
 * arrives in onFailure. Both callbacks dismiss the dialog, show a toast and destroy qrCodeView's
 * drawing cache.
 */
package com.telvavan.yindui.userCenter.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;
import com.telvavan.yindui.base.request.exception.ApiException;

import callbacks.RequestCallback;

import e.k0_2;

import fm.d0_2;

import nm.g_2;

import dialogs.LoadingDialog;

import utils.ClickUtil;
import utils.DensityUtils;
import utils.ImageUtil;
import utils.PermissionRequest;
import utils.QrCodeUtil;
import utils.RequestUtil;
import utils.ResUtil;
import utils.ToastUtils;

import databinding.ActivityQrCodeSaveBinding;

public class QRCodeSaveActivity extends BaseActivity<ActivityQrCodeSaveBinding> implements g_2<View> {

    @Override
    public void accept(View v) throws Exception {
        // Only the save button is handled; a click from any other view passed to this listener
        // does nothing.
        int viewId = v.getId();
        if (viewId == binding.saveButton.getId()) {
            saveQrCode();
        }
    }

    private void saveQrCode() {
        PermissionRequest.Builder.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build().request(new PermissionRequest.Callback() {

            @Override
            public void onGranted() {
                LoadingDialog.create(QRCodeSaveActivity.this).show();
                RequestUtil.request(new RequestCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean isSuccess) {
                        LoadingDialog.create(QRCodeSaveActivity.this).dismiss();
                        if (isSuccess) {
                            ToastUtils.show(R.string.text_save_success);
                        } else {
                            ToastUtils.show(R.string.text_save_failed);
                        }
                        binding.qrCodeView.destroyDrawingCache();
                    }

                    @Override
                    public void onFailure(ApiException exception) {
                        LoadingDialog.create(QRCodeSaveActivity.this).dismiss();
                        ToastUtils.show(R.string.text_save_failed);
                        binding.qrCodeView.destroyDrawingCache();
                        binding.qrCodeView.setDrawingCacheEnabled(false);
                    }
                }, emitter -> saveImage(emitter));
            }

            @Override
            public void onDenied(Throwable t) {

            }
        });
    }

    private void saveImage(d0_2 emitter) throws Exception {
        // The saved image is whatever qrCodeView draws, taken through its drawing cache, not the
        // bitmap built in initViewAndData.
        binding.qrCodeView.setDrawingCacheEnabled(true);
        boolean result = ImageUtil.saveBitmapToGallery(binding.qrCodeView.getDrawingCache(), "my_qr_code");
        // The boolean from the gallery write is handed to emitter.f, and "my_qr_code" is the name
        // passed for the saved image.
        emitter.f(result);
    }

    @Override
    public void initViewAndData(@k0_2 Bundle savedInstanceState) {
        // The code is drawn 150dp by 150dp, converted to pixels first so that it keeps the same
        // physical size on any screen density.
        Bitmap bitmap = QrCodeUtil.createQrCode(ResUtil.getQrCodeContent(1), DensityUtils.dp2px(150.0F), DensityUtils.dp2px(150.0F));
        binding.qrImage.setImageBitmap(bitmap);
        // Clicks go through ClickUtil to this activity's accept method.
        ClickUtil.setClickListener(binding.saveButton, this);
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        toolBar.hideLine();
        toolBar.setBackgroundToolbar(R.color.c_transparent);
        toolBar.setBackIcon(R.mipmap.ic_back_white);
    }

    @Override
    public ActivityQrCodeSaveBinding createBinding() {
        return ActivityQrCodeSaveBinding.inflate(getLayoutInflater());
    }
}
