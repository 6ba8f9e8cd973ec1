package app.gift;

/**
 * The VIP switch: SessionManager.loadVipSwitch sets it from the server's "vip_switch" white-user
 * answer; off until then (and after a failed check it keeps what it had).
 */
public class VoiceSwitchManager {
    public static final VoiceSwitchManager INSTANCE = new VoiceSwitchManager();

    private volatile boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
