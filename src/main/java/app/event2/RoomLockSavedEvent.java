package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class RoomLockSavedEvent {
    public UserInfo userInfo;
    public int position;

    /**
     * Pairs a user with a position; neither value is validated here.
     */
    public RoomLockSavedEvent(UserInfo userInfo, int position) {
        this.userInfo = userInfo;
        this.position = position;
    }
}
