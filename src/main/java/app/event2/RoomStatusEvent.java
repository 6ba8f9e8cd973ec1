package app.event2;

/**
 * The room's status text changed (room message 23).
 */
public class RoomStatusEvent {
    public String status;

    public RoomStatusEvent(String status) {
        this.status = status;
    }
}
