/*
 * Phone login screen on top of the shared base flow: it sets its page type and starts the login
 * helper only when the device is not detected as an emulator. The loading dialog shown before the
 * start is dismissed once a login result arrives.
 */
package com.telvavan.yindui.login.activity;

import android.os.Bundle;

import com.snail.antifake.jni.EmulatorDetectUtil;
import com.telvavan.yindui.base.bean.BaseBean;

import e.MayBeNull;

import og.LoadingDialog;

import wj.AccountManager;

import yh.LoginFragment;
import yh.LoginPresenter;
import yh.LoginView;

public class PhoneLoginActivity_A extends BasePhoneLoginActivity {

    @Override
    public void initViewAndData(@MayBeNull Bundle savedInstanceState) {
        super.initViewAndData(savedInstanceState);
        setPageType(105);
        //模拟器检测
        if (!EmulatorDetectUtil.isEmulator(this)) {
            LoadingDialog.getInstance(this).show();
            loginHelper.start();
            loginHelper.prepare();
        }
    }

    @Override
    public void onLoginResult(int loginInfo, int result, BaseBean res) {
        super.onLoginResult(loginInfo, result, res);
        // Dismisses only after the base class has handled the result.
        LoadingDialog.getInstance(this).dismiss();
    }

    @Override
    public boolean isFriendCpEnabled() {
        return false;
    }

    @Override
    public LoginPresenter createCodePresenter() {
        // The code presenter comes from the account manager's login component, created for this
        // activity.
        return AccountManager.getInstance().getLoginComponent().createPresenter(this);
    }

    @Override
    public LoginView createLoginPresenter() {
        return LoginFragment.newInstance(this);
    }
}
