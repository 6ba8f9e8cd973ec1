/*
 * Shows a local image file and returns a cropped copy of it to the caller. startForResult and
 * startFromFragment put the source path under DATA_FILE_PATH_KEY. Tapping back returns
 * RESULT_CANCELED. Tapping finish captures what the crop view draws, saves it as "roomCustomBg" on
 * an io thread, and on the main thread returns RESULT_OK with the saved file's path under the same
 * key. The save subscription is kept in saveDisposable so onDestroy can dispose it.
 */
package com.telvavan.yindui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;

import e.Nullable;

import fm.Observable;
import fm.ObservableEmitter;
import fm.ObservableOnSubscribe;

import java.io.File;

import kn.Schedulers;

import nm.Consumer;

import uj.BitmapFileUtil;
import uj.ClickUtil;
import uj.ImageLoader;
import uj.ToastUtils;

import zg.ActivityPicCropBinding;

import im.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import og.LoadingDialog;

/**
 * 图片预览裁切
 */
public class PicCropActivity extends BaseActivity<ActivityPicCropBinding> implements Consumer<View> {
    /**
     * Used for the input path extra and also for the result path extra, so callers read both with
     * this key.
     */
    public static final String DATA_FILE_PATH_KEY = "DATA_FILE_PATH";

    /**
     * Holds the running save so onDestroy can dispose it and its callbacks stop touching views
     * after destroy.
     */
    private Disposable saveDisposable;

    public static void startForResult(Activity activity, String pathString, int requestCode) {
        Intent intent = new Intent(activity, PicCropActivity.class);
        intent.putExtra(DATA_FILE_PATH_KEY, pathString);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startFromFragment(Fragment fragment, String pathString, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PicCropActivity.class);
        intent.putExtra(DATA_FILE_PATH_KEY, pathString);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public ActivityPicCropBinding createBinding() {
        return ActivityPicCropBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        String filePath = getIntent().getStringExtra(DATA_FILE_PATH_KEY);
        File file = new File(filePath);
        // A path whose file is missing shows a data error toast and closes without setting a
        // result.
        if (!file.exists()) {
            ToastUtils.showToast(R.string.data_error);
            finish();
            return;
        }
        ImageLoader.loadFile(binding.cropView, file);
        ClickUtil.setClick(binding.backView, this);
        ClickUtil.setClick(binding.finishView, this);
    }

    /**
     * Click handler for both the back and finish views, told apart by view id.
     */
    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.iv_back:
                // RESULT_CANCELED is set before closing, so the caller can tell a back tap from a
                // finished crop.
                setResult(RESULT_CANCELED);
                onBackPressed();
                break;
            case R.id.tv_finish:
                LoadingDialog.create(PicCropActivity.this).show();
                // Captures the crop view's drawing cache on the main thread, saves it as
                // "roomCustomBg" on an io thread, and delivers the file path on the main thread.
                binding.cropView.setDrawingCacheEnabled(true);
                binding.cropView.buildDrawingCache();
                Bitmap cache = binding.cropView.getDrawingCache();
                // Made from the drawing cache while still on the main thread, so the io thread
                // only gets a bitmap. It is null when no cache was built, and that null goes
                // straight to save.
                final Bitmap snapshot = cache == null ? null : Bitmap.createBitmap(cache);
                saveDisposable = Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // Anything thrown here, including by save or by reading the path of the
                        // returned file, goes to the error consumer below.
                        File file = BitmapFileUtil.save(snapshot, "roomCustomBg");
                        emitter.onNext(file.getPath());
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                LoadingDialog.create(PicCropActivity.this).dismiss();
                                // Checked before the view is used again. A null view gives only
                                // the failure toast.
                                if (binding.cropView == null) {
                                    ToastUtils.showToast(R.string.text_save_failed);
                                    return;
                                }
                                binding.cropView.setDrawingCacheEnabled(false);
                                Intent intent = new Intent();
                                intent.putExtra(DATA_FILE_PATH_KEY, s);
                                PicCropActivity.this.setResult(RESULT_OK, intent);
                                // The result is set before onBackPressed closes the activity, so
                                // the caller gets RESULT_OK and the saved path.
                                PicCropActivity.this.onBackPressed();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (binding.cropView == null) {
                                    ToastUtils.showToast(R.string.text_save_failed);
                                    return;
                                }
                                binding.cropView.setDrawingCacheEnabled(false);
                                LoadingDialog.create(PicCropActivity.this).dismiss();
                                ToastUtils.showToast(R.string.text_save_failed);
                            }
                        });
                break;

            default:
                break;
        }
    }

    /**
     * Turns off the floating room feature for this screen.
     */
    @Override
    public boolean isFloatingRoomEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        if (saveDisposable != null) {
            saveDisposable.dispose();
        }
        super.onDestroy();
    }
}
