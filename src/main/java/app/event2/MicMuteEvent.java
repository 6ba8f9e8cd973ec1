package app.event2;

public class MicMuteEvent {
    public boolean muted;

    public MicMuteEvent(boolean muted) {
        this.muted = muted;
    }
}
