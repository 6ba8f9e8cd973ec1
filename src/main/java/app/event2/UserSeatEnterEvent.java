package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserSeatEnterEvent {
    public UserInfo userInfo;
    public int position;

    public UserSeatEnterEvent(UserInfo userInfo, int position) {
        this.userInfo = userInfo;
        this.position = position;
    }
}
