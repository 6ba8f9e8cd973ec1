/*
 * Click handler that enters the room referenced in a chat. It enters directly with an empty
 * password when the user is already in that room or the room's state is not 1. Otherwise it opens
 * PasswordDialog, whose PasswordConfirmListener reads chatActivity and roomInfo back from this
 * object.
 */
package com.telvavan.yindui.chat.activity;

import android.view.View;

import com.telvavan.yindui.R;
import com.telvavan.yindui.chat.bean.CurrentRoomInfo;

import nm.g_2;

import ue.UserManager;

import uj.DialogUtil;

import bk.PasswordDialog;

public class RoomEnterClickListener implements g_2<View> {

    public final ChatActivity chatActivity;
    public final CurrentRoomInfo roomInfo;

    public RoomEnterClickListener(ChatActivity activity, CurrentRoomInfo info) {
        this.chatActivity = activity;
        this.roomInfo = info;
    }

    @Override
    public void accept(View view) throws Exception {
        // A password is only asked for when entering another room whose state is 1
        if ((UserManager.getInstance().getCurrentRoom() != null &&
                roomInfo.roomId == UserManager.getInstance().getCurrentRoom().getRoomId()) ||
                roomInfo.roomState != 1) {
            // Both entry paths pass the same fixed 0 and 1 and the partner's nickname; only the
            // password differs.
            String nickName = ChatActivity.getFriendInfo(chatActivity).getUser().getNickName();
            DialogUtil.enterRoom(chatActivity, roomInfo.roomId, 0, "", 1, nickName);
        } else {
            new PasswordDialog(chatActivity).setConfirmListener(new PasswordConfirmListener(this))
                    .setConfirmText(R.string.text_confirm)
                    .show();
        }
    }
}
