package app.policy;

/**
 * What the app store channel allows around locked rooms and real-name checks
 * (PushChannelManager.getChannel picks one by channel name; see app.channel).
 */
public interface RoomPasswordPolicy {

    /** Rooms may be locked with a password and entered with one. */
    boolean isRoomPasswordEnabled();

    boolean isOptional();

    /** The channel requires the ID card (real-name) check (SessionManager.isIdCardVerified). */
    boolean isForced();

    int getLevel();
}
