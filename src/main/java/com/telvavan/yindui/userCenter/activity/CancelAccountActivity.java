/*
 * First step of account cancellation: a tick box toggles the selected state of the cancel button,
 * and only a selected button asks the presenter whether the account may be cancelled now. A
 * loading dialog shown before the check is dismissed in both result callbacks. If time remains, a
 * message shows the wait. Otherwise the code entry page opens.
 */
package com.telvavan.yindui.userCenter.activity;

import android.os.Bundle;
import android.view.View;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.activity.BaseActivity;
import com.telvavan.yindui.userCenter.bean.CancelAccountCdBean;

import e.Nullable;

import gj.CancelAccountContract;

import nj.CancelAccountPresenter;

import nm.Consumer;

import og.LoadingDialog;
import og.MessageDialog;

import uj.ClickUtil;
import uj.DrawableBuilder;
import uj.ResUtil;
import uj.TimeFormatter;

import zg.CancelAccountBinding;

public class CancelAccountActivity extends BaseActivity<CancelAccountBinding> implements Consumer<View>, CancelAccountContract.View {
    private CancelAccountContract.Presenter presenter;

    @Override
    public void initViewAndData(@Nullable Bundle savedInstanceState) {
        presenter = new CancelAccountPresenter(this);
        // The cancel button gets one background for normal and one for selected, so its selected
        // state also serves as its enabled look.
        DrawableBuilder builder = DrawableBuilder.create();
        builder.radius(20.0F);
        builder.solid(R.color.c_6a748d).buildNormal();
        builder.solid(R.color.c_cb1010).buildSelected();
        builder.into(binding.tvCancelAccount);
        binding.ivCancel.setSelected(false);
        ClickUtil.setOnClickWithDelay(binding.ivCancel, this, 0);
        ClickUtil.setOnClick(binding.tvCancelAccount, this);
    }

    @Override
    public CancelAccountBinding createBinding() {
        return CancelAccountBinding.inflate(getLayoutInflater());
    }

    @Override
    public void accept(View v) throws Exception {
        // Both clickable views share this listener and are told apart by id.
        switch (v.getId()) {
            case R.id.iv_cancel:
                // Here v is ivCancel, so the tick and the cancel button always flip together.
                if (v.isSelected()) {
                    v.setSelected(false);
                    binding.ivCancel.setSelected(false);
                    binding.tvCancelAccount.setSelected(false);
                } else {
                    v.setSelected(true);
                    binding.ivCancel.setSelected(true);
                    binding.tvCancelAccount.setSelected(true);
                }
                break;
            case R.id.tv_cancel_account:
                // The button's selected state is the gate: without the tick, taps do nothing.
                if (v.isSelected()) {
                    LoadingDialog.getInstance(this).show();
                    presenter.checkCancelAccount();
                }
                break;
        }
    }

    @Override
    public void onCheckSuccess(CancelAccountCdBean data) {
        LoadingDialog.getInstance(this).dismiss();
        // A positive time means a wait remains; it is formatted for the message and the code page
        // is not opened.
        if (data.time > 0) {
            MessageDialog dialog = new MessageDialog(this);
            dialog.setMessage(String.format("您的注销行为过于频繁，请于%s后重试", TimeFormatter.formatDuration(data.time)));
            dialog.setButtonText(ResUtil.getString(R.string.i_know_2));
            dialog.show();
            return;
        }
        navigator.open(CancelAccountCodeActivity.class);
    }

    @Override
    public void onError(int code) {
        LoadingDialog.getInstance(this).dismiss();
        ResUtil.showErrorToast(code);
    }

}
