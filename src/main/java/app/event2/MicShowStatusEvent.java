package app.event2;

public class MicShowStatusEvent {
    public String text;

    public MicShowStatusEvent(String text) {
        this.text = text;
    }
}
