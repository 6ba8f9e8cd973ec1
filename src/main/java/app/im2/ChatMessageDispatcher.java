package app.im2;

import androidx.annotation.NonNull;

import app.chat.parse.ChatHistoryMapper;

import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

import io.rong.imlib.model.Message;

import org.greenrobot.eventbus.EventBus;

/**
 * Private chat messages as they arrive: each is turned into the chat list's bean and posted, so the
 * open chat with that user shows it and the conversation list reloads.
 */
public class ChatMessageDispatcher implements ImMessageListener {

    public static final ChatMessageDispatcher INSTANCE = new ChatMessageDispatcher();

    @Override
    public void onResult(@NonNull String conversationId, Message message) {
        CustomChatHistoryBean bean = ChatHistoryMapper.toChatHistoryBean(new RongMessageData(message));
        EventBus.getDefault().post(bean);
    }
}
