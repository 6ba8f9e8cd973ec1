/*
 * Shows one image, given as a path or URL expanded by UrlUtil.toFullUrl, and lets the user confirm
 * it. Tapping send returns RESULT_OK with no data, so the caller must already know which image it
 * passed. startForResult and startFromFragment are the entry points, and both put the path under
 * DATA_FILE_PATH_KEY.
 */
package com.telvavan.yindui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.base.custom.BaseToolBar;

import df.UrlUtil;

import e.Nullable;

import nm.Consumer;

import uj.ClickUtil;
import uj.ImageLoader;
import uj.ToastUtils;

import zg.ActivityPicPreviewBinding;

public class PicPreviewActivity extends BaseActivity<ActivityPicPreviewBinding> implements Consumer<View> {
    /**
     * Private here, though it holds the same string as PicCropActivity's public key.
     */
    private static final String DATA_FILE_PATH_KEY = "DATA_FILE_PATH";

    public static void startForResult(Activity activity, String pathString, int requestCode) {
        Intent intent = new Intent(activity, PicPreviewActivity.class);
        intent.putExtra(DATA_FILE_PATH_KEY, pathString);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startFromFragment(Fragment fragment, String pathString, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), PicPreviewActivity.class);
        intent.putExtra(DATA_FILE_PATH_KEY, pathString);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public ActivityPicPreviewBinding createBinding() {
        return ActivityPicPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        String filePath = getIntent().getStringExtra(DATA_FILE_PATH_KEY);
        // A null or empty path shows a data error toast and closes without a result.
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showToast(R.string.data_error);
            finish();
            return;
        }
        // Loads with placeholder argument 0.
        ImageLoader.loadWithPlaceholder(binding.picView, UrlUtil.toFullUrl(filePath), 0);
        ClickUtil.setClick(binding.sendView, this);
    }

    @Override
    public void initToolBar(BaseToolBar toolBar) {
        // Hides the toolbar's line.
        toolBar.hideLine();
    }

    @Override
    public void accept(View view) throws Exception {
        switch (view.getId()) {
            case R.id.tv_send:
                // RESULT_OK carries no intent, so only the result code tells the caller that the
                // user confirmed.
                setResult(RESULT_OK);
                onBackPressed();
                break;

            default:
                break;
        }
    }

    @Override
    public boolean isFloatingRoomEnabled() {
        // Turns off the floating room feature for this screen.
        return false;
    }
}
