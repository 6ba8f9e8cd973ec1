/*
 * Confirm-dialog listener that carries out the refusal started by RefuseDepthFriendClickListener.
 * It reaches ChatActivity state through that class's static accessors.
 */
package com.telvavan.yindui.chat.activity;

import com.telvavan.yindui.R;

import og.PopupMenu;
import og.LoadingDialog;

import uj.ToastUtils;

public class RefuseDepthFriendDialogListener implements PopupMenu.Listener {
    public final RefuseDepthFriendClickListener listener;

    public RefuseDepthFriendDialogListener(RefuseDepthFriendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(PopupMenu.Item item, int position) {
        // Friend state 4 is treated as already refused. A repeated confirm then only shows a toast
        // and sends no request.
        boolean isRefused = ChatActivity.getFriendInfo(listener.holder.chatActivity).getFriendState() == 4;
        if (isRefused) {
            ToastUtils.showToast(R.string.you_already_select);
        } else {
            LoadingDialog.getInstance(listener.holder.chatActivity).show();
            ChatActivity.getFriendPresenter(listener.holder.chatActivity).refuseFriend(ChatActivity.getUserId(listener.holder.chatActivity));
            ChatActivity.setPendingMessage(listener.holder.chatActivity, listener.chatMessage);
        }
    }

    /**
     * Cancelling the dialog changes nothing.
     */
    @Override
    public void onCancel() {
    }
}
