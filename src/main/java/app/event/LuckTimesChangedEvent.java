package app.event;

/**
 * 抽奖次数有变化
 */
public class LuckTimesChangedEvent {

    /** What changed the count: 2 the roll machine, 3 the room lucky draw. */
    public int source;

    public LuckTimesChangedEvent(int source) {
        this.source = source;
    }
}
