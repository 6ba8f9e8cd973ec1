package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class RoomReverberationSavedEvent {
    public UserInfo userInfo;
    public int position;

    /**
     * User and position are kept exactly as given; nothing is validated.
     */
    public RoomReverberationSavedEvent(UserInfo userInfo, int position) {
        this.userInfo = userInfo;
        this.position = position;
    }
}
