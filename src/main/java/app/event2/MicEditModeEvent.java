package app.event2;

public class MicEditModeEvent {
    public boolean enabled;

    public MicEditModeEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
