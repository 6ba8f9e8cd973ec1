package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserSeatEvent {
    public UserInfo userInfo;
    public int type;
    public int position;
}
