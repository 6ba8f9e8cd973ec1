package event;

public class ComboStateEvent {
    public boolean flag;

    public ComboStateEvent(boolean flag) {
        this.flag = flag;
    }
}
