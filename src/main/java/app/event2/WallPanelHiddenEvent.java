/*
 * Has three constructors, each setting at most one field; the other keeps its default of null or
 * false.
 */
package app.event2;

public class WallPanelHiddenEvent {
    public String text;
    public boolean enabled;

    public WallPanelHiddenEvent() {

    }

    public WallPanelHiddenEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public WallPanelHiddenEvent(String text) {
        this.text = text;
    }
}
