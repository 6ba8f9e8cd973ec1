package app.event2;

public class PanelVisibilityEvent {
    public boolean flag;

    public PanelVisibilityEvent(boolean flag) {
        this.flag = flag;
    }
}
