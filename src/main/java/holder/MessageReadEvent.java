package holder;

/**
 * Pairs a string with a long time; both public fields are mutable.
 */
public class MessageReadEvent
{
    public String text;
    public long time;
    public MessageReadEvent(String text, long time)
    {
        this.text = text;
        this.time = time;
    }
}
