/*
 * Reports whether Meizu channel room passwords are enabled, read from the global item's channel
 * config; the policy is never optional or forced, at level 0.
 */
package app.channel

import app.goods.StaticResourceManager
import app.policy.RoomPasswordPolicy

class MeizuRoomPasswordPolicy : RoomPasswordPolicy {
    override fun isRoomPasswordEnabled(): Boolean {
        val item = StaticResourceManager.getInstance().globalItem ?: return true
        val channelConfig = item.channelConfig ?: return true
        // A missing item, config or Meizu section each default to true.
        return channelConfig.meizu?.room_password_enable ?: true
    }

    override fun isOptional(): Boolean = false

    override fun isForced(): Boolean = false

    override fun getLevel(): Int = 0

}
