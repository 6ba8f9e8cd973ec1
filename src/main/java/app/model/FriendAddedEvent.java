package app.model;

/**
 * Mutable pair of an int user id and a boolean reloadList.
 */
public class FriendAddedEvent {

    public int userId;
    public boolean reloadList;

    public FriendAddedEvent(int userId, boolean reloadList) {
        this.userId = userId;
        this.reloadList = reloadList;
    }
}
