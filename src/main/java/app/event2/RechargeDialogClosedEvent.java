/*
 * Carries a user; index, count and enabled are public, but the constructor leaves them at 0, 0 and
 * false.
 */
package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class RechargeDialogClosedEvent {
    public int index;
    public int count;
    public boolean enabled;
    public UserInfo userInfo;

    public RechargeDialogClosedEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
