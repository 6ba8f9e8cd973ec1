/*
 * Shows the healthy-mode switch page and lets the user turn the mode on or off.
 * applyModeVisibility reads HealthyModeHelper.instance.isOpen() and swaps two sets of views. It
 * runs at start, after each dialog action and on every HealthyModeEvent. Turning the mode on saves
 * a new password from a set dialog through HealthyManager. Turning it off goes through a verify
 * dialog, and the reset link opens the phone-code reset page. While the mode is on, the toolbar
 * back is hidden and key presses are swallowed, so the page cannot be left by keys.
 */
package com.telvavan.yindui.userCenter.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.main.bean.HealthyManager;

import databinding.HealthyModelBinding;

import dialog.HealthyPasswordDialog;

import event.HealthyModeEvent;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import utils.ClickUtil;
import utils.HealthyModeHelper;
import utils.ToastUtils;

public class HealthyModelActivity extends BaseActivity<HealthyModelBinding> implements Consumer<View> {

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {

        applyModeVisibility();

        ClickUtil.bindClick(binding.tvOpenHealthModel, this);
        ClickUtil.bindClick(binding.tvCloseHealthModel, this);
        ClickUtil.bindClick(binding.tvResetPassword, this);
    }

    /**
     * 根据防沉迷开关状态切换页面控件的显示。
     */
    private void applyModeVisibility() {
        // Both branches set the same seven views to opposite visibility, plus the toolbar back
        // control, so the page never mixes on and off states.
        if (HealthyModeHelper.instance.isOpen()) {
            binding.toolBar.hideToolBarBack();
            binding.viewModelOff.setVisibility(View.INVISIBLE);
            binding.viewModelOn.setVisibility(View.VISIBLE);
            binding.tvModelOffTip.setVisibility(View.INVISIBLE);
            binding.tvModelOnTip.setVisibility(View.VISIBLE);
            binding.tvOpenHealthModel.setVisibility(View.INVISIBLE);
            binding.tvCloseHealthModel.setVisibility(View.VISIBLE);
            binding.tvResetPassword.setVisibility(View.VISIBLE);
        } else {
            binding.toolBar.findViewById(R.id.toolBarBack).setVisibility(View.VISIBLE);
            binding.viewModelOff.setVisibility(View.VISIBLE);
            binding.viewModelOn.setVisibility(View.INVISIBLE);
            binding.tvModelOffTip.setVisibility(View.VISIBLE);
            binding.tvModelOnTip.setVisibility(View.INVISIBLE);
            binding.tvOpenHealthModel.setVisibility(View.VISIBLE);
            binding.tvCloseHealthModel.setVisibility(View.INVISIBLE);
            binding.tvResetPassword.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Delivered on the main thread, so view updates here run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HealthyModeEvent event) {
        applyModeVisibility();
    }

    /**
     * 防沉迷开启时屏蔽按键。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks every key, back included, as handled, so super never runs while the
        // mode is on.
        if (HealthyModeHelper.instance.isOpen()) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public HealthyModelBinding createBinding() {
        return HealthyModelBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_open_health_model:     // 开启防沉迷模式
                HealthyPasswordDialog.createSetDialog(this)
                        .setListener(new HealthyPasswordDialog.PasswordListener() {
                            @Override
                            public void onPasswordInput(String password) {
                                // The refresh runs after the save so the views follow whatever
                                // state the helper reports afterward.
                                HealthyManager.instance().saveHealthyPassword(password);
                                applyModeVisibility();
                                ToastUtils.showToast(R.string.text_healthy_model_isopen);
                            }
                        }).show();
                break;

            case R.id.tv_close_health_model:    // 关闭防沉迷模式
                HealthyPasswordDialog.createVerifyDialog(this, HealthyPasswordDialog.MODE_VERIFY)
                        .setListener(new HealthyPasswordDialog.PasswordListener() {
                            @Override
                            public void onPasswordInput(String password) {
                                // Once the verify dialog reports input, the mode is closed, the
                                // views are refreshed and a toast confirms.
                                HealthyManager.instance().closeHealthyModel();
                                applyModeVisibility();
                                ToastUtils.showToast(R.string.text_healthy_model_isclose);
                            }
                        }).show();
                break;

            case R.id.tv_reset_password:        // 重置密码
                activityHelper.start(HealthyModelResetPasswordActivity.class);
                break;
        }
    }
}
