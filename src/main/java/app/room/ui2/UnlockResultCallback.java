/*
 * Receives the unlock request's results for one GoodsBuyListener. Each result dismisses the
 * loading dialog, and a count result also marks the message unlocked and redraws the message list.
 */
package app.room.ui2;

import app.dialog2.LoadingDialog;
import app.userpanel.RecordContract;
import app.util.ToastHelper;

/**
 * 解锁结果回调
 */
class UnlockResultCallback implements RecordContract.RecordView {
    private final GoodsBuyListener goodsBuyListener;

    public UnlockResultCallback(GoodsBuyListener goodsBuyListener) {
        this.goodsBuyListener = goodsBuyListener;
    }

    @Override
    public void showRecordResult(int result) {
        LoadingDialog.dismissLoading();
    }

    @Override
    public void showRecordCount(int count) {
        ToastHelper.showShort("解锁成功");
        // The flag is set before notifyDataSetChanged so the rebinding reads the new value.
        goodsBuyListener.message.flag = true;
        goodsBuyListener.holder.fragment.messageAdapter.notifyDataSetChanged();
        LoadingDialog.dismissLoading();
    }
}
