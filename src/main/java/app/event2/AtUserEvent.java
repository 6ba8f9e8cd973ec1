package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class AtUserEvent {
    public UserInfo userInfo;

    public AtUserEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
