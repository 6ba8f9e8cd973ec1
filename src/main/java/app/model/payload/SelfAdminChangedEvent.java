package app.model.payload;

/**
 * action is public and mutable, so any receiver can change it.
 */
public class SelfAdminChangedEvent {
    public int action;

    public SelfAdminChangedEvent(int action) {
        this.action = action;
    }
}
