package app.policy;

/**
 * Per-channel rule for room passwords (app.channel.*RoomPasswordPolicy): whether a room may be
 * locked with a password on this store channel.
 */
public interface RoomPasswordPolicy {

    boolean isRoomPasswordEnabled();

    boolean isOptional();

    boolean isForced();

    int getLevel();
}
