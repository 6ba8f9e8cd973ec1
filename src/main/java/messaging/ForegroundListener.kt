package messaging

import app.conversation.ConversationCallback

public interface ForegroundListener {

    /**
     * Appear and disappear both receive the same ConversationCallback type.
     */
    fun onAppear(conversationEvent: ConversationCallback)

    fun onDisappear(conversationEvent: ConversationCallback)
}
