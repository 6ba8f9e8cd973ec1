package app.im2

import app.callback.DataCallback
import app.conversation.ConversationInfo
import app.im2.MessageStateRepository.BooleanAnswer
import app.net.ImFailEntity
import app.net.MessageStatus
import com.branebex.kuoquan.chat.bean.CustomChatHistoryBean
import com.branebex.kuoquan.bussinessModel.api.message.chat.BaseChatMessage
import com.branebex.kuoquan.bussinessModel.api.message.system.BaseSystemMessage
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import messaging.ConversationStore
import org.json.JSONObject

/**
 * The private conversations of the IM client: the list, pinning, drafts, unread state, clearing
 * and removal. A conversation is keyed by the other user's id.
 */
object ConversationRepository : ConversationStore {
    private val PRIVATE = Conversation.ConversationType.PRIVATE

    /** Command of a helper/system mail body. */
    private const val COMMAND_MAIL = 512

    /** Clears the conversation's messages and takes it off the list. */
    override fun checkDraft(domain: String?, callback: DataCallback<Boolean>?) {
        val id = domain ?: return callback?.onError(ImFailEntity.ofReason("no conversation")) ?: Unit
        RongIMClient.getInstance().clearMessages(PRIVATE, id, object : RongIMClient.ResultCallback<Boolean>() {
            override fun onSuccess(t: Boolean) {
                RongIMClient.getInstance().removeConversation(PRIVATE, id, null)
                callback?.onSuccess(t)
            }

            override fun onError(e: RongIMClient.ErrorCode) {
                callback?.onError(ImFailEntity(e.code, e.message, null))
            }
        })
    }

    override fun saveDraft(domain: String?, draft: String?) {
        if (domain != null) {
            RongIMClient.getInstance().saveTextMessageDraft(PRIVATE, domain, draft, null)
        }
    }

    override fun loadDraft(domain: String?, callback: DataCallback<String>?) {
        val id = domain ?: return callback?.onError(ImFailEntity.ofReason("no conversation")) ?: Unit
        RongIMClient.getInstance().getTextMessageDraft(PRIVATE, id, object : RongIMClient.ResultCallback<String>() {
            override fun onSuccess(t: String?) {
                callback?.onSuccess(t ?: "")
            }

            override fun onError(e: RongIMClient.ErrorCode) {
                callback?.onError(ImFailEntity(e.code, e.message, null))
            }
        })
    }

    /** Takes the conversation off the list (its messages stay stored). */
    override fun removeDraft(domain: String?) {
        if (domain != null) {
            RongIMClient.getInstance().removeConversation(PRIVATE, domain, null)
        }
    }

    /** Marks the conversation read: its unread count goes to 0. */
    override fun deleteDraft(domain: String?) {
        if (domain != null) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(PRIVATE, domain, null)
        }
    }

    /** Pins (flag true) or unpins the conversation. */
    override fun updateDraftFlag(domain: String?, flag: Boolean, callback: DataCallback<Boolean>?) {
        val id = domain ?: return callback?.onError(ImFailEntity.ofReason("no conversation")) ?: Unit
        RongIMClient.getInstance().setConversationToTop(PRIVATE, id, flag, BooleanAnswer(callback))
    }

    /** The conversation with domain, or null when there is none. */
    override fun loadLastMessage(domain: String?, callBack: DataCallback<ConversationInfo>?) {
        val id = domain ?: return callBack?.onError(ImFailEntity.ofReason("no conversation")) ?: Unit
        RongIMClient.getInstance().getConversation(PRIVATE, id, object : RongIMClient.ResultCallback<Conversation>() {
            override fun onSuccess(t: Conversation?) {
                @Suppress("UNCHECKED_CAST")
                (callBack as DataCallback<ConversationInfo?>?)?.onSuccess(t?.let { RongConversationInfo(it) })
            }

            override fun onError(e: RongIMClient.ErrorCode) {
                callBack?.onError(ImFailEntity(e.code, e.message, null))
            }
        })
    }

    /** A page of size conversations whose latest message is older than userid (0: the newest). */
    override fun loadMessages(userid: Long, type: Int, callback: DataCallback<List<ConversationInfo>>?) {
        RongIMClient.getInstance().getConversationListByPage(object : RongIMClient.ResultCallback<List<Conversation>>() {
            override fun onSuccess(t: List<Conversation>) {
                callback?.onSuccess(t.map { RongConversationInfo(it) })
            }

            override fun onError(e: RongIMClient.ErrorCode) {
                callback?.onError(ImFailEntity(e.code, e.message, null))
            }
        }, userid, type, PRIVATE)
    }

    /** One conversation of the list, read from the IM client's conversation. */
    class RongConversationInfo(val conversation: Conversation) : ConversationInfo {

        override fun clearUnread() {
            conversation.unreadMessageCount = 0
            RongIMClient.getInstance().clearMessagesUnreadStatus(PRIVATE, conversation.targetId, null)
        }

        override fun dataIsNull(): Boolean = false

        override fun draft(): String? = conversation.draft

        override fun isHelper(): Boolean = MessageInserter.HELPER_ID == conversation.targetId

        /** The latest message was withdrawn by this user (receive state 111). */
        override fun isRevokeSelf(): Boolean = latestState() == 111

        /** The latest message was withdrawn by the other user (receive state 222). */
        override fun isRevokeTarget(): Boolean = latestState() == 222

        override fun isTop(): Boolean = conversation.isTop

        override fun lastIsEmpty(): Boolean = conversation.latestMessage == null

        override fun lastIsSystemMessage(): Boolean {
            val content = conversation.latestMessage
            return content is BaseSystemMessage || (content is BaseChatMessage
                    && (content.commandId == COMMAND_MAIL || content.commandId == BaseChatMessage.COMMAND_HELPER_MESSAGE))
        }

        /** The shown text of the latest message (a chat body's, as the push notices show it: [语音], [表情], ...), else "message" of its body, else its body. */
        override fun lastMessage(): String? {
            val body = when (val content = conversation.latestMessage) {
                is BaseChatMessage -> return CustomChatHistoryBean.getContentByMessageType(content.jsonStr, false)
                is BaseSystemMessage -> content.jsonStr
                else -> null
            } ?: return null
            return try {
                JSONObject(body).optString("message", body)
            } catch (e: Exception) {
                body
            }
        }

        override fun lastMessageIsFromTarget(): Boolean = conversation.senderUserId == conversation.targetId

        override fun lastMessageReceiveTime(): Long = conversation.receivedTime

        override fun lastMessageSentTime(): Long = conversation.sentTime

        override fun lastMessageState(): MessageStatus? {
            val status = conversation.sentStatus ?: return null
            val message = Message()
            message.sentStatus = status
            return RongMessageData.statusOf(message)
        }

        override fun targetUidString(): String? = conversation.targetId

        override fun unreadCount(): Int = conversation.unreadMessageCount

        private fun latestState(): Int = conversation.receivedStatus?.flag ?: 0
    }
}
