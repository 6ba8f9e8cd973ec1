package app.im2;

import androidx.annotation.NonNull;

import app.chat.parse.ChatHistoryMapper;
import app.service.ChatHistoryHandler;

import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

/**
 * Private chat messages as they arrive: each is turned into the chat list's bean (a dress-up gift's
 * sender recorded, ChatHistoryHandler) and posted, so the open chat with that user shows it and the
 * conversation list reloads.
 */
public class ChatMessageDispatcher implements ImMessageListener {

    public static final ChatMessageDispatcher INSTANCE = new ChatMessageDispatcher();

    @Override
    public void onResult(@NonNull String conversationId, Message message) {
        CustomChatHistoryBean bean = ChatHistoryMapper.toChatHistoryBean(new RongMessageData(message));
        ChatHistoryHandler.INSTANCE.handleChatHistory(bean, bean.sendUserId); // a dress-up gift's sender keeps a row in the list
        EventBus.getDefault().post(bean);
    }
}
