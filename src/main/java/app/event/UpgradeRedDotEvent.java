package app.event;

/**
 * Posted by the about page when the user checks for a new version: enabled false means the
 * upgrade red dot has been seen and can be hidden.
 */
public class UpgradeRedDotEvent {
    public boolean enabled;

    public UpgradeRedDotEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
