package profile;

public class UserUpdateEvent {
    public int type;

    public UserUpdateEvent(int type) {
        this.type = type;
    }
}
