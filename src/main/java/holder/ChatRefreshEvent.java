/*
 * Event carrying the id of the chat whose view should refresh.
 */
package holder;

public class ChatRefreshEvent
{
    public String chatId;

    public ChatRefreshEvent(String chatId)
    {
        this.chatId = chatId;
    }
}
