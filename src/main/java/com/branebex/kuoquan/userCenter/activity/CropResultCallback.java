/*
 * Handles the result of the friend picker opened from ShareTargetHandler. It wraps the saved
 * highlight image in a self-sent image message and passes it to ChatSendPresenter.
 * ShareResultListener receives the presenter's callbacks.
 */
package com.branebex.kuoquan.userCenter.activity;

import android.content.Intent;

import app.api.LantaRenApi;

import app.presenter6.ChatSendPresenter;

import app.util.CropRequest;

import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import java.io.File;

//返回值为所要分享的用户的id
public class CropResultCallback extends CropRequest.IntentCallback {
    public final ShareTargetHandler shareHandler;
    public final File file;

    public CropResultCallback(ShareTargetHandler shareHandler, File file) {
        this.shareHandler = shareHandler;
        this.file = file;
    }

    @Override
    public void onResult(Intent intentData) {
        // A missing extra defaults to 0, which is then passed on as the string "0".
        int key = intentData.getIntExtra("UCropEntity_DATA_CURRENT_SAVE", 0);
        CustomChatHistoryBean message = CustomChatHistoryBean.createSelfImgMessage(file.getAbsolutePath());
        message.message_extern = LantaRenApi.toUserJsonString(UserInfo.buildSelf(message.duration, 0));
        message.toSystemMessage();
        ShareResultListener activity = new ShareResultListener(this);
        // The view's tag keeps a strong reference to the listener while the presenter works.
        shareHandler.saveCallback.view.setTag(activity);
        new ChatSendPresenter(activity).deleteChatMessage("" + key, message, false);
    }
}
