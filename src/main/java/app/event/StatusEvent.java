/*
 * Holds one public boolean, enabled, set by the constructor without checks.
 */
package app.event;

public class StatusEvent {
    public boolean enabled;

    public StatusEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
