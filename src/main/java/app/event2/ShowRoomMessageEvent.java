package app.event2;

public class ShowRoomMessageEvent {
    public String text;

    public ShowRoomMessageEvent(String text) {
        this.text = text;
    }
}
