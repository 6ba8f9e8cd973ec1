package app.event2;

public class PageSelectedEvent {
    public int position;

    public PageSelectedEvent(int position) {
        this.position = position;
    }
}
