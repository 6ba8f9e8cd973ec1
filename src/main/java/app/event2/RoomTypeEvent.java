package app.event2;

public class RoomTypeEvent {
    public int value;

    public RoomTypeEvent(int value) {
        this.value = value;
    }
}
