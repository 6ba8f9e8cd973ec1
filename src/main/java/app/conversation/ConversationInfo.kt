package app.conversation

import app.net.MessageStatus

/**
 * 会话信息：会话列表中一行的数据（对方 id、最新消息、未读数、置顶、草稿）
 * module：IM 数据层
 */
interface ConversationInfo {

    fun clearUnread()

    /** True when there is no conversation data behind this entry. */
    fun dataIsNull(): Boolean

    fun draft(): String?

    /** The helper conversation ("-8"). */
    fun isHelper(): Boolean

    fun isRevokeSelf(): Boolean

    fun isRevokeTarget(): Boolean

    fun isTop(): Boolean

    fun lastIsEmpty(): Boolean

    fun lastIsSystemMessage(): Boolean

    /** Body of the latest message. */
    fun lastMessage(): String?

    fun lastMessageIsFromTarget(): Boolean

    fun lastMessageReceiveTime(): Long

    fun lastMessageSentTime(): Long

    fun lastMessageState(): MessageStatus?

    fun targetUidString(): String?

    fun unreadCount(): Int
}
