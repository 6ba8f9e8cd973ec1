package app.event2;

/**
 * A user was put on (up) or taken off the room's wall (room messages 30 and 31): the room, the
 * user on the wall and who did it. It is the RoomUserWallEvent that RingWallManager reloads the wall on.
 */
public class WallOperationEvent extends RoomUserWallEvent {
    public boolean up;
    public int roomType;
    public int wallUserId;
    public int operationId;
    public String wallUserName;

    public WallOperationEvent(boolean up, int roomId, int roomType, int wallUserId, int operationId, String wallUserName) {
        this.up = up;
        this.roomId = roomId;
        this.roomType = roomType;
        this.wallUserId = wallUserId;
        this.operationId = operationId;
        this.wallUserName = wallUserName;
        this.enabled = up;
        this.userId = wallUserId;
    }
}
