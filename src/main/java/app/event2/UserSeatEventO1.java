package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserSeatEventO1 {
    public UserInfo userInfo;
    public int position;

    /**
     * User and position are stored unchanged; the position range is not checked.
     */
    public UserSeatEventO1(UserInfo userInfo, int position) {
        this.userInfo = userInfo;
        this.position = position;
    }
}
