package app.chat;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.base.request.exception.ApiException;

import app.dialog2.LoadingDialog;
import app.service.ImMessageBridge;
import app.util.AppUtils;
import app.util.ToastHelper;

import observer.ResultObserver;

public class ReportMessageCallback extends ResultObserver<Object> {
    private final ReportMessageClickListener clickListener;

    @Override
    public void onSuccess(Object o) {
        // Both outcomes dismiss the loading dialog shown before the report request.
        LoadingDialog.getInstance(clickListener.fragment.getActivity()).dismiss();
        // Sets state 333 both on the bean and in the IM message store, then switches the view to
        // the reported display.
        clickListener.bean.receiveState = 333;
        ImMessageBridge.INSTANCE.updateProgress(clickListener.bean.getSdkMessageId(), 333, null);
        ChatFragment.callShowAlreadyReported(clickListener.fragment, clickListener.messageKey, clickListener.reportView);
        ToastHelper.showShortResource(R.string.already_report);
    }

    @Override
    public void onApiError(ApiException apiException) {
        LoadingDialog.getInstance(clickListener.fragment.getActivity()).dismiss();
        AppUtils.showRequestFailedToast(apiException.getCode());
    }

    ReportMessageCallback(ReportMessageClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
