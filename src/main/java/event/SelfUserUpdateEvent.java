package event;

import com.branebex.kuoquan.login.bean.UserInfo;

public class SelfUserUpdateEvent {
    public UserInfo userInfo;

    public SelfUserUpdateEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
