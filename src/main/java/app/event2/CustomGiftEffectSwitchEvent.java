package app.event2;

public class CustomGiftEffectSwitchEvent {
    public int state;

    public CustomGiftEffectSwitchEvent(int state) {
        this.state = state;
    }
}
