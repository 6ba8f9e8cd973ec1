/*
 * Asks for a code sent to the current phone and checks it before BindPhoneActivity is opened.
 * BindPhoneCodeFragment in frg_content reports its actions through onSendCode and onVerify.
 * onSendCode goes to BindPresenter, and onVerify goes to BindPhonePresenter.checkOldPhoneCode.
 * When the check reports onCodeSent, the stored code is passed to BindPhoneActivity for result. A
 * RESULT_OK return closes this screen as well.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.binding.VerifyOldPhoneBinding;

import bindphone.BindPhoneCodeFragment;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.login.activity.BindPhoneActivity;
import com.branebex.kuoquan.login.bean.BindPhoneBean;

import app.dialog2.LoadingDialog;

import login.AccountBindContract;
import login.BindPhoneContract;

import presenter.BindPhonePresenter;
import presenter.BindPresenter;

import app.util.AppUtils;
import app.util.ToastHelper;

/**
 * 发送旧手机验证码
 */
public class VerifyOldPhoneActivity extends BaseActivity<VerifyOldPhoneBinding> implements
        BindPhoneCodeFragment.BindPhoneCodeListener, BindPhoneContract.View2, AccountBindContract.View2 {

    /**
     * Request code for the BindPhoneActivity launch in onCodeSent.
     */
    public static final int REQUEST_BIND_PHONE = 0x5;

    public AccountBindContract.Presenter identityPresenter;
    public BindPhoneContract.Presenter phoneCodePresenter;
    public BindPhoneCodeFragment verifyFragment;
    /**
     * Kept from onVerify so that onCodeSent can forward the checked code.
     */
    public String oldPhoneCode;


    @Override
    public VerifyOldPhoneBinding createBinding() {
        return VerifyOldPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViews(@Nullable Bundle savedState) {
        phoneCodePresenter = new BindPhonePresenter(this);
        identityPresenter = new BindPresenter(this);

        verifyFragment = BindPhoneCodeFragment.newInstance(this, true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frg_content, verifyFragment)
                .commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with RESULT_OK triggers onBackPressed; requestCode is not checked.
        if (resultCode == RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    public void onSendCode(String phone) {
        LoadingDialog.getInstance(VerifyOldPhoneActivity.this).show();
        // The send result comes back through onBindSuccess or showError, and both dismiss the
        // loading dialog.
        identityPresenter.onBindClick(phone, "2");
    }

    @Override
    public void onVerify(String phone, String code) {
        LoadingDialog.getInstance(VerifyOldPhoneActivity.this).show();
        oldPhoneCode = code;
        phoneCodePresenter.checkOldPhoneCode(code);
    }

    /**
     * Called with an error number: it re-enables resend and shows the request-failed toast for
     * that number.
     */
    @Override
    public void onBindSuccess(int errno) {
        LoadingDialog.getInstance(this).dismiss();
        verifyFragment.enableResend();
        AppUtils.showRequestFailedToast(errno);
    }

    /**
     * Reached after checkOldPhoneCode; the code goes to BindPhoneActivity under
     * DATA_OLD_PHONE_CODE.
     */
    @Override
    public void onCodeSent() {
        LoadingDialog.getInstance(this).dismiss();
        Bundle extras = new Bundle();
        extras.putString("DATA_OLD_PHONE_CODE", oldPhoneCode);
        navigator.startActivityForResult(BindPhoneActivity.class, extras, REQUEST_BIND_PHONE);
    }

    @Override
    public void onCodeFailed(int errno, String msg) {

    }

    @Override
    public void onCountdown(int errno) {
        LoadingDialog.getInstance(this).dismiss();
        // 30004 shows the code-expired message, 20025 the wrong-code message, and any other value
        // the generic request-failed toast.
        switch (errno) {
            case 30004:
                ToastHelper.showShortResource(R.string.verify_code_expired);
                break;
            case 20025:
                ToastHelper.showShortResource(R.string.text_input_code_err);
                break;
            default:
                AppUtils.showRequestFailedToast(errno);
        }
    }

    @Override
    public void onBindPhoneSuccess(BindPhoneBean result) {

    }

    @Override
    public void showError(String message) {
        LoadingDialog.getInstance(this).dismiss();
        // Passes the message to the fragment's onCodeSent after the loading dialog closes.
        verifyFragment.onCodeSent(message);
    }
}
