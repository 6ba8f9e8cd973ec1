/*
 * Event carrying one chat history record whose shown content should be updated.
 */
package holder;

import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

public class MessageUpdateEvent {
    public CustomChatHistoryBean chatHistory;

    public MessageUpdateEvent(CustomChatHistoryBean chatHistory) {
        this.chatHistory = chatHistory;
    }
}
