package app.event;

/**
 * Holds a single count in a public field with no checks.
 */
public class SwitchHomeTabEvent {
    public int count;

    public SwitchHomeTabEvent(int count) {
        this.count = count;
    }
}
