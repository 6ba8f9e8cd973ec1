package app.event2;

public class MicSpeakingEvent {
    public int micId;
    public boolean speaking;

    public MicSpeakingEvent(int micId, boolean speaking) {
        this.micId = micId;
        this.speaking = speaking;
    }
}
