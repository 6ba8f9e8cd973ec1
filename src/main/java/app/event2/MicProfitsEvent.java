package app.event2;

public class MicProfitsEvent {
    public int micId;

    public MicProfitsEvent(int micId) {
        this.micId = micId;
    }
}
