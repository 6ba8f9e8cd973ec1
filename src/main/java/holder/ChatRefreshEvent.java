package holder;

/**
 * Same shape as StringHolder but a distinct type, so never interchangeable.
 */
public class ChatRefreshEvent
{
    public String value;

    public ChatRefreshEvent(String value)
    {
        this.value = value;
    }
}
