package app.event2;

public class SwitchPageEvent {
    public int value;

    public SwitchPageEvent(int value) {
        this.value = value;
    }
}
