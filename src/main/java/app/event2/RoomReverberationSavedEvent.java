package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class RoomReverberationSavedEvent {
    public UserInfo userInfo;
    public int state;

    /**
     * User and state are kept exactly as given; nothing is validated.
     */
    public RoomReverberationSavedEvent(UserInfo userInfo, int state) {
        this.userInfo = userInfo;
        this.state = state;
    }
}
