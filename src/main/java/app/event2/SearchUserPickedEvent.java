package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class SearchUserPickedEvent {
    public UserInfo userInfo;

    /**
     * A separate type from ShowKickMenuEvent, though both hold one user.
     */
    public SearchUserPickedEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
