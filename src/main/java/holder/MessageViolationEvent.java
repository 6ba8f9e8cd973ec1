/*
 * Event carrying the id of a message flagged as a violation.
 */
package holder;

public class MessageViolationEvent
{
    public String messageId;

    public MessageViolationEvent(String messageId)
    {
        this.messageId = messageId;
    }
}
