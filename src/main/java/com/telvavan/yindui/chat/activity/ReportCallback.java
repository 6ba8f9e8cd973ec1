/*
 * Handles the reply to a report request started by ReportClickListener. Both outcomes dismiss the
 * loading dialog. Success also marks the reported message and shows the reported tip on the
 * listener's text view.
 */
package com.telvavan.yindui.chat.activity;

import af.RequestCallback;

import com.telvavan.yindui.R;
import com.telvavan.yindui.base.request.exception.ApiException;

import ff.ImManager;

import io.rong.imlib.model.Message;

import og.LoadingDialog;

import uj.ResUtil;
import uj.ToastUtils;

public class ReportCallback extends RequestCallback {
    public final ReportClickListener listener;

    public ReportCallback(ReportClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(ApiException exception) {
        LoadingDialog.getInstance(listener.chatActivity).dismiss();
        ResUtil.showErrorCode(exception.getCode());
    }

    @Override
    public void onSuccess(Object o) {
        LoadingDialog.getInstance(listener.chatActivity).dismiss();
        // 333 marks the message as reported
        Message.ReceivedStatus status = new Message.ReceivedStatus(333);
        // Status 333 is written to the in-memory bean here and to the stored IM message on the
        // next line, so the two agree.
        listener.reportData.receiveState = 333;
        ImManager.getInstance().updateMessageStatus(listener.reportData.rongCloudMessageId, status, null);
        ChatActivity.showReportedTipFor(listener.chatActivity, listener.safeTip, listener.textView);
        ToastUtils.showToast(R.string.already_report);
    }
}
