package app.model.payload;

public class FriendRemarksChangedEvent {
    public int userId;
    public String remarks;

    /**
     * userId and remarks are public and mutable after construction.
     */
    public FriendRemarksChangedEvent(int userId, String remarks) {
        this.userId = userId;
        this.remarks = remarks;
    }
}
