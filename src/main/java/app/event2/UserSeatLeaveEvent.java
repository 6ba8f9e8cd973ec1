package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserSeatLeaveEvent {
    public UserInfo userInfo;
    public int position;

    public UserSeatLeaveEvent(UserInfo userInfo, int position) {
        this.userInfo = userInfo;
        this.position = position;
    }
}
