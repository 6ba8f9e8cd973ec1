package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class ShowUserMenuEvent {
    public UserInfo userInfo;
}
