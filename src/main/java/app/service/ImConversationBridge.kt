/*
 * Implements ConversationStore by forwarding every call, with the same arguments, to
 * ConversationRepository. The calls cover per-topic drafts and draft flags, the last message of a
 * topic and paged conversation lists. No state is kept here, so callback timing and threading come
 * from the repository.
 */
package app.service

import app.callback.DataCallback
import app.conversation.ConversationInfo
import app.im2.ConversationRepository
import messaging.ConversationStore

object ImConversationBridge : ConversationStore {
    override fun loadDraft(topic: String?, callback: DataCallback<String>?) = delegate.loadDraft(topic, callback)
    override fun checkDraft(topic: String?, callback: DataCallback<Boolean>?) = delegate.checkDraft(topic, callback)
    override fun updateDraftFlag(
        topic: String?,
        state: Boolean,
        callback: DataCallback<Boolean>?
    ) {
        delegate.updateDraftFlag(topic, state, callback)
    }

    override fun deleteDraft(topic: String?) = delegate.deleteDraft(topic)

    override fun loadLastMessage(topic: String?, callback: DataCallback<ConversationInfo>?) {
        delegate.loadLastMessage(
            topic,
            callback
        )
    }

    /**
     * The anchor and size values are passed as given; their paging meaning comes from
     * ConversationRepository.
     */
    override fun loadMessages(anchor: Long, size: Int, callback: DataCallback<List<ConversationInfo>>?) {
        delegate.loadMessages(
            anchor,
            size,
            callback
        )
    }

    override fun saveDraft(topic: String?, text: String?) = delegate.saveDraft(topic, text)

    override fun removeDraft(topic: String?) = delegate.removeDraft(topic)

    private val delegate: ConversationStore get() = ConversationRepository
}
