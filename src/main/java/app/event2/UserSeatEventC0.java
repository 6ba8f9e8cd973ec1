package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserSeatEventC0 {
    public UserInfo userInfo;
    public int position;

    /**
     * Pairs a user with a position; neither value is validated here.
     */
    public UserSeatEventC0(UserInfo userInfo, int position) {
        this.userInfo = userInfo;
        this.position = position;
    }
}
