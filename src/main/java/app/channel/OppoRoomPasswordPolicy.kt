/*
 * Reports whether Oppo channel room passwords are enabled, read from the global item's channel
 * config; the policy is forced but not optional, at level 0.
 */
package app.channel

import app.goods.StaticResourceManager
import app.policy.RoomPasswordPolicy

class OppoRoomPasswordPolicy : RoomPasswordPolicy {
    override fun isRoomPasswordEnabled(): Boolean {
        val item = StaticResourceManager.getInstance().globalItem ?: return false
        val channelConfig = item.channelConfig ?: return false
        // A missing item, config or Oppo section each default to false.
        return channelConfig.oppo?.room_password_enable ?: false
    }

    override fun isOptional(): Boolean = false

    override fun isForced(): Boolean = true

    override fun getLevel(): Int = 0

}
