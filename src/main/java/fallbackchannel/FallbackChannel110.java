package fallbackchannel;

/**
 * Staff account of type 110 (AppUtils.isUserType110; no welcome message in rooms): patrol rights
 * plus room-level moderation (mics, notice, room name and background, ban or drop a room) and
 * the head portrait review switch.
 */
public class FallbackChannel110 extends FallbackChannel97 {

    @Override
    public boolean isRegistered() { return true; }

    @Override
    public boolean isAvailable() { return true; }

    @Override
    public boolean canResetMic() { return true; }

    @Override
    public boolean canResetNotice() { return true; }

    @Override
    public boolean canResetRoomName() { return true; }

    @Override
    public boolean canResetRoomBg() { return true; }

    @Override
    public boolean canBanRoom() { return true; }

    @Override
    public boolean canDropLevel() { return true; }
}
