/*
 * Shows a local image file and, on finish, saves a snapshot of the displayed view as a new
 * picture, returning its path to the caller. start and startFromFragment open it for a result,
 * with the source path in DATA_FILE_PATH. The save runs on an io thread and is delivered on the
 * main thread. saveDisposable holds that work so onDestroy can cancel it. Back returns
 * RESULT_CANCELED.
 */
package com.branebex.kuoquan.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;

import app.binding.PicCropBinding;
import app.dialog2.LoadingDialog;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.FileUtils;
import app.util.ToastHelper;

import androidx.annotation.Nullable;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

/**
 * 房间自定义图片剪切
 */
public class PicCropActivity extends BaseActivity<PicCropBinding> implements Consumer<View> {

    /**
     * The same key is used for the input path extra and for the saved path in the result intent.
     */
    public static final String DATA_FILE_PATH = "DATA_FILE_PATH";

    /**
     * Set only when finish is tapped, and disposed in onDestroy so no callback runs against a
     * destroyed screen.
     */
    private Disposable saveDisposable;

    public static void start(Activity activity, String filePath, int request) {
        Intent intent = new Intent(activity, PicCropActivity.class);
        intent.putExtra(PicCropActivity.DATA_FILE_PATH, filePath);
        activity.startActivityForResult(intent, request);
    }

    public static void startFromFragment(Fragment fragment, String filePath, int request) {
        Intent intent = new Intent(fragment.getActivity(), PicCropActivity.class);
        intent.putExtra(PicCropActivity.DATA_FILE_PATH, filePath);
        fragment.startActivityForResult(intent, request);
    }

    @Override
    public PicCropBinding createBinding() {
        return PicCropBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        String filePath = getIntent().getStringExtra(DATA_FILE_PATH);
        File file = new File(filePath);
        // A path that does not exist shows a data-error toast and closes the screen before any
        // click handlers are attached.
        if (file.exists()) {
            ImageLoader2.loadFile(binding.picView, file);
        } else {
            ToastHelper.showShortResource(R.string.data_error);
            finish();
            return;
        }

        ClickUtils.setOnClick(this.binding.tvFinish, this);
        ClickUtils.setOnClick(this.binding.ivBack, this);
    }


    @Override
    public void accept(View v) throws Exception {
        int id = v.getId();
        if (id == R.id.iv_back) {
            setResult(Activity.RESULT_CANCELED);
            onBackPressed();
        } else if (id == R.id.tv_finish) {
            LoadingDialog.getInstance(this).show();
            // Reads the view's drawing cache, which is what is saved, as it is currently shown.
            // Caching stays enabled until a callback turns it off.
            binding.picView.setDrawingCacheEnabled(true);
            binding.picView.buildDrawingCache();
            Bitmap cache = binding.picView.getDrawingCache();
            // A null cache leaves snapshot null, and that null is what gets passed to
            // saveBitmapToPictures.
            final Bitmap snapshot = cache == null ? null : Bitmap.createBitmap(cache);
            saveDisposable = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    // Saves under the "roomCustomBg" name on Schedulers.io and emits the saved
                    // file's path.
                    emitter.onNext(FileUtils.saveBitmapToPictures(snapshot, "roomCustomBg").getPath());
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String s) throws Exception {
                    LoadingDialog.getInstance(PicCropActivity.this).dismiss();
                    if(binding.picView == null){
                        ToastHelper.showShortResource(R.string.text_save_failed);
                        return;
                    }
                    binding.picView.setDrawingCacheEnabled(false);
                    Intent intent = new Intent();
                    // The caller reads the saved path from DATA_FILE_PATH in the result intent.
                    intent.putExtra(DATA_FILE_PATH, s);
                    setResult(Activity.RESULT_OK, intent);
                    onBackPressed();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable error) throws Exception {
                    // On failure the loading dialog is dismissed and a save-failed toast shown.
                    // The screen stays open so the user can try again.
                    if(binding.picView == null){
                        ToastHelper.showShortResource(R.string.text_save_failed);
                        return;
                    }
                    binding.picView.setDrawingCacheEnabled(false);
                    LoadingDialog.getInstance(PicCropActivity.this).dismiss();
                    ToastHelper.showShortResource(R.string.text_save_failed);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Disposing cancels a pending save, so its callbacks never touch the binding after
        // destruction.
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
        super.onDestroy();
    }
}
