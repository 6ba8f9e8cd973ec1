package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserPositionEventV1 {
    public UserInfo userInfo;
    public int position;

    /**
     * User and position are kept exactly as given; nothing is validated.
     */
    public UserPositionEventV1(UserInfo userInfo, int position) {
        this.userInfo = userInfo;
        this.position = position;
    }
}
