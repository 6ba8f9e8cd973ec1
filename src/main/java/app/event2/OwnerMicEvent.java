package app.event2;

public class OwnerMicEvent {
    public Boolean flag;

    public OwnerMicEvent(Boolean flag) {
        this.flag = flag;
    }
}
