package app.event2;

public class GameEntryVisibleEvent {
    public boolean flag;

    public GameEntryVisibleEvent(boolean flag) {
        this.flag = flag;
    }
}
