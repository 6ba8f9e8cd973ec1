package app.event2;

public class PagerLockEvent {
    public boolean flag;

    public PagerLockEvent(boolean flag) {
        this.flag = flag;
    }
}
