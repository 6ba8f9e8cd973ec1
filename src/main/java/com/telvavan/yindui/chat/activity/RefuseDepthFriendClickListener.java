/*
 * Click handler for refusing a depth-friend invite in a received chat message. It only opens a
 * confirm dialog on the holder's ChatActivity. It hands itself to RefuseDepthFriendDialogListener,
 * which reads the holder and message back when the user confirms.
 */
package com.telvavan.yindui.chat.activity;

import android.view.View;

import com.telvavan.yindui.R;
import com.telvavan.yindui.chat.bean.CustomChatHistoryBean;

import nm.g_2;

import uj.ResUtil;

public class RefuseDepthFriendClickListener implements g_2<View> {

    public final ChatActivity.ReceivedMessageHolder holder;
    public final CustomChatHistoryBean chatMessage;

    public RefuseDepthFriendClickListener(ChatActivity.ReceivedMessageHolder holder, CustomChatHistoryBean chatMessage) {
        this.holder = holder;
        this.chatMessage = chatMessage;
    }

    @Override
    public void accept(View view) throws Exception {
        ResUtil.showConfirmDialog(holder.chatActivity, holder.chatActivity.getString(R.string.refuse_depth_friend_confirm),
                holder.chatActivity.getString(R.string.text_confirm), new RefuseDepthFriendDialogListener(this));
    }
}
