package messaging

import app.conversation.ConversationEvent

public interface ForegroundListener {

    /**
     * Appear and disappear both receive the same ConversationEvent type.
     */
    fun onAppear(conversationEvent: ConversationEvent)

    fun onDisappear(conversationEvent: ConversationEvent)
}
