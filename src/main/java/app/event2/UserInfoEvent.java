package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserInfoEvent {
    public UserInfo userInfo;
}
