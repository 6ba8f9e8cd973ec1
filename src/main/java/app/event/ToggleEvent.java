package app.event;

/**
 * Carries a single flag in a public field, changeable after construction.
 */
public class ToggleEvent {
    public boolean enabled;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
