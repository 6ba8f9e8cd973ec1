package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserClickEvent {
    public UserInfo userInfo;

    public UserClickEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
