/*
 * Second step of account cancellation: the user requests a verification code, types it, and
 * confirms. The resend button calls presenter.sendCode, and once the presenter reports success, a
 * 60-second countdown disables the button and counts down on it. The confirm button turns selected
 * while the code field has text, and a tap sends the non-empty code to presenter.cancelAccount.
 * Each request shows a loading dialog that its callbacks dismiss. Success opens SuccessDialog,
 * which logs the user out when its 10-second countdown ends or when confirmed.
 */
package com.telvavan.yindui.userCenter.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.login.bean.User;

import e.NonNull;
import e.Nullable;

import gj.CancelAccountCodeContract;

import nj.CancelAccountCodePresenter;

import nm.Consumer;

import og.ConfirmDialog;
import og.LoadingDialog;

import ue.UserManager;

import uj.ClickUtil;
import uj.DrawableBuilder;
import uj.ResUtil;

import zg.CancelAccountCodeBinding;

/**
 * 注销验证码输入页面
 */
public class CancelAccountCodeActivity extends BaseActivity<CancelAccountCodeBinding> implements
        Consumer<View>, CancelAccountCodeContract.View {

    private CancelAccountCodePresenter presenter;
    /**
     * At most one timer runs at a time; restart, reset and onDestroy each cancel it.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        presenter = new CancelAccountCodePresenter(this);

        DrawableBuilder.create()
                .radius(20.0F).solid(R.color.c_6a748d).buildNormal()
                .solid(R.color.c_cb1010).buildSelected()
                .into(binding.tvCancelAccount);

        DrawableBuilder.create()
                .radius(12.0F)
                .stroke(1f, R.color.c_ffffff).buildNormal()
                .fillColor(R.color.c_transparent).buildSelected()
                .into(binding.tvReGetCode);

        ClickUtil.setOnClick(binding.tvReGetCode, this);
        ClickUtil.setOnClick(binding.tvCancelAccount, this);

        // The phone number is only filled in when a user with a non-empty mobile is present;
        // otherwise the layout's text stays.
        User user = UserManager.getInstance().getUser();
        if (user != null && !TextUtils.isEmpty(user.mobile)) {
            binding.tvPhone.setText(user.mobile);
        }

        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The selected state picks the confirm button's background from the drawable set
                // above, together with its text.
                if (s.length() > 0) {
                    binding.tvCancelAccount.setText(ResUtil.getString(R.string.cancel_account));
                    binding.tvCancelAccount.setSelected(true);
                } else {
                    binding.tvCancelAccount.setText("验证并注销");
                    binding.tvCancelAccount.setSelected(false);
                }
            }
        });
    }

    @Override
    public CancelAccountCodeBinding createBinding() {
        return CancelAccountCodeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View v) throws Exception {
        switch (v.getId()) {
            case R.id.tv_re_get_code:
                LoadingDialog.showLoading(this);
                // The only guard against repeat taps is the disabled state set during the
                // countdown.
                presenter.sendCode();
                break;
            case R.id.tv_cancel_account:
                String code = binding.etCode.getText().toString();
                // An empty code sends nothing and shows no message.
                if (!TextUtils.isEmpty(code)) {
                    LoadingDialog.showLoading(this);
                    presenter.cancelAccount(code);
                }
                break;
        }
    }

    /**
     * 恢复初始状态
     */
    public void resetCodeButton() {
        // 按钮恢复初始状态
        if (countDownTimer != null) {
            // Stops further ticks when called before the countdown ends; the button is then
            // re-enabled with its starting text.
            countDownTimer.cancel();
        }
        binding.tvReGetCode.setTextColor(ResUtil.getColor(R.color.c_ffffff));
        binding.tvReGetCode.setSelected(false);
        binding.tvReGetCode.setEnabled(true);
        binding.tvReGetCode.setText("获取验证码");
    }

    @Override
    public void onCodeSent() {
        // The countdown starts only after the presenter reports the code as sent, not on the tap.
        startCountdown();
        LoadingDialog.dismissLoading(this);
    }

    @Override
    public void onGetCodeError(int code) {
        LoadingDialog.dismissLoading(this);
        ResUtil.showErrorToast(code);
    }

    @Override
    public void onCancelError(int code) {
        ResUtil.showErrorToast(code);
        LoadingDialog.dismissLoading(this);
    }

    public void startCountdown() {
        // Cancelling the old timer first keeps two timers from writing to the same button.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 初始设置为 60
        int interval = 1000;//1s
        showCountdownStyle();
        // 60000 ms in 1000 ms steps. secondsLeft is truncated: 59,400 ms left shows 59.
        countDownTimer = new CountDownTimer(60000, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                int secondsLeft = (int) (millisUntilFinished / interval);
                // Errors while updating the text are swallowed so the countdown keeps running.
                try {
                    // 更新按钮上的文本
                    updateCountdownText(secondsLeft);
                } catch (Throwable ignored) {
                }
            }

            @Override
            public void onFinish() {
                // 倒计时结束后恢复初始状态
                resetCodeButton();
            }
        };

        // 开始倒计时
        countDownTimer.start();
    }


    public void updateCountdownText(int remainTimer) {
        String clickAbleText = String.format("%1$s秒后重新获取", String.valueOf(remainTimer));
        binding.tvReGetCode.setText(clickAbleText);//更新文本内容
    }

    private void showCountdownStyle() {
        binding.tvReGetCode.setTextColor(ResUtil.getColor(R.color.c_6a748d));
        binding.tvReGetCode.setSelected(true);
        binding.tvReGetCode.setEnabled(false);
        // Shown right away so the button reads 60 before the first tick.
        binding.tvReGetCode.setText(String.format("%1$s秒后重新获取", "60"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelled so that no tick or finish callback touches the views after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * 注销成功
     */

    @Override
    public void showSuccessDialog() {
        LoadingDialog.dismissLoading(this);
        SuccessDialog dialog = new SuccessDialog(this);
        dialog.show();
    }

    //注销成功弹窗
    public static class SuccessDialog extends ConfirmDialog {

        public SuccessDialog(@NonNull Context context) {
            super(context);
        }

        /**
         * Counts down 10 seconds on the confirm text, for example 7,800 ms shows 7s, then logs out
         * without waiting for a tap.
         */
        public CountDownTimer autoCloseTimer = new CountDownTimer(10 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int secondsLeft = (int) (millisUntilFinished / 1000);
                setConfirmText(String.format("我知道了（%1$ss）", secondsLeft));
            }

            @Override
            public void onFinish() {
                setConfirmText("我知道了");
                UserManager.getInstance().logout(true);
            }
        };

        /**
         * 停止倒计时
         */
        private void stopTimer() {
            // The timer is assigned when the dialog is constructed, so this check only matters if
            // it is later set to null.
            if (autoCloseTimer != null) {
                autoCloseTimer.cancel();
            }
        }

        @Override
        public void show() {
            super.show();
            // The countdown starts when the dialog is shown, not when it is constructed.
            autoCloseTimer.start();
        }

        @Override
        public void initView() {
            super.initView();
            // An outside tap does not close it, and the cancel view is hidden, leaving the confirm
            // button or the timer to finish the flow.
            setCanceledOnTouchOutside(false);
            setContent("你已经成功注销账号");
            setConfirmText("我知道了（%1$sS）");
            setCancelText(ResUtil.getString(R.string.get_shop));
            getCancelView().setVisibility(View.GONE);
            setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ConfirmDialog dialog) {
                    // The timer is stopped first so its onFinish does not call logout a second
                    // time.
                    stopTimer();
                    UserManager.getInstance().logout(true);
                }
            });
        }
    }

}
