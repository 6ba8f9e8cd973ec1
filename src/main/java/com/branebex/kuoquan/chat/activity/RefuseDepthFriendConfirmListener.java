/*
 * Runs when the refusal is confirmed. If the friend state is already 4 it only shows a toast;
 * otherwise it shows the loading dialog, asks the activity's presenter to act on the target user
 * id, and records the bean as the activity's pending message.
 */
package com.branebex.kuoquan.chat.activity;

import com.hjq.toast.Toaster;
import com.branebex.kuoquan.R;

import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;

public class RefuseDepthFriendConfirmListener implements ListDialog.OnItemSelectListener {
    public final RefuseDepthFriendClickListener listener;

    public RefuseDepthFriendConfirmListener(RefuseDepthFriendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(ListDialog.ListItem caller, int which) {
        ChatActivity activity = (ChatActivity) listener.adapter.activity;
        // When the state is 4, it returns before the loading dialog is shown, so no dialog is left
        // open.
        if (ChatActivity.getFriendInfo(activity).getFriendState() == 4) {
            Toaster.showShort(R.string.you_already_select);
            return;
        }
        LoadingDialog.getInstance(activity).show();
        activity.featurePresenter.onSignatureSaved(ChatActivity.getTargetUserId(activity));
        ChatActivity.setPendingMessage(activity, listener.bean);
    }

    @Override
    public void onCancel() {

    }
}
