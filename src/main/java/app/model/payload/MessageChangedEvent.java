package app.model.payload;

/**
 * position is public and mutable, so any receiver can change it.
 */
public class MessageChangedEvent {
    public int position;

    public MessageChangedEvent(int position) {
        this.position = position;
    }
}
