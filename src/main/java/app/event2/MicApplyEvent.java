package app.event2;

public class MicApplyEvent {
    public int micId;

    public MicApplyEvent(int micId) {
        this.micId = micId;
    }
}
