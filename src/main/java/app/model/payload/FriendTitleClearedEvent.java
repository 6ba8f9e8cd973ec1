package app.model.payload;

/**
 * type is public and mutable, so any receiver can change it.
 */
public class FriendTitleClearedEvent {
    public int type;

    public FriendTitleClearedEvent(int type) {
        this.type = type;
    }
}
