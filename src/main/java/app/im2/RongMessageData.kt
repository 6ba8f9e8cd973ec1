package app.im2

import app.mapping.ConversationData
import app.net.MessageDirection
import app.net.MessageStatus
import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage
import com.branebex.kuoquan.bussinessModel.api.message.system.BaseSystemMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

/**
 * One stored IM message seen as ConversationData. The getters carry what ChatHistoryMapper reads
 * from them: getTargetUid() the JSON body, getContent() the target uid, getAvatar() the SDK message
 * id, getLastMessage() the sender id, getUnreadCount() the receive state (111/222 withdrawn, 333
 * reported), getExtra() the send state, getSortTime() the sent time, getLastMessageTime() the
 * receive time.
 */
class RongMessageData(val message: Message) : ConversationData {

    override val type: MessageDirection
        get() = if (message.senderUserId == RongIMClient.getInstance().currentUserId) MessageDirection.OUT else MessageDirection.INCOME

    override fun getTargetUid(): String = bodyOf(message)

    override fun getUnreadCount(): Int = message.receivedStatus?.flag ?: 0

    override fun getLastMessage(): String = message.senderUserId ?: ""

    override fun getContent(): String = message.targetId ?: ""

    override fun getAvatar(): String = message.messageId.toString()

    /** A single message is neither pinned nor muted; those flags belong to its conversation. */
    override fun isTop(): Boolean = false

    override fun isMuted(): Boolean = false

    override fun getLastMessageTime(): Long = message.receivedTime

    override fun getSortTime(): Long = message.sentTime

    override fun getExtra(): MessageStatus = statusOf(message)

    @Deprecated("暂时用不到")
    override val isUnused: Boolean
        get() = false

    companion object {
        /** The JSON body of the app's own message types, "" for any other content. */
        @JvmStatic
        fun bodyOf(message: Message?): String {
            return when (val content = message?.content) {
                is BaseChatMessage -> content.jsonStr ?: ""
                is BaseSystemMessage -> content.jsonStr ?: ""
                else -> ""
            }
        }

        @JvmStatic
        fun statusOf(message: Message): MessageStatus {
            return when (message.sentStatus) {
                Message.SentStatus.SENDING -> MessageStatus.SENDING
                Message.SentStatus.FAILED -> MessageStatus.FAIL
                Message.SentStatus.RECEIVED -> MessageStatus.RECEIVE
                Message.SentStatus.READ -> MessageStatus.READ
                else -> MessageStatus.SENT
            }
        }

        @JvmStatic
        fun sentStatusOf(status: MessageStatus?): Message.SentStatus {
            return when (status) {
                MessageStatus.SENDING -> Message.SentStatus.SENDING
                MessageStatus.FAIL -> Message.SentStatus.FAILED
                MessageStatus.RECEIVE -> Message.SentStatus.RECEIVED
                MessageStatus.READ -> Message.SentStatus.READ
                else -> Message.SentStatus.SENT
            }
        }
    }
}
