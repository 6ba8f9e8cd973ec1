/*
 * Describes one conversation row as read-only values for display and ordering, with times as Long
 * and extra state as a MessageStatus.
 */
package app.mapping

import app.net.MessageDirection
import app.net.MessageStatus

interface ConversationData {

    val type : MessageDirection

    fun getTargetUid(): String

    fun getUnreadCount():Int

    fun getLastMessage(): String

    fun getContent(): String

    fun getAvatar(): String


    fun isTop():Boolean

    fun isMuted():Boolean

    fun getLastMessageTime():Long

    fun getSortTime():Long

     fun getExtra(): MessageStatus

    @Deprecated("暂时用不到")
    val isUnused: Boolean
}
