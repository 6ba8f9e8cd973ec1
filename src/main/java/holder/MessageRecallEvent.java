package holder;

import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

/**
 * Same shape as ChatHistoryIntHolder, but a distinct, non-interchangeable type.
 */
public class MessageRecallEvent {
    public CustomChatHistoryBean chatHistory;
    public int value;

    public MessageRecallEvent(CustomChatHistoryBean chatHistory, int value) {
        this.chatHistory = chatHistory;
        this.value = value;
    }
}
