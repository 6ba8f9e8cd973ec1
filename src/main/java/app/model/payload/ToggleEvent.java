package app.model.payload;

/**
 * 切换状态
 */
public class ToggleEvent {
    /**
     * enabled is public and mutable, so any receiver can change it.
     */
    public boolean enabled;

    public ToggleEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
