package app.event;

/**
 * Carries a single flag in a public field, changeable after construction.
 */
public class MicListRefreshEvent {
    public boolean enabled;

    public MicListRefreshEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
