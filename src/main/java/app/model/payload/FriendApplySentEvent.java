package app.model.payload;

/**
 * index is public and mutable, so any receiver can change it.
 */
public class FriendApplySentEvent {
    public int index;

    public FriendApplySentEvent(int index) {
        this.index = index;
    }
}
