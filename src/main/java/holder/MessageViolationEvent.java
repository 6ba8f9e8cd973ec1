package holder;

/**
 * Same shape as StringHolder but a separate type; not interchangeable with it.
 */
public class MessageViolationEvent
{
    public String value;

    public MessageViolationEvent(String value)
    {
        this.value = value;
    }
}
