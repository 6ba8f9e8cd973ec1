package app.model;

/**
 * A friend was removed; value is the removed friend's user id.
 */
public class FriendRemovedEvent {

    public int value;

    public FriendRemovedEvent(int value) {
        this.value = value;
    }
}
