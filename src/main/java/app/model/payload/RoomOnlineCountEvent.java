package app.model.payload;

/**
 * flag is public and mutable, so any receiver can change it.
 */
public class RoomOnlineCountEvent {
    public int flag;

    public RoomOnlineCountEvent(int flag) {
        this.flag = flag;
    }
}
