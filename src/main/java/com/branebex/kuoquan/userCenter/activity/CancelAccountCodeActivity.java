/*
 * Second step of closing the account: the user requests a text message code, types it and submits
 * it. Requesting calls onAccountStart, and on success showAccountEmpty starts a 60-second
 * countdown that locks the request button. Submitting calls onAccountResult, and on success
 * showAccountLoading opens SuccessDialog. The dialog counts down ten seconds and then forces a
 * logout, and its cancel button logs out at once. Error callbacks dismiss the loading dialog and
 * toast the error code.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.binding.CancelAccountCodeActivityBinding;
import app.dialog2.LoadingDialog;
import app.dialog2.TwoButtonDialog;
import app.presenter5.ConfigPresenter;
import app.session.SessionManager;
import app.userpanel.AccountContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.base.custom.BaseToolBar;
import com.branebex.kuoquan.login.bean.User;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 注销短信验证code
 */
public class CancelAccountCodeActivity extends BaseActivity<CancelAccountCodeActivityBinding> implements Consumer<View>, AccountContract.AccountView {


    public ConfigPresenter presenter;

    /**
     * 重新获取验证码的定时器
     */
    public CountDownTimer countDownTimer;

    /**
     * 刷新页面UI
     */
    public final void setCodeButtonDisabled() {
        // Locks the request button and shows the full 60 seconds before the timer's first tick
        // arrives; it stays locked until resetCodeButton runs.
        binding.tvReGetCode.setTextColor(AppUtils.getColor2(R.color.c_6a748d));
        binding.tvReGetCode.setSelected(true);
        binding.tvReGetCode.setEnabled(false);
        binding.tvReGetCode.setText(String.format("%1$s秒后重新获取", "60"));
    }

