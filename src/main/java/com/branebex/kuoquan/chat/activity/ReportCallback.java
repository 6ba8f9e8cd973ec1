/*
 * Handles the result of the chat report request started by ReportClickListener and closes the
 * loading dialog that listener opened. On success it marks the reported message with receive state
 * 333, re-applies the message text to its TextView and shows a confirmation toast. On failure it
 * shows a toast chosen from the error code.
 */
package com.branebex.kuoquan.chat.activity;

import com.hjq.toast.Toaster;
import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;

import app.dialog2.LoadingDialog;

import app.service.ImMessageBridge;

import callback.ApiCallback;

import app.util.AppUtils;

public class ReportCallback extends ApiCallback {
    public final ReportClickListener listener;

    public ReportCallback(ReportClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(ApiException e) {
        LoadingDialog.getInstance(listener.activity).dismiss();
        AppUtils.showRequestFailedToast(e.getCode());
    }

    @Override
    public void onSuccess(Object obj) {
        LoadingDialog.getInstance(listener.activity).dismiss();
        // Both the bean and the IM bridge entry under its SDK message id get 333, so the in-memory
        // item and the bridged message carry the same state.
        listener.bean.receiveState = 333;
        ImMessageBridge.INSTANCE.updateProgress(listener.bean.getSdkMessageId(), 333, null);
        ChatActivity.applyMessageTextFrom(listener.activity, listener.messageText, listener.textView);

        Toaster.showShort(R.string.already_report);
    }
}
