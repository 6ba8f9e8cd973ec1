package roomevents;

public class RoomCommandEvent {
    public int code;

    public RoomCommandEvent(int code) {
        this.code = code;
    }
}
