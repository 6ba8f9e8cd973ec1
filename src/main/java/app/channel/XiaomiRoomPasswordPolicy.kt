/*
 * Reports whether Xiaomi channel room passwords are enabled, read from the global item's channel
 * config; the policy is never optional or forced, at level 0.
 */
package app.channel

import app.goods.StaticResourceManager
import app.policy.RoomPasswordPolicy

class XiaomiRoomPasswordPolicy : RoomPasswordPolicy {
    override fun isRoomPasswordEnabled(): Boolean {
        val item = StaticResourceManager.getInstance().globalItem ?: return false
        val channelConfig = item.channelConfig ?: return false
        // A missing item, config or Xiaomi section each default to false.
        return channelConfig.xiaomi?.room_password_enable ?: false
    }

    override fun isOptional(): Boolean = false

    override fun isForced(): Boolean = false

    override fun getLevel(): Int = 0

}
