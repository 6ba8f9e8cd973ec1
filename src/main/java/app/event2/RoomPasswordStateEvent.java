package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class RoomPasswordStateEvent {
    public UserInfo userInfo;
    public int state;

    public RoomPasswordStateEvent(UserInfo userInfo, int state) {
        this.userInfo = userInfo;
        this.state = state;
    }
}
