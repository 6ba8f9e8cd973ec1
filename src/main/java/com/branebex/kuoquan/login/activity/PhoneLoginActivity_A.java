/*
 * Phone login screen built on BasePhoneLoginActivity that supplies its own code and input pages.
 * On a real device it opens with the loading dialog and starts two presenter requests. Every
 * result from the base class then closes that dialog, whatever its outcome.
 */
package com.branebex.kuoquan.login.activity;

import android.os.Bundle;

import app.config.AppConfigHolder;
import app.dialog2.LoadingDialog;
import app.stats.LoginEvents;

import bindphone.BindPhoneCodeBaseFragment;
import bindphone.BindPhoneInputBaseFragment;
import bindphone.PhoneLoginFragment;

import com.snail.antifake.jni.EmulatorDetectUtil;
import com.branebex.kuoquan.base.bean.BaseBean;

import androidx.annotation.Nullable;

public class PhoneLoginActivity_A extends BasePhoneLoginActivity {

    @Override
    public void onResult(int biz, int error, BaseBean bean) {
        // The dismiss runs after the base handling for every biz and error value, including
        // results not started here.
        super.onResult(biz, error, bean);
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        applyStatusBarStyle(105);
        // Skipped on emulators
        if (!EmulatorDetectUtil.isEmulator(this)) {
            LoadingDialog.getInstance(this).show();
            bindPresenter.onWeChatLoginClick();
            // its answer (one-click login unavailable) hides the phone page's toolbar: asked once the pages are laid out
            binding.viewPager.post(bindPresenter::onAgreementClick);
        }
        // Reported on every launch, emulator or not.
        LoginEvents.INSTANCE.reportLoginExposure();
    }

    @Override
    public BindPhoneCodeBaseFragment createCodePresenter() {
        // The code page comes from the app UI config rather than being fixed here.
        return AppConfigHolder.getInstance().getUiConfig().createBindPhoneFragment(this);
    }

    @Override
    public BindPhoneInputBaseFragment createBindPresenter() {
        return PhoneLoginFragment.newInstance(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isFriendCpEnabled() {
        return false;
    }
}
