package app.event2;

public class VolumeLockEvent {
    public boolean flag;
}
