/*
 * Event carrying a chat id and the time its messages were read.
 */
package holder;

public class MessageReadEvent
{
    public String chatId;
    public long time;
    public MessageReadEvent(String chatId, long time)
    {
        this.chatId = chatId;
        this.time = time;
    }
}
