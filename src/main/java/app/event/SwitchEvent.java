/*
 * Holds one public boolean, enabled, set by the constructor without checks.
 */
package app.event;

public class SwitchEvent {
    public boolean enabled;

    public SwitchEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
