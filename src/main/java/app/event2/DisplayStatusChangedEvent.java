package app.event2;

public class DisplayStatusChangedEvent {
    public String text;

    public DisplayStatusChangedEvent(String text) {
        this.text = text;
    }
}
