package app.model.payload;

/**
 * userId is public and mutable, so any receiver can change it.
 */
public class FriendApplySentEvent {
    public int userId;

    public FriendApplySentEvent(int userId) {
        this.userId = userId;
    }
}
