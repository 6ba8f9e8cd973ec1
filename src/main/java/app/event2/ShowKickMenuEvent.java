/*
 * Wraps one user reference, stored as given without checks.
 */
package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class ShowKickMenuEvent {
    public UserInfo userInfo;

    public ShowKickMenuEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
