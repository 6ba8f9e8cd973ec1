package app.event2;

public class GiftStateEvent {
    public int state;
}
