package app.event2;

/**
 * 开关事件
 */
public class FlagEvent {

    public boolean flag;

    public FlagEvent(boolean flag) {
        this.flag = flag;
    }
}
