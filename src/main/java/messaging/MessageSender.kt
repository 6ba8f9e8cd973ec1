/*
 * Sends, resends, schedules and timed-sends messages whose content type is T. Results arrive
 * through an optional DataCallback of ConversationData. The nested MessageParams holds the form
 * fields for one outgoing message.
 */
package messaging

import app.callback.DataCallback
import app.mapping.ConversationData
import app.net.MessageStatus

/**
 * 发送信息接口
 */
public interface MessageSender<T> {

    /**
     * This method alone takes the content as the conversationEvent string plus a nonce, rather
     * than a T.
     */
    fun sendMessage(domain: String,conversationEvent: String,nonce:Long,callBack: DataCallback<ConversationData>?)

    fun sendLocal(content:T,time: Long,callback: DataCallback<ConversationData>?)

    /**
     * The caller passes the current MessageStatus along with the target and content, so an
     * implementation can act according to that status.
     */
    fun resendMessage(targetId: String,content:T,state: MessageStatus,callback: DataCallback<ConversationData>?)

    fun sendScheduled(targetId: String,content: T,time:Long,callback: DataCallback<ConversationData>?)

    fun sendTimedContent(targetId: String,content:T,time:Long,callback: DataCallback<ConversationData>?)

    /**
     * 发往服务端的一条私聊消息（user_message 的表单字段）：对方 id、消息 id、类型、文本或本地文件路径、扩展字段、
     * 分享的用户 id。
     */
    class MessageParams {
        // @JvmField exposes these as plain public fields to Java, without getters or setters. All
        // fields except messageType start as null; messageType starts at 0.
        @JvmField var userId: String? = null
        @JvmField var messageId: String? = null
        @JvmField var messageType: Int = 0
        @JvmField var content: String? = null
        @JvmField var extern: String? = null
        @JvmField var shareUserId: String? = null
    }
}
