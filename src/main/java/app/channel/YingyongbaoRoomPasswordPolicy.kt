/*
 * Reports whether Yingyongbao channel room passwords are enabled, read from the global item's
 * channel config; the policy is forced but not optional, at level 0.
 */
package app.channel

import app.goods.StaticResourceManager
import app.policy.RoomPasswordPolicy

class YingyongbaoRoomPasswordPolicy : RoomPasswordPolicy {
    override fun isRoomPasswordEnabled(): Boolean {
        val item = StaticResourceManager.getInstance().globalItem ?: return true
        val channelConfig = item.channelConfig ?: return true
        // A missing item, config or Yingyongbao section each default to true.
        return channelConfig.yingyongbao?.room_password_enable ?: true
    }

    override fun isOptional(): Boolean = false

    override fun isForced(): Boolean = true

    override fun getLevel(): Int = 0

}
