package app.event2;

public class RoomBackgroundChangedEvent {
    public String text;

    public RoomBackgroundChangedEvent(String text) {
        this.text = text;
    }
}
