package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class MicUserChangedEvent {
    public UserInfo userInfo;

    public MicUserChangedEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
