package event;

/**
 * 语音房开关已改变（VoiceSwitchManager 发出），enabled 为新的开关状态。
 */
public class VoiceSwitchEvent {

    public final boolean enabled;

    public VoiceSwitchEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
