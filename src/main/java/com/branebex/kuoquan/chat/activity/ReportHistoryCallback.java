/*
 * Handles the reportPrivateMessage result for a ReportHistoryClickListener, reading that
 * listener's activity, bean, text and view; both outcomes dismiss the loading dialog the listener
 * showed.
 */
package com.branebex.kuoquan.chat.activity;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

import app.dialog2.LoadingDialog;

import app.service.ImMessageBridge;

import app.util.AppUtils;
import app.util.ToastHelper;

import observer.ResultObserver;

class ReportHistoryCallback extends ResultObserver {
    private final ReportHistoryClickListener clickListener;

    public ReportHistoryCallback(ReportHistoryClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onApiError(ApiException e) {
        LoadingDialog.getInstance(clickListener.activity).dismiss();
        AppUtils.showRequestFailedToast(e.getCode());
    }

    @Override
    public void onSuccess(Object data) {
        LoadingDialog.getInstance(clickListener.activity).dismiss();
        CustomChatHistoryBean bean = clickListener.bean;
        // Sets receiveState to 333 on the local bean and the same value through
        // ImMessageBridge.updateProgress so the two agree, then resets the row's text and toasts
        // already_report.
        bean.receiveState = 333;
        ImMessageBridge.INSTANCE.updateProgress(bean.getSdkMessageId(), 333, null);
        ChatActivity.setTextViewContent(clickListener.activity, clickListener.text, clickListener.textView);
        ToastHelper.showShortResource(R.string.already_report);
    }
}
