package app.model;

/**
 * Mutable holder for the user id whose conversation row is refreshed.
 */
public class ConversationRowRefreshEvent {

    public int userId;

    public ConversationRowRefreshEvent(int userId) {
        this.userId = userId;
    }

}
