/*
 * Tracks message state, read marks, progress and history per conversation. T is the message id
 * type, which may be null in every call.
 */
package messaging

import app.callback.CompletionCallback
import app.callback.DataCallback
import app.mapping.ConversationData
import app.net.MessageStatus

/**
 * 对话状态管理接口
 */
public interface MessageStateStore<T> {

    fun updateState(messageId:T?,state:MessageStatus?)

    // 标记完毕
    fun markRead(messageId:T?,callBack: DataCallback<Boolean>?)

    /**
     * limit caps how many ConversationData items the history callback receives.
     */
    fun loadHistory(domain:String?, type: String?, limit:Int, callback: DataCallback<List<ConversationData>>?)

    fun deleteConversation(domain:String?)

    fun clearConversation(domain:String?)

    /**
     * value is passed through as an Int, and nothing in this interface limits its range.
     */
    fun updateProgress(messageId: T?, value: Int, callback: CompletionCallback?)
}
