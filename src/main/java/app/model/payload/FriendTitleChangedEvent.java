package app.model.payload;

/**
 * ------id---text------
 * 用在只有两个参数的要发送事件情况
 */
public class FriendTitleChangedEvent {
    /**
     * Both fields are public and mutable after construction.
     */
    public int id;
    public String text;

    public FriendTitleChangedEvent(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
