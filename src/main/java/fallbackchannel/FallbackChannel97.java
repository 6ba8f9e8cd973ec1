package fallbackchannel;

import app.goods.StaticResourceManager;
import com.branebex.kuoquan.common.bean.GlobalItemBean;
import pushchannel.PushChannel;

/**
 * Patrol staff (巡管, user type 97; they get no welcome message in rooms): moderate users in any
 * room (kick, voice and user bans, reset nickname, head and description, ban) with the patrol
 * ban lengths, and see the user-admin room list.
 */
public class FallbackChannel97 implements PushChannel {

    @Override
    public boolean isRoomLockRestricted() { return false; }

    @Override
    public boolean isEnabled() { return true; }

    @Override
    public boolean isTokenReady() { return true; }

    @Override
    public boolean isKickEnabled() { return true; }

    @Override
    public boolean isVoiceBanEnabled() { return true; }

    @Override
    public boolean isUserBanEnabled() { return true; }

    @Override
    public boolean canResetNickname() { return true; }

    @Override
    public boolean canResetDesc() { return true; }

    @Override
    public boolean canResetHead() { return true; }

    @Override
    public boolean canBan() { return true; }

    @Override
    public String[] getBanTime() {
        GlobalItemBean item = StaticResourceManager.getInstance().getGlobalItem();
        return item == null ? new String[0] : item.getBanTime(item.patrol_ban_time);
    }

    @Override
    public String getVoiceListKey() { return "voice_user_admin_list"; }
}
