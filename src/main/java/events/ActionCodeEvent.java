package events;

public class ActionCodeEvent {
    public int code;
    public boolean enabled;

    public ActionCodeEvent(int code) {
        this.code = code;
    }
}
