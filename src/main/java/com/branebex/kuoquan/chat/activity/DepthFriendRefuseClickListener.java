/*
 * Click handler for the refuse action on a ChatActivity system row; a tap only opens a confirm
 * dialog in the holder's activity, and DepthFriendRefuseConfirmListener does the actual work.
 */
package com.branebex.kuoquan.chat.activity;

import android.content.Context;
import android.view.View;

import io.reactivex.functions.Consumer;

import com.branebex.kuoquan.R;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

import app.util.AppUtils;

class DepthFriendRefuseClickListener implements Consumer<View> {
    /** ChatActivity.SystemViewHolder */
    public final ChatActivity.SystemViewHolder systemViewHolder;
    /**
     * Public so that DepthFriendRefuseConfirmListener can read it after confirmation.
     */
    public final CustomChatHistoryBean bean;

    public DepthFriendRefuseClickListener(ChatActivity.SystemViewHolder systemViewHolder, CustomChatHistoryBean bean) {
        this.systemViewHolder = systemViewHolder;
        this.bean = bean;
    }

    @Override
    public void accept(View view) throws Exception {
        // Passes this listener itself to the confirm listener, which reads the holder and the bean
        // from it.
        AppUtils.showItemDialog(systemViewHolder.activity, systemViewHolder.activity.getString(R.string.refuse_depth_friend_confirm), systemViewHolder.activity.getString(R.string.text_confirm), new DepthFriendRefuseConfirmListener(this));
    }
}
