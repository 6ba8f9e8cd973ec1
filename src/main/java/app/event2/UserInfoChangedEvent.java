package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserInfoChangedEvent {
    public UserInfo userInfo;

    public UserInfoChangedEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
