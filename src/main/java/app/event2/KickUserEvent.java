package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class KickUserEvent {
    public UserInfo userInfo;

    public KickUserEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
