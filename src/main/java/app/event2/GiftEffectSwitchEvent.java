package app.event2;

public class GiftEffectSwitchEvent {
    public int state;

    public GiftEffectSwitchEvent(int state) {
        this.state = state;
    }
}
