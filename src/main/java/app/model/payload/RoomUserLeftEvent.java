package app.model.payload;

/**
 * count is public and mutable, so any receiver can change it.
 */
public class RoomUserLeftEvent {
    public int count;

    public RoomUserLeftEvent(int count) {
        this.count = count;
    }
}
