package app.event2;

public class MicRefreshEvent {
    public int micId;

    public MicRefreshEvent(int micId) {
        this.micId = micId;
    }
}
