package holder;

/**
 * Same shape as StringHolder, yet a separate type that cannot substitute.
 */
public class ChatTextSentEvent {

    public String value;

    public ChatTextSentEvent(String value)
    {
        this.value = value;
    }
}
