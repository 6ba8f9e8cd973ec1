package app.event2;

public class MicHideEvent {
    public boolean flag;

    public MicHideEvent(boolean flag) {
        this.flag = flag;
    }
}
