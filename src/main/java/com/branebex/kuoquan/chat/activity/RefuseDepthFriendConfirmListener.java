package com.branebex.kuoquan.chat.activity;

import com.hjq.toast.Toaster;
import com.branebex.kuoquan.R;

import app.dialog2.ConfirmDialog;
import app.dialog2.LoadingDialog;

/**
 * Confirm step of the refuse action on one chat item. It reaches the activity and the message bean
 * through the click listener that created it.
 */
public class RefuseDepthFriendConfirmListener implements ConfirmDialog.Listener {
    public final RefuseDepthFriendClickListener listener;

    public RefuseDepthFriendConfirmListener(RefuseDepthFriendClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConfirm(ConfirmDialog.Item caller, int which) {
        // Friend state 4 means the choice is already made, so confirming only shows a toast and
        // sends no request.
        if (ChatActivity.getFriendInfo(listener.adapter.activity).getFriendState() == 4) {
            Toaster.showShort(R.string.you_already_select);
            return;
        }
        LoadingDialog.get(listener.adapter.activity).show();
        ChatActivity.getFriendRequestPresenter(listener.adapter.activity)
                .refuseDepthFriend(ChatActivity.getTargetUserId(listener.adapter.activity));
        // Records this item's bean as the activity's pending gift message right after the refuse
        // request is sent.
        ChatActivity.setPendingGiftMessage(listener.adapter.activity, listener.bean);
    }

    @Override
    public void onCancel() {

    }
}
