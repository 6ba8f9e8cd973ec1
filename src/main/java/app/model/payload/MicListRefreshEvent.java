package app.model.payload;

/**
 * 切换状态
 */
public class MicListRefreshEvent {
    /**
     * enabled is public and mutable, so any receiver can change it.
     */
    public boolean enabled;

    public MicListRefreshEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
