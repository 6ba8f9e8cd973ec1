/*
 * Nickname editor that hands the entered name back to the caller instead of saving it. The text
 * watcher updates the count label and enables the save menu only for non-empty text, and initViews
 * pre-fills the field from the bundle. Tapping save returns the raw text under USER_NAME_KEY with
 * RESULT_OK. This happens only when the bundle flag "UCropEntity_DATA_CURRENT_SAVE" is true;
 * otherwise the tap does nothing.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.binding.ActivityEditNameGuiBinding;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;

import androidx.annotation.Nullable;

/**
 * 编辑昵称 活动
 */
public class EditNameActivityGui extends BaseActivity<ActivityEditNameGuiBinding> {
    /**
     * The same key carries the incoming name and the returned result.
     */
    public static final String USER_NAME_KEY = "EditNameActivityGui_DATA_USER_NAME";
    public String originalName;
    public String name;


    @Override
    public void initToolBar(BaseToolBar bar) {
        bar.setMenuText(getString(R.string.save), new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                name = binding.etName.getText().toString();
                // A missing flag reads as false, so save has no effect unless the caller sets it.
                if (navigator.getBundle().getBoolean("UCropEntity_DATA_CURRENT_SAVE")) {
                    Intent intent = new Intent();
                    intent.putExtra(USER_NAME_KEY, name);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        bar.setMenuEnableColor(R.color.sel_enable_ffffff_666666);
    }


    /**
     * For example "abc" shows "3/8字". The 8 is only shown here; nothing in this method limits the
     * length.
     */
    public final void setCountText(TextView tv_count, String s) {
        tv_count.setText(String.format("%d/%d字", s.length(), 8));
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A null Editable disables save and skips the counter update.
                if (s == null) {
                    binding.toolbar.setMenuEnable(false);
                    return;
                }
                String content = s.toString();
                setCountText(binding.tvCount, content);

                if (content.length() == 0) {
                    binding.toolbar.setMenuEnable(false);
                } else {
                    binding.toolbar.setMenuEnable(true);
                }
            }
        });
        originalName = navigator.getBundle().getString(USER_NAME_KEY);
        binding.etName.setText(originalName);
        // Puts the cursor at the end. An out-of-range index is swallowed, leaving the cursor where
        // it was.
        try {
            binding.etName.setSelection(TextUtils.isEmpty(originalName) ? 0 : originalName.length());
        } catch (IndexOutOfBoundsException e) {
        }


    }


    @Override
    public ActivityEditNameGuiBinding createBinding() {
        return ActivityEditNameGuiBinding.inflate(getLayoutInflater());
    }

}
