/*
 * Pairs a user id with a title string in public, mutable fields, with neither value checked.
 */
package app.model.payload;

/**
 * ------userId---title------
 * 用在只有两个参数的要发送事件情况
 */
public class FriendTitleChangedEvent {
    public int userId;
    public String title;

    public FriendTitleChangedEvent(int userId, String title) {
        this.userId = userId;
        this.title = title;
    }
}
