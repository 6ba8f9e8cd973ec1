package app.model;

/**
 * A friend's friendship points (friendIntegral) changed; userId is that friend.
 */
public class FriendIntegralChangedEvent {

    public int userId;

    public FriendIntegralChangedEvent(int userId) {
        this.userId = userId;
    }
}
