package app.model.payload;

/**
 * onlineCount is public and mutable, so any receiver can change it.
 */
public class RoomOnlineCountEvent {
    public int onlineCount;

    public RoomOnlineCountEvent(int onlineCount) {
        this.onlineCount = onlineCount;
    }
}
