package event;

/**
 * 新版本红点：enabled 为 true 时“我的”页的设置项显示红点，为 false 时隐藏。
 */
public class UpgradeDotEvent {
    public final boolean enabled;

    public UpgradeDotEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
