/*
 * First step of closing the account: the user must tick an icon before the cancel text button
 * becomes active. Both views share one click handler, accept, and an active button shows a loading
 * dialog and asks the presenter to start. The presenter answers with showCancelCountdown, which
 * either shows a wait dialog or opens the code screen, or with showCancelState on error.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.os.Bundle;
import android.view.View;

import app.binding.ActivityCancelAccountBinding;
import app.dialog2.ConfirmDialog;
import app.dialog2.LoadingDialog;
import app.presenter5.CancelAccountPresenter;
import app.userpanel.CancelAccountContract;
import app.util.AppUtils;
import app.util.ClickUtils;
import app.util.DrawableBuilder;
import app.util.TimeUtils;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.activity.BaseActivity;
import com.branebex.kuoquan.userCenter.bean.CancelAccountCdBean;

import androidx.annotation.Nullable;

/**
 * 注销账号
 */
public class CancelAccountActivity extends BaseActivity<ActivityCancelAccountBinding> implements Consumer<View>, CancelAccountContract.CancelAccountView {
    public CancelAccountContract.CancelAccountPresenter presenter;

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        presenter = new CancelAccountPresenter(this);
        // The cancel button's background switches between the normal and selected colors, so its
        // look follows the selected flag set in accept.
        DrawableBuilder.create().setRadius(20).setSolidColorRes(R.color.c_6a748d).normal().setSolidColorRes(R.color.c_cb1010).selected().buildSelector(binding.cancelText);
        // Starts unticked, so the cancel button stays inactive until the first tap on the icon.
        binding.cancelIcon.setSelected(false);
        // The icon gets an interval of 0, while the text button uses the plain setOnClick.
        ClickUtils.setOnClickWithInterval(binding.cancelIcon, this, 0);
        ClickUtils.setOnClick(binding.cancelText, this);

    }

    @Override
    public ActivityCancelAccountBinding createBinding() {
        return ActivityCancelAccountBinding.inflate(getLayoutInflater());

    }


    @Override
    public void accept(View view) throws Exception {
        int id = view.getId();
        if (id == R.id.tv_cancel_account) {
            // Acts only while the button is selected, which happens only after the icon is ticked.
            if(view.isSelected()){
                LoadingDialog.getInstance(this).show();
                presenter.onCancelStart();
            }
        } else if (id == R.id.iv_cancel) {
            // Toggles the icon and the button together so they always share one selected state.
            if (view.isSelected()) {
                view.setSelected(false);
                binding.cancelIcon.setSelected(false);
                binding.cancelText.setSelected(false);
            } else {
                view.setSelected(true);
                binding.cancelIcon.setSelected(true);
                binding.cancelText.setSelected(true);
            }
        }
    }


    @Override
    public void showCancelCountdown(CancelAccountCdBean bean) {
        LoadingDialog.getInstance(this).dismiss();
        // A positive time means the account may not retry yet, and the dialog shows the remaining
        // time formatted by TimeUtils; zero or less moves on to the code screen.
        if (bean.time > 0) {
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setMessage(String.format("您的注销行为过于频繁，请于%s后重试", TimeUtils.formatTime(bean.time)));
            dialog.setConfirmText(AppUtils.getStringRes(R.string.i_know_2));
            dialog.show();
        } else {
            navigator.startActivity(CancelAccountCodeActivity.class);
        }
    }

    @Override
    public void showCancelState(int errCode) {
        LoadingDialog.getInstance(this).dismiss();
        AppUtils.showRequestFailedToast(errCode);
    }
}
