package app.model.payload;

/**
 * level is public and mutable, so any receiver can change it.
 */
public class SelfAdminChangedEvent {
    public int level;

    public SelfAdminChangedEvent(int level) {
        this.level = level;
    }
}
