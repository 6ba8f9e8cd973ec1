package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserLongClickEvent {
    public UserInfo userInfo;

    public UserLongClickEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
