package app.event2;

public class MusicControlEvent {
    public boolean flag;

    public MusicControlEvent(boolean flag) {
        this.flag = flag;
    }
}
