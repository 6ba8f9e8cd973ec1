package model;

import app.api.ChatApi;

import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

import contract2.CustomChatContract;

import messaging.MessageSender.MessageParams;

import observer.BeanObserver;
import observer.ResultObserver;

/**
 * 私聊发送: hands a chat message to the app server (user_message), which passes it on to the other
 * user through the IM. Text-like messages go as text; the others (pictures, voice) go as the local
 * file the message's text names, with upload progress.
 */
public class CustomChatModel implements CustomChatContract.CustomChatSender {

    @Override
    public void loadChatHistory(String otherCid, CustomChatHistoryBean history, BeanObserver observer) {
        ChatApi.sendImageMessage(params(otherCid, history), observer);
    }

    @Override
    public void loadChatHistoryPage(String otherCid, CustomChatHistoryBean history, ResultObserver observer) {
        ChatApi.sendMessage(params(otherCid, history), observer);
    }

    private static MessageParams params(String otherCid, CustomChatHistoryBean history) {
        MessageParams params = new MessageParams();
        params.userId = otherCid;
        params.messageId = history.getSdkMessageId();
        params.messageType = history.messageType;
        params.content = history.message;
        // The form parts need a value; a message without extern sends an empty one.
        params.extern = history.message_extern == null ? "" : history.message_extern;
        return params;
    }
}
