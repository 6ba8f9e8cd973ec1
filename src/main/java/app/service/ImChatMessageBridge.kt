/*
 * Adapts MessageSender to MessageInserter: every override forwards its arguments unchanged to one
 * MessageInserter call, and the callback receives whatever ConversationData or failure that call
 * reports. The pairings do not follow the names: resendMessage goes to updateSentState and
 * sendScheduled goes to insertIncoming.
 */
package app.service

import app.callback.DataCallback
import app.im2.MessageInserter
import app.mapping.ConversationData
import app.net.MessageStatus
import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage
import com.branebex.kuoquan.bussinessModel.api.message.system.BaseSystemMessage
import io.rong.imlib.model.MessageContent
import messaging.MessageSender

object ImChatMessageBridge : MessageSender<MessageContent> {
    override fun sendMessage(
        msgId: String,
        text: String,
        time: Long,
        callback: DataCallback<ConversationData>?
    ) {
        MessageInserter.sendMessage(
            msgId,
            text,
            time,
            callback
        )
    }

    /**
     * Any content that is not a BaseChatMessage, including null, is cast to BaseSystemMessage, so
     * a content of a third type throws instead of returning.
     */
    fun getJsonStr(data: MessageContent?): String {
        return if (data is BaseChatMessage) {
            with(data) { jsonStr }
        } else {
            with(data as BaseSystemMessage) { jsonStr }
        }
    }

    override fun sendLocal(
        content: MessageContent,
        time: Long,
        callback: DataCallback<ConversationData>?
    ) {
        MessageInserter.insertLocal(content, time, callback)
    }

    /**
     * The target id is passed through here, while sendLocal passes none.
     */
    override fun sendTimedContent(
        targetId: String,
        content: MessageContent,
        time: Long,
        callback: DataCallback<ConversationData>?
    ) {
        MessageInserter.insertMessage(targetId, content, time, callback)
    }

    override fun resendMessage(
        targetId: String,
        content: MessageContent,
        state: MessageStatus,
        callback: DataCallback<ConversationData>?
    ) {
        MessageInserter.updateSentState(targetId, content, state, callback)
    }

    override fun sendScheduled(
        targetId: String,
        content: MessageContent,
        time: Long,
        callback: DataCallback<ConversationData>?
    ) {
        MessageInserter.insertIncoming(targetId, content, time, callback)
    }
}
