package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserInfoEventT0 {
    public UserInfo userInfo;

    /**
     * Keeps the given user reference; nothing is copied or checked.
     */
    public UserInfoEventT0(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
