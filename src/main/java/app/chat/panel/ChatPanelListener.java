package app.chat.panel;

/**
 * The room's message panel hears from its message list and its chat: open the chat with a
 * friend, or open the remark page of a friend.
 */
public interface ChatPanelListener {

    /** Opens the chat with the friend. */
    void onChatSent(String friendId);

    /** Opens the remark page of the friend. */
    void onRemarkUpdate(String friendId);
}
