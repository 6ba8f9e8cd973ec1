package app.model.payload;

/**
 * 切换状态
 */
public class MicListRefreshEvent {
    /**
     * reloadUsers is public and mutable, so any receiver can change it.
     */
    public boolean reloadUsers;

    public MicListRefreshEvent(boolean reloadUsers) {
        this.reloadUsers = reloadUsers;
    }
}
