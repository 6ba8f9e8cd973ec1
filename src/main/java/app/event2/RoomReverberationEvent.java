package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class RoomReverberationEvent {
    public UserInfo userInfo;
    public int state;

    public RoomReverberationEvent(UserInfo userInfo, int state) {
        this.userInfo = userInfo;
        this.state = state;
    }
}
