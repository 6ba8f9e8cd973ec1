/*
 * Edits the user's nickname and submits it through a UserSettingsPresenter. initViews creates the
 * presenter, wires the clear button and adds a text watcher that keeps the counter and the finish
 * menu in step with the input. It then pre-fills the field from the bundle. The finish menu
 * filters the text, shows the loading dialog and calls setNickname. The presenter answers through
 * onSettingsChanged, which dismisses the dialog and goes back, or through showSaveResult, which
 * dismisses it and shows an error toast.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.binding.ActivityEditNameBinding;
import app.dialog2.LoadingDialog;
import app.presenter5.UserInfoPresenter;
import app.userpanel.UserSettingsContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.MessageFilter;
import app.util.ToastHelper;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;

import androidx.annotation.Nullable;

/**
 * 编辑昵称 活动
 */
public class EditNameActivity extends BaseActivity<ActivityEditNameBinding>
        implements UserSettingsContract.UserSettingsView, Consumer<View> {
    public static final String USER_NAME_KEY = "DATA_USER_NAME";
    public String originalName;
    public String name;
    /**
     * Created in initViews. The finish menu's handler calls it, so it must be set before that menu
     * is tapped.
     */
    public UserSettingsContract.UserSettingsPresenter presenter;

    @Override
    public void initToolBar(BaseToolBar bar) {
        bar.setMenuText(getString(R.string.finish), new Consumer<View>() {
            @Override
            public void accept(View v) throws Exception {
                name = binding.etName.getText().toString();
                // Filtering can reduce the text to empty, so the emptiness check runs on the
                // filtered value rather than the raw input.
                name = MessageFilter.filterText(name);
                if (TextUtils.isEmpty(name)) {
                    ToastHelper.showShort("昵称不能为空");
                    return;
                }
                LoadingDialog.getInstance(EditNameActivity.this).show();
                presenter.setNickname(name);
            }
        });
        // The menu starts in the transparent colour until the watcher sees acceptable text.
        binding.toolbar.setMenuEnableColor(R.color.c_transparent);
    }

    @Override
    public void showSaveResult(int resultCode) {
        LoadingDialog.getInstance(this).dismiss();
        //昵称违规
        if (resultCode == 20009) {
            ToastHelper.showShortResource(R.string.nick_name_contain_key);
        } else {
            AppUtils.showRequestFailedToast(resultCode);
        }
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        presenter = new UserInfoPresenter(this);
        ClickUtils.setOnClick(binding.ivClear, this);
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear view also shows the count against 12, for example "abc" gives "3/12".
                binding.ivClear.setText(s.length() + "/" + "12");
                // Empty input, or exactly one of two specific strings, disables the menu and makes
                // it transparent. Anything else enables it in the highlight colour.
                if (TextUtils.isEmpty(s.toString()) || "\u2007".equals(s.toString()) || "\ud83e\ude75".equals(s.toString())) {
                    binding.toolbar.setMenuEnable(false);
                    binding.toolbar.setMenuEnableColor(R.color.c_transparent);
                } else {
                    binding.toolbar.setMenuEnable(true);
                    binding.toolbar.setMenuEnableColor(R.color.c_0091ff);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    binding.toolbar.setMenuEnable(false);
                    return;
                }
                // This repeats the enable rule and also hides the clear view when the field is
                // empty, since there is nothing to clear.
                if (s.toString().length() == 0) {
                    binding.toolbar.setMenuEnable(false);
                    binding.ivClear.setVisibility(View.GONE);
                } else {
                    binding.ivClear.setVisibility(View.VISIBLE);
                    binding.toolbar.setMenuEnable(!"\u2007".equals(s.toString()) && !"\ud83e\ude75".equals(s.toString()));
                }
            }
        });
        originalName = navigator.getBundle().getString(USER_NAME_KEY);
        binding.etName.setText(originalName);
        // Puts the cursor at the end. If the field holds fewer characters than originalName, the
        // out-of-range exception is swallowed and the cursor stays put.
        try {
            binding.etName.setSelection(TextUtils.isEmpty(originalName) ? 0 : originalName.length());
        } catch (IndexOutOfBoundsException e) {
        }


    }

    @Override
    public void onSettingsChanged() {
        LoadingDialog.getInstance(this).dismiss();
        onBackPressed();
    }


    @Override
    public ActivityEditNameBinding createBinding() {
        return ActivityEditNameBinding.inflate(getLayoutInflater());
    }

    /**
     * Shared click handler for this screen, and it handles only the clear view. Clearing fires the
     * watcher, which then disables the menu.
     */
    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.iv_clear:
                binding.etName.setText("");
                break;
        }
    }


}
