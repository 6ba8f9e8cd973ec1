/*
 * Carries one reloadUsers flag, set by the constructor and publicly mutable.
 */
package app.event;

public class MicListRefreshEvent {
    public boolean reloadUsers;

    public MicListRefreshEvent(boolean reloadUsers) {
        this.reloadUsers = reloadUsers;
    }
}
