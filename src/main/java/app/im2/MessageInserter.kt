package app.im2

import app.callback.DataCallback
import app.mapping.ConversationData
import app.net.ImFailEntity
import app.chat.message.MailMessage
import app.net.MessageStatus
import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

/**
 * Writes messages into the IM client's local store (private conversations), without sending them:
 * private messages go out through the app server, which hands them to the IM. Every call answers
 * with the stored message as ConversationData.
 */
object MessageInserter {
    /** The helper (小助手) conversation, where local notices are kept. */
    const val HELPER_ID = "-8"

    /** Command of a helper/system mail body, and its text type (CustomChatHistoryBean's values). */
    private const val COMMAND_MAIL = 512
    private const val MESSAGE_TYPE_SYSTEM_TEXT = 13

    /**
     * A notice text for the helper conversation, as a system mail of text type (what
     * CustomChatHistoryBean.createSystemTextMessage(msgId, text, time).toSystemMessage() builds).
     */
    fun sendMessage(msgId: String, text: String, time: Long, callback: DataCallback<ConversationData>?) {
        val base = BaseChatMessage()
        base.commandId = COMMAND_MAIL
        base.messageId = msgId
        val mail = MailMessage()
        mail.messageType = MESSAGE_TYPE_SYSTEM_TEXT
        mail.messageItemType = 2
        mail.message = text
        base.jsonStr = mail.toJson(base)
        insertLocal(base, time, callback)
    }

    /** Content from the helper, stored in the helper conversation as unread. */
    fun insertLocal(content: MessageContent, time: Long, callback: DataCallback<ConversationData>?) {
        insertIncoming(HELPER_ID, content, time, callback)
    }

    /** A message this user sent to targetId, stored as sent. */
    fun insertMessage(targetId: String, content: MessageContent, time: Long, callback: DataCallback<ConversationData>?) {
        insertOutgoing(targetId, content, Message.SentStatus.SENT, time, callback)
    }

    /** A message this user sent to targetId, stored with the given send state (FAIL for a failed send). */
    fun updateSentState(targetId: String, content: MessageContent, state: MessageStatus, callback: DataCallback<ConversationData>?) {
        insertOutgoing(targetId, content, RongMessageData.sentStatusOf(state), System.currentTimeMillis(), callback)
    }

    /** A message from targetId to this user, stored as unread. */
    fun insertIncoming(targetId: String, content: MessageContent, time: Long, callback: DataCallback<ConversationData>?) {
        RongIMClient.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, targetId, targetId,
            Message.ReceivedStatus(0), content, time, Answer(callback))
    }

    private fun insertOutgoing(targetId: String, content: MessageContent, status: Message.SentStatus, time: Long,
                               callback: DataCallback<ConversationData>?) {
        RongIMClient.getInstance().insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, status,
            content, time, Answer(callback))
    }

    private class Answer(val callback: DataCallback<ConversationData>?) : RongIMClient.ResultCallback<Message>() {
        override fun onSuccess(t: Message) {
            callback?.onSuccess(RongMessageData(t))
        }

        override fun onError(e: RongIMClient.ErrorCode) {
            callback?.onError(ImFailEntity(e.code, e.message, null))
        }
    }
}
