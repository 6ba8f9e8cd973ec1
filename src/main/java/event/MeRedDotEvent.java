package event;

/**
 * Posted by the Me tab: show is whether the red dot on the home screen's Me tab is shown.
 */
public class MeRedDotEvent {
    public final boolean show;

    public MeRedDotEvent(boolean show) {
        this.show = show;
    }
}
