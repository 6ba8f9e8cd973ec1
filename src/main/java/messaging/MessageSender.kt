package messaging

import app.callback.DataCallback
import app.mapping.ConversationData
import app.net.MessageStatus

/**
 * 发送信息接口
 */
public interface MessageSender<T> {

    /**
     * Unlike the other senders, this one takes plain strings and a nonce rather than content of
     * type T; every sender returns ConversationData.
     */
    fun sendMessage(domain: String,conversationEvent: String,nonce:Long,callBack: DataCallback<ConversationData>?)

    fun sendLocal(content:T,time: Long,callback: DataCallback<ConversationData>?)

    fun resendMessage(targetId: String,content:T,state: MessageStatus,callback: DataCallback<ConversationData>?)

    fun sendScheduled(targetId: String,content: T,time:Long,callback: DataCallback<ConversationData>?)

    fun sendTimedContent(targetId: String,content:T,time:Long,callback: DataCallback<ConversationData>?)
}
