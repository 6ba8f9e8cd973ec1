/*
 * Turns the result of the activity launched for in-app sharing into a chat send. The id read from
 * the returned intent names the target, and the captured image file becomes a self image message
 * that is converted to a system message.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.content.Intent;

import ar.ChatMessageSender;

import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import java.io.File;

import jq.ExternBuilder;

import util.PermissionHelper;

public class ShareImageResult extends PermissionHelper.ImageResult {
    public final ShareTargetAction target;
    public final File file;

    public ShareImageResult(ShareTargetAction target, File file) {
        this.target = target;
        this.file = file;
    }

    @Override
    public void onResult(Intent intent) {
        // A missing extra gives 0, which is sent as the string "0".
        int systemMsgId = intent.getIntExtra("UCropEntity_DATA_CURRENT_SAVE", 0);
        CustomChatHistoryBean bean = CustomChatHistoryBean.createSelfImgMessage(file.getAbsolutePath());
        bean.message_extern = ExternBuilder.build(UserInfo.buildSelf(bean.duration,0));
        bean.toSystemMessage();
        ShareSendCallback callback = new ShareSendCallback(this);
        // Attaches the callback to the view the share dialog was opened from.
        target.pickCallback.view.setTag(callback);
        new ChatMessageSender(callback).sendMessage(systemMsgId + "", bean, false);
    }
}
