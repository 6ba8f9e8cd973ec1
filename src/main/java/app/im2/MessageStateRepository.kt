package app.im2

import app.callback.CompletionCallback
import app.callback.DataCallback
import app.mapping.ConversationData
import app.net.ImFailEntity
import app.net.MessageStatus
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import messaging.MessageStateStore

/**
 * Message states in the IM client's local store, keyed by the SDK message id as a String.
 */
object MessageStateRepository : MessageStateStore<String> {

    /** Sets the send state of a stored message. */
    override fun updateState(messageId: String?, state: MessageStatus?) {
        val id = messageId?.toIntOrNull() ?: return
        val message = Message()
        message.messageId = id
        message.sentStatus = RongMessageData.sentStatusOf(state)
        RongIMClient.getInstance().setMessageSentStatus(message, null)
    }

    /** Done with a stored message (deleted or acknowledged): it is removed from the store. */
    override fun markRead(messageId: String?, callBack: DataCallback<Boolean>?) {
        val id = messageId?.toIntOrNull()
        if (id == null) {
            callBack?.onError(ImFailEntity.ofReason("bad message id $messageId"))
            return
        }
        RongIMClient.getInstance().deleteMessages(intArrayOf(id), BooleanAnswer(callBack))
    }

    /**
     * Up to limit stored messages of the private conversation with domain, older than the message
     * id anchor (none: the newest), oldest first (the IM client gives them newest first).
     */
    override fun loadHistory(domain: String?, type: String?, limit: Int, callback: DataCallback<List<ConversationData>>?) {
        if (domain == null) {
            callback?.onError(ImFailEntity.ofReason("no conversation"))
            return
        }
        val anchor = type?.toIntOrNull() ?: -1
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, domain, anchor, limit,
            object : RongIMClient.ResultCallback<List<Message>>() {
                override fun onSuccess(t: List<Message>) {
                    callback?.onSuccess(t.reversed().map { RongMessageData(it) })
                }

                override fun onError(e: RongIMClient.ErrorCode) {
                    callback?.onError(ImFailEntity(e.code, e.message, null))
                }
            })
    }

    /** The conversation is open on screen: what it holds counts as read. */
    override fun deleteConversation(domain: String?) {
        clearUnread(domain)
    }

    /** The conversation leaves the screen: what arrived while it was open counts as read. */
    override fun clearConversation(domain: String?) {
        clearUnread(domain)
    }

    /** Sets the receive state of a stored message (111/222 withdrawn, 333 reported, 444 acknowledged). */
    override fun updateProgress(messageId: String?, value: Int, callback: CompletionCallback?) {
        val id = messageId?.toIntOrNull()
        if (id == null) {
            callback?.onError(ImFailEntity.ofReason("bad message id $messageId"))
            return
        }
        RongIMClient.getInstance().setMessageReceivedStatus(id, Message.ReceivedStatus(value),
            object : RongIMClient.ResultCallback<Boolean>() {
                override fun onSuccess(t: Boolean) {
                    if (t) callback?.onSuccess() else callback?.onError(ImFailEntity.ofReason("no message $messageId"))
                }

                override fun onError(e: RongIMClient.ErrorCode) {
                    callback?.onError(ImFailEntity(e.code, e.message, null))
                }
            })
    }

    /** The conversation list in front (RongImManager.onAppear) is told the conversation was read. */
    private fun clearUnread(domain: String?) {
        if (domain != null) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, domain,
                object : RongIMClient.ResultCallback<Boolean>() {
                    override fun onSuccess(t: Boolean) {
                        val list = RongImManager.getInstance().conversationList ?: return
                        RongIMClient.getInstance().getConversation(Conversation.ConversationType.PRIVATE, domain,
                            object : RongIMClient.ResultCallback<Conversation>() {
                                override fun onSuccess(c: Conversation?) {
                                    if (c != null) list.onConversationsRead(listOf(ConversationRepository.RongConversationInfo(c)))
                                }

                                override fun onError(e: RongIMClient.ErrorCode) {
                                }
                            })
                    }

                    override fun onError(e: RongIMClient.ErrorCode) {
                    }
                })
        }
    }

    class BooleanAnswer(val callback: DataCallback<Boolean>?) : RongIMClient.ResultCallback<Boolean>() {
        override fun onSuccess(t: Boolean) {
            callback?.onSuccess(t)
        }

        override fun onError(e: RongIMClient.ErrorCode) {
            callback?.onError(ImFailEntity(e.code, e.message, null))
        }
    }
}
