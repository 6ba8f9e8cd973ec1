package roomchannel;

import pushchannel.PushChannel;

/**
 * A room admin (RoomMemberManager.isSelfMember): keeps order in the room (mics, notice, kick,
 * voice and user bans) and enters it when locked.
 */
public class RoomMemberChannel implements PushChannel {

    @Override
    public boolean isRoomLockRestricted() { return false; }

    @Override
    public boolean canResetMic() { return true; }

    @Override
    public boolean canResetNotice() { return true; }

    @Override
    public boolean isKickEnabled() { return true; }

    @Override
    public boolean isVoiceBanEnabled() { return true; }

    @Override
    public boolean isUserBanEnabled() { return true; }
}
