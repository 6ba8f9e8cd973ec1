package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserInfoEventT {
    public UserInfo userInfo;

    /**
     * A separate type from UserInfoEventT0, though both hold one user.
     */
    public UserInfoEventT(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
