/*
 * Previews an image given by a path in DATA_FILE_PATH, turned into a full URL by ConfigUtils, and
 * lets the user confirm it. start and startFromFragment open it for a result. Tapping send returns
 * RESULT_OK with no extras, so the caller must already hold the path it passed in. A missing or
 * empty path shows a data-error toast and closes the screen.
 */
package com.branebex.kuoquan.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;

import app.binding.PicPreviewBinding;
import app.config2.ConfigUtils;
import app.util.ClickUtils;
import app.util.ImageLoader2;
import app.util.ToastHelper;

import androidx.annotation.Nullable;

public class PicPreviewActivity extends BaseActivity<PicPreviewBinding> implements Consumer<View> {

    public static final String DATA_FILE_PATH = "DATA_FILE_PATH";

    public static void start(Activity activity, String filePath, int request) {
        Intent intent = new Intent(activity, PicPreviewActivity.class);
        intent.putExtra(PicPreviewActivity.DATA_FILE_PATH, filePath);
        activity.startActivityForResult(intent, request);
    }

    public static void startFromFragment(Fragment fragment, String filePath, int request) {
        Intent intent = new Intent(fragment.getActivity(), PicPreviewActivity.class);
        intent.putExtra(PicPreviewActivity.DATA_FILE_PATH, filePath);
        fragment.startActivityForResult(intent, request);
    }

    @Override
    public PicPreviewBinding createBinding() {
        return PicPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean isFloatingEnabled() {
        return false;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        String filePath = getIntent().getStringExtra(DATA_FILE_PATH);
        if(TextUtils.isEmpty(filePath)){
            ToastHelper.showShortResource(R.string.data_error);
            finish();
            return;
        }
        // The path is taken as relative and expanded with ConfigUtils.toFullImageUrl before
        // loading.
        ImageLoader2.loadPreview(binding.pic, ConfigUtils.toFullImageUrl(filePath), 0);

        ClickUtils.setOnClick(this.binding.tvSend, this);
    }

    @Override
    public void initToolBar(BaseToolBar toolbar) {
        toolbar.hideLine();
    }

    @Override
    public void accept(View v) throws Exception {
        if (v.getId() == R.id.tv_send) {
            // Only the result code is returned. No intent data is attached.
            setResult(Activity.RESULT_OK);
            onBackPressed();
        }
    }
}
