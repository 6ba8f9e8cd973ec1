package app.event2;

public class RingWallStateEvent {
    public String text;
    public boolean enabled;
}
