package app.event;

/**
 * Holds a single tab index in a public field with no checks.
 */
public class SwitchHomeTabEvent {
    public int tabIndex;

    public SwitchHomeTabEvent(int tabIndex) {
        this.tabIndex = tabIndex;
    }
}
