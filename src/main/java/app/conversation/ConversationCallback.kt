package app.conversation

/**
 * Conversation-list events for a screen that shows the list while it is in front (registered
 * through ChatView.onAppear, removed through onDisappear).
 */
interface ConversationCallback {

    fun onMessageMarked(targetUid: String, isDraft: Boolean)

    fun onConversationsRead(targets: List<ConversationInfo>?)

    fun onConversationUpdated(target: ConversationInfo)
}
