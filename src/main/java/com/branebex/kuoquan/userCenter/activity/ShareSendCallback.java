/*
 * Chat send callback for an in-app share. It does nothing when sending starts and shows a short
 * toast once the message has been sent.
 */
package com.branebex.kuoquan.userCenter.activity;

import com.hjq.toast.Toaster;
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

import tq.ChatSender;

public class ShareSendCallback implements ChatSender.Callback {
    public final ShareImageResult imageResult;

    public ShareSendCallback(ShareImageResult imageResult) {
        this.imageResult = imageResult;
    }

    @Override
    public void onSendStart(int messageId, CustomChatHistoryBean bean, boolean areadyInDB, Object tag) {

    }

    @Override
    public void onSendSuccess(CustomChatHistoryBean bean, boolean fromSender) {
        Toaster.showShort("分享成功");
    }
}
