package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class RoomLockSavedEvent {
    public UserInfo userInfo;
    public int state;

    /**
     * Pairs a user with a state; neither value is validated here.
     */
    public RoomLockSavedEvent(UserInfo userInfo, int state) {
        this.userInfo = userInfo;
        this.state = state;
    }
}
