package app.event2;

public class InviteFriendEvent {
    public int type;

    public InviteFriendEvent(int type) {
        this.type = type;
    }
}
