package events;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserMoreEvent {
    public UserInfo userInfo;

    public UserMoreEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
