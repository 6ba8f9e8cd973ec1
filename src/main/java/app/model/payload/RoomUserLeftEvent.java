package app.model.payload;

/**
 * userId is public and mutable, so any receiver can change it.
 */
public class RoomUserLeftEvent {
    public int userId;

    public RoomUserLeftEvent(int userId) {
        this.userId = userId;
    }
}
