/*
 * Chat view callbacks for the shared image message. Only showChatHistory reacts, with a success
 * toast; showChatItem ignores its arguments.
 */
package com.branebex.kuoquan.userCenter.activity;

import app.util.ToastHelper;

import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

import contract2.CustomChatContract;

//返回分享结果
public class ShareResultListener implements CustomChatContract.CustomChatView {
    public final CropResultCallback cropCallback;

    public ShareResultListener(CropResultCallback cropCallback) {
        this.cropCallback = cropCallback;
    }

    @Override
    public void showChatItem(int code, CustomChatHistoryBean rs, boolean enablePush, Object args) {

    }

    @Override
    public void showChatHistory(CustomChatHistoryBean bean, boolean enablePush) {
        ToastHelper.showShort("分享成功");
    }

}
