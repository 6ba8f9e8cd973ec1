/*
 * Implements MessageStateStore<String> by forwarding each call unchanged to
 * MessageStateRepository. The calls load history around an anchor, update send state and progress,
 * mark a topic read, and delete or clear a conversation. No state is held here.
 */
package app.service

import app.callback.CompletionCallback
import app.callback.DataCallback
import app.im2.MessageStateRepository
import app.mapping.ConversationData
import app.net.MessageStatus
import messaging.MessageStateStore

object ImMessageBridge : MessageStateStore<String> {
    override fun loadHistory(
        topic: String?,
        anchor: String?,
        type: Int,
        callback: DataCallback<List<ConversationData>>?
    ) = delegate.loadHistory(topic, anchor, type, callback)

    override fun updateState(topic: String?, state: MessageStatus?) = delegate.updateState(topic, state)

    override fun deleteConversation(topic: String?) = delegate.deleteConversation(topic)

    override fun markRead(topic: String?, callback: DataCallback<Boolean>?) = delegate.markRead(topic, callback)

    override fun clearConversation(topic: String?) = delegate.clearConversation(topic)

    override fun updateProgress(topic: String?, percent: Int, callback: CompletionCallback?) = delegate.updateProgress(topic, percent, callback)

    /**
     * A getter rather than a stored field, so each call reads MessageStateRepository directly.
     */
    private val delegate: MessageStateStore<String> get() = MessageStateRepository
}
