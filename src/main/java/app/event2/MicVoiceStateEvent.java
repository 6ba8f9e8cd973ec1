package app.event2;

public class MicVoiceStateEvent {
    public int micId;

    public MicVoiceStateEvent(int micId) {
        this.micId = micId;
    }
}
