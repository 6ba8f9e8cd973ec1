/*
 * Event carrying a recalled chat history record together with the int position passed in alongside
 * it.
 */
package holder;

import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean;

public class MessageRecallEvent {
    public CustomChatHistoryBean chatHistory;
    public int position;

    public MessageRecallEvent(CustomChatHistoryBean chatHistory, int position) {
        this.chatHistory = chatHistory;
        this.position = position;
    }
}
