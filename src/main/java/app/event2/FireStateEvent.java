package app.event2;

public class FireStateEvent {
    public int state;

    public FireStateEvent(int state) {
        this.state = state;
    }
}
