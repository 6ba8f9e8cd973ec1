package holder;

import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

/**
 * Same shape as ChatHistoryHolder, but a distinct type; not interchangeable.
 */
public class ChatHistoryHolderTwo {
    public CustomChatHistoryBean chatHistory;

    public ChatHistoryHolderTwo(CustomChatHistoryBean chatHistory) {
        this.chatHistory = chatHistory;
    }
}
