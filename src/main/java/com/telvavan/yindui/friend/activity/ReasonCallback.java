/*
 * Takes the reason typed in ReasonDialog, shows the loading dialog, and asks the ExListActivity
 * presenter to reconcile the bean held by the wrapped OptionClickListener.
 */
package com.telvavan.yindui.friend.activity;

import input.ReasonDialog;

import dialog.LoadingDialog;

public class ReasonCallback implements ReasonDialog.Callback {
    public final OptionClickListener listener;

    public ReasonCallback(final OptionClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm(String reason) {
        LoadingDialog.get(listener.activity).show();

        listener.activity.presenter.reconcile(listener.bean, reason);
    }
}
