/*
 * Event carrying the id of the chat in which text was sent.
 */
package holder;

public class ChatTextSentEvent {

    public String chatId;

    public ChatTextSentEvent(String chatId)
    {
        this.chatId = chatId;
    }
}
