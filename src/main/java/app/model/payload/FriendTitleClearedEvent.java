package app.model.payload;

/**
 * friendId is public and mutable, so any receiver can change it.
 */
public class FriendTitleClearedEvent {
    public int friendId;

    public FriendTitleClearedEvent(int friendId) {
        this.friendId = friendId;
    }
}
