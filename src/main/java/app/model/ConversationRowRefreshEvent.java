package app.model;

/**
 * Mutable holder for one public int value, with no checks.
 */
public class ConversationRowRefreshEvent {

    public int value;

    public ConversationRowRefreshEvent(int value) {
        this.value = value;
    }

}