    @Override
    public void initToolBar(BaseToolBar baseToolBar) {
        super.initToolBar(baseToolBar);
        baseToolBar.setTitleColor(R.color.c_eeeeee);
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        presenter = new ConfigPresenter(this);
        //申请按钮
        DrawableBuilder.create().setRadius(26).setSolidColorRes(R.color.c_4d0091ff).normal()
                .setSolidColorRes(R.color.c_0091ff).selected().buildSelector(binding.cancelAccount);

        //输入框的背景
        DrawableBuilder.create().setRadius(26).setSolidColorRes(R.color.c_33ffffff)
                .buildDrawable(binding.llPhoneInput, binding.rlInputContent);
        ClickUtils.setOnClick(binding.tvReGetCode, this);
        ClickUtils.setOnClick(binding.cancelAccount, this);

        User user = SessionManager.getInstance().getSelfUser();
        if (user != null && !TextUtils.isEmpty(user.mobile)) {
            // Masks the middle of the number, keeping the first three and last four characters, so
            // an 11-digit number shows 3 digits, four stars and 4 digits. It needs at least four
            // characters, since the second substring starts at length minus 4.
            String number = user.mobile.substring(0, 3) + "****" + user.mobile.substring(user.mobile.length() - 4, user.mobile.length());
            binding.phoneNumInput.setText(number);
        }

        binding.etInputContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The submit button looks active for any non-empty input; accept also checks for
                // empty text before sending.
                if (s.length() > 0) {
                    binding.cancelAccount.setSelected(true);
                    binding.cancelAccount.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
                } else {
                    binding.cancelAccount.setSelected(false);
                    binding.cancelAccount.setTextColor(AppUtils.getColor2(R.color.c_29ffffff));
                }
            }
        });
    }

    @Override
    public CancelAccountCodeActivityBinding createBinding() {
        return CancelAccountCodeActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Cancels the resend timer so no tick updates this activity's views after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.tv_cancel_account) {
            String code = binding.etInputContent.getText().toString();
            if (!TextUtils.isEmpty(code)) {
                LoadingDialog.showLoading(this);
                // The code is sent as typed, so a leading zero is kept.
                presenter.onAccountResult(code);
            }
        } else if (id == R.id.tv_re_get_code) {
            LoadingDialog.showLoading(this);
            presenter.onAccountStart();
        }
    }

    /**
     * Called once per second from the timer's onTick with the remaining whole seconds.
     */
    public void updateCountDown(int seconds) {
        binding.tvReGetCode.setText(String.format("%1$s秒后重新获取", String.valueOf(seconds)));
    }

    public void startCountDown() {
        // Cancels a running timer first so two countdowns never drive the same button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        setCodeButtonDisabled();
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, e.g. 59990 ms left shows 59.
                final int leftTime = (int) (millisUntilFinished / 1000);

                try {
                    updateCountDown(leftTime);
                } catch (Throwable e) {
                }
            }

            @Override
            public void onFinish() {
                // When the countdown reaches zero, the button is enabled again with its default
                // text.
                resetCodeButton();
            }
        };
        countDownTimer.start();
    }

    public void resetCodeButton() {

        // Cancelling here does no harm when called from onFinish, and it stops the timer if a
        // reset happens while it is still running.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.tvReGetCode.setTextColor(AppUtils.getColor2(R.color.c_ffffff));
        binding.tvReGetCode.setSelected(false);
        binding.tvReGetCode.setEnabled(true);
        binding.tvReGetCode.setText("获取验证码");
    }

    /**
     * Success of a code request: the countdown starts before the loading dialog closes.
     */
    @Override
    public void showAccountEmpty() {
        startCountDown();
        LoadingDialog.dismissLoading(this);
    }

    @Override
    public void showAccountState(int errCode) {
        AppUtils.showRequestFailedToast(errCode);
        LoadingDialog.dismissLoading(this);
    }

    @Override
    public void showAccountCount(int errCode) {
        LoadingDialog.dismissLoading(this);
        AppUtils.showRequestFailedToast(errCode);
    }

    /**
     * Success of the code check: the account is closed and the dialog takes over until logout.
     */
    @Override
    public void showAccountLoading() {
        LoadingDialog.dismissLoading(this);
        SuccessDialog dialog = new SuccessDialog(this);
        dialog.show();
    }

    public static class SuccessDialog extends TwoButtonDialog {


        /**
         * Ten-second countdown started by show; each tick writes the remaining seconds into the
         * title, and finishing forces a logout.
         */
        public CountDownTimer dialogTimer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int leftTime = (int) (millisUntilFinished / 1000);
                SuccessDialog.this.setTitle(String.format("我知道了（%1$ss）", leftTime));
            }

            @Override
            public void onFinish() {
                SuccessDialog.this.setTitle("我知道了");
                SessionManager.getInstance().forceLogout(true);
            }
        };

        public final void cancelTimer() {
            if (dialogTimer != null) {
                dialogTimer.cancel();
            }
        }

        @Override
        public void show() {
            super.show();
            dialogTimer.start();
        }

        public SuccessDialog(@NonNull Context context) {
            super(context);
        }

        @Override
        public void setupListeners() {
            super.setupListeners();
            // Touches outside do not close the dialog, so it ends only through the cancel button
            // or the timer.
            setCanceledOnTouchOutside(false);
            setExtraText("你已经成功注销账号");
            // Placeholder title shown until the timer's first tick replaces it with the formatted
            // seconds.
            setTitle("我知道了（%1$sS）");
            setSubtitle(AppUtils.getStringRes(R.string.get_shop));
            // The subtitle is set but then hidden.
            getSubtitleView().setVisibility(View.GONE);
            setCancelListener(new OnCancelClickListener() {
                @Override
                public void onCancel(TwoButtonDialog dialog) {
                    // Stops the timer before logging out so onFinish does not trigger a second
                    // logout.
                    cancelTimer();
                    SessionManager.getInstance().forceLogout(true);
                }
            });
        }
    }

}
