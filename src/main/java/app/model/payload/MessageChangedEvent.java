package app.model.payload;

/**
 * number is public and mutable, so any receiver can change it.
 */
public class MessageChangedEvent {
    public int number;

    public MessageChangedEvent(int number) {
        this.number = number;
    }
}
