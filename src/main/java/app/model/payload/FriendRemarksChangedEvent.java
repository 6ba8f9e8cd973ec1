package app.model.payload;

public class FriendRemarksChangedEvent {
    public int code;
    public String message;

    /**
     * code and message are public and mutable after construction.
     */
    public FriendRemarksChangedEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
