package app.event2;

public class ShowTopBarEvent {
    public boolean flag;

    public ShowTopBarEvent(boolean flag) {
        this.flag = flag;
    }
}
