/*
 * Finishes a password-protected room entry. It enters the originating listener's room through
 * DialogUtil.enterRoom with the typed password and the chat partner's nickname.
 */
package com.telvavan.yindui.chat.activity;

import bk.PasswordDialog;

import uj.DialogUtil;

public class PasswordConfirmListener implements PasswordDialog.Listener {
    public final RoomEnterClickListener listener;

    public PasswordConfirmListener(RoomEnterClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPasswordConfirmed(String password) {
        String nickName = ChatActivity.getFriendInfo(listener.chatActivity).getUser().getNickName();
        DialogUtil.enterRoom(listener.chatActivity, listener.roomInfo.roomId, 0, password, 1, nickName);
    }
}
