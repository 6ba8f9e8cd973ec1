package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserLeaveEvent {
    public UserInfo userInfo;

    public UserLeaveEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
