package app.event2;

public class RoomUserWallEvent {
    public int roomId;
    public int userId;
    public boolean enabled;
}
