package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class ShowUserInfoEvent {
    public UserInfo userInfo;

    public ShowUserInfoEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
