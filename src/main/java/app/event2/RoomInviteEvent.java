package app.event2;

public class RoomInviteEvent {
    public int type;

    public RoomInviteEvent(int type) {
        this.type = type;
    }
}
