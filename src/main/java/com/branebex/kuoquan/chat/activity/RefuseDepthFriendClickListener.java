/*
 * Handles a tap on a system message by showing a confirmation dialog for refusing a depth friend.
 * The view holder and message bean are kept so the confirm listener built here can reach the
 * activity and the message.
 */
package com.branebex.kuoquan.chat.activity;

import android.content.Context;
import android.view.View;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

import io.reactivex.functions.Consumer;

import app.util.AppUtils;

public class RefuseDepthFriendClickListener implements Consumer<View> {
    public final ChatActivity.SystemViewHolder adapter;
    public final CustomChatHistoryBean bean;

    public RefuseDepthFriendClickListener(ChatActivity.SystemViewHolder adapter, CustomChatHistoryBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void accept(View view) throws Exception {
        Context context = adapter.activity;
        // The dialog offers a single confirm item, and passing this listener gives the confirm
        // handler access to both the holder and the bean.
        AppUtils.showItemDialog(context,
                context.getString(R.string.refuse_depth_friend_confirm),
                adapter.activity.getString(R.string.text_confirm),
                new RefuseDepthFriendConfirmListener(this));
    }
}
