package app.channel;

import app.policy.RoomPasswordPolicy;

/**
 * Channels without their own policy (no channel name, or one not listed in PushChannelManager):
 * room passwords allowed, no forced real-name check.
 */
public class DefaultRoomPasswordPolicy implements RoomPasswordPolicy {

    @Override
    public boolean isRoomPasswordEnabled() {
        return true;
    }

    @Override
    public boolean isOptional() {
        return false;
    }

    @Override
    public boolean isForced() {
        return false;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
