package app.event2;

public class GifStateEvent {
    public int state;

    public GifStateEvent(int state) {
        this.state = state;
    }
}
