/*
 * Sends the depth-friend refuse request once the user confirms in the dialog opened by
 * DepthFriendRefuseClickListener.
 */
package com.branebex.kuoquan.chat.activity;

import com.branebex.kuoquan.R;

import app.dialog2.ListDialog;
import app.dialog2.LoadingDialog;

import app.util.ToastHelper;

class DepthFriendRefuseConfirmListener implements ListDialog.OnItemSelectListener {
    private final DepthFriendRefuseClickListener clickListener;

    public DepthFriendRefuseConfirmListener(DepthFriendRefuseClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onItemSelected(ListDialog.ListItem item, int position) {
        // Assumes the holder's activity is a ChatActivity.
        ChatActivity activity = (ChatActivity) clickListener.systemViewHolder.activity;
        // At friend state 4 the listener only shows a toast and makes no request.
        if (ChatActivity.getFriendInfo(activity).getFriendState() == 4) {
            ToastHelper.showShortResource(R.string.you_already_select);
            return;
        }
        LoadingDialog.getInstance(clickListener.systemViewHolder.activity).show();
        // Sends the request for this chat, then records the clicked bean as the activity's pending
        // message.
        activity.featurePresenter.onSignatureSaved(activity.chatId);
        ChatActivity.setPendingMessage(activity, clickListener.bean);
    }

    @Override
    public void onCancel() {

    }
}
