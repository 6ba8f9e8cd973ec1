package pushchannel;

import app.goods.StaticResourceManager;
import com.branebex.kuoquan.common.bean.GlobalItemBean;

/**
 * What the current user may do, by room role (roomchannel: owner, member, guest) and by account
 * type (fallbackchannel: ordinary, 1, 97, 110), read through PushChannelManager. The defaults
 * here are an ordinary user's: the everyday actions are allowed, moderation is not.
 */
public interface PushChannel {

    // everyday actions; a refusal shows "permission_less"

    /** Send chat / room messages, submit forms, open user lists. */
    default boolean hasPermission() { return true; }

    /** Ask for a mic seat. */
    default boolean hasMicPermission() { return true; }

    /** Mic seat actions and the "me" page entries. */
    default boolean isGranted() { return true; }

    /** Room message actions (mentions, replies). */
    default boolean isAllowed() { return true; }

    /** Create a room. */
    default boolean isPermissionGranted() { return true; }

    /** Follow the room from its menu. */
    default boolean canFollowRoom() { return true; }

    /** React to room user list changes. */
    default boolean isConnected() { return true; }

    /** A locked room keeps this user out (needs the password). */
    default boolean isRoomLockRestricted() { return true; }

    // moderation

    /** Long-press actions on other users' labels and pictures. */
    default boolean isEnabled() { return false; }

    default boolean isTokenReady() { return false; }

    default boolean isRegistered() { return false; }

    /** Head portrait review switch on user pictures. */
    default boolean isAvailable() { return false; }

    default boolean canManageRoom() { return false; }

    default boolean hasSystemPermission() { return false; }

    default boolean canResetRoomBg() { return false; }

    default boolean canResetMic() { return false; }

    default boolean canResetNotice() { return false; }

    default boolean canResetRoomName() { return false; }

    default boolean canBanRoom() { return false; }

    default boolean canDropLevel() { return false; }

    default boolean isKickEnabled() { return false; }

    default boolean isVoiceBanEnabled() { return false; }

    default boolean isUserBanEnabled() { return false; }

    default boolean canResetNickname() { return false; }

    default boolean canResetDesc() { return false; }

    default boolean canResetHead() { return false; }

    default boolean canBan() { return false; }

    /** The ban lengths this user may choose (GlobalItemBean.user_ban_time); empty when not loaded. */
    default String[] getBanTime() {
        GlobalItemBean item = StaticResourceManager.getInstance().getGlobalItem();
        return item == null ? new String[0] : item.getBanTime(item.user_ban_time);
    }

    /** The config key of the room list this user sees. */
    default String getVoiceListKey() { return "voice_list"; }
}
