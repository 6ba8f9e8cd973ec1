package app.event2;

public class RoomBackgroundEvent {
    public String text;

    public RoomBackgroundEvent(String text) {
        this.text = text;
    }
}
