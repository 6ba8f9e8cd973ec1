package app.event2;

public class HornComboEvent {
    public boolean flag;

    public HornComboEvent(boolean flag) {
        this.flag = flag;
    }
}
