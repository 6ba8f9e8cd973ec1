/*
 * Confirms the current phone number before it is changed. An SmsCodeFragment collects the number
 * and the code. IdentityPresenter sends the SMS code, and BindPresenterImpl checks the code. When
 * goBindPhone is called, the checked code is passed to BindPhoneActivity. A successful result from
 * that screen closes this one too.
 */
package com.telvavan.yindui.userCenter.activity;

import android.content.Intent;
import android.os.Bundle;

import annotation.Nullable;

import codefragment.SmsCodeFragment;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.login.activity.BindPhoneActivity;
import com.telvavan.yindui.login.bean.BindPhoneBean;

import dialog.LoadingDialog;

import usercontract.BindContract;
import usercontract.IdentityContract;

import userpresenter.BindPresenterImpl;
import userpresenter.IdentityPresenter;

import util.ResUtil;
import util.ToastUtils;

import viewbinding.VerifyOldPhoneBinding;

public class VerifyOldPhoneActivity extends BaseActivity<VerifyOldPhoneBinding>
        implements SmsCodeFragment.CodeInputListener, BindContract.BindView,
        IdentityContract.PhoneVerifyView {

    public SmsCodeFragment verifyFragment;
    private BindContract.BindPresenter codePresenter;
    private IdentityContract.PhoneVerifyPresenter phonePresenter;
    private static final int REQUEST_BIND_PHONE = 5;
    /**
     * Set in onCodeVerified and read later in goBindPhone, so the code from the latest check is
     * the one forwarded.
     */
    private String oldPhoneCode;

    @Override
    public VerifyOldPhoneBinding createBinding() {
        return VerifyOldPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        codePresenter = new BindPresenterImpl(this);
        phonePresenter = new IdentityPresenter(this);

        // Adds the fragment with this activity as its CodeInputListener, so the fragment's
        // callbacks arrive in onSendCode and onCodeVerified.
        verifyFragment = SmsCodeFragment.newInstance(this, true);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container,
                        verifyFragment).commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child returning RESULT_OK closes this screen
        // through onBackPressed.
        if (resultCode == RESULT_OK) {
            onBackPressed();
        }
    }

    @Override
    public void onSendCode(String phoneNum) {
        LoadingDialog.with(this).show();
        // The "2" is passed through unchanged. The reply comes back in onCodeSent or
        // onVerifyFailed, and both dismiss the loading dialog.
        phonePresenter.sendCode(phoneNum, "2");
    }

    @Override
    public void onCodeVerified(String phoneNum, String smsCode) {
        LoadingDialog.with(this).show();
        // The code is stored before the check starts, so it is already present if goBindPhone runs
        // afterwards.
        oldPhoneCode = smsCode;
        codePresenter.checkCode(smsCode);
    }

    @Override
    public void onBindPhoneSuccess(BindPhoneBean bindPhoneBean) {

    }

    @Override
    public void onCodeError(int event) {
        // Codes 20025 and 30004 get their own messages. Any other code uses the generic error
        // toast.
        LoadingDialog.with(this).dismiss();
        switch (event) {
            case 20025:
                ToastUtils.showRes(R.string.text_input_code_err);
                break;
            case 30004:
                ToastUtils.showRes(R.string.verify_code_expired);
                break;
            default:
                ResUtil.showErrorToast(event);
                break;
        }
    }

    @Override
    public void goBindPhone() {
        LoadingDialog.with(this).dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("DATA_OLD_PHONE_CODE", oldPhoneCode);
        // The reply arrives in onActivityResult, where RESULT_OK closes this activity.
        activityHelper.startForResult(BindPhoneActivity.class, bundle, REQUEST_BIND_PHONE);
    }

    @Override
    public void onBindPhoneError(int event, String msg) {

    }

    @Override
    public void onCodeSent(String phoneNum) {
        LoadingDialog.with(this).dismiss();
        verifyFragment.onCodeSent(phoneNum);
    }

    @Override
    public void onVerifyFailed(int event) {
        LoadingDialog.with(this).dismiss();
        // Tells the fragment the send failed before the error toast is shown.
        verifyFragment.onSendFailed();
        ResUtil.showErrorToast(event);
    }
}
