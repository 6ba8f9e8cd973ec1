package fallbackchannel;

/**
 * The official account type 1 (AppUtils.isUserType1: sees every user, acts as owner in any
 * room): all of type 110's rights, room management and the system permission menu, and the
 * system-admin room list.
 */
public class FallbackChannel1 extends FallbackChannel110 {

    @Override
    public boolean canManageRoom() { return true; }

    @Override
    public boolean hasSystemPermission() { return true; }

    @Override
    public String getVoiceListKey() { return "voice_system_admin_list"; }
}
