package roomchannel;

/**
 * The room owner: an admin's rights plus managing the room itself (name, background, settings).
 * Owners do not follow their own room.
 */
public class RoomOwnerChannel extends RoomMemberChannel {

    @Override
    public boolean canManageRoom() { return true; }

    @Override
    public boolean canResetRoomBg() { return true; }

    @Override
    public boolean canResetRoomName() { return true; }

    @Override
    public boolean canFollowRoom() { return false; }
}
