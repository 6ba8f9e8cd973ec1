package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class ShowUserCardEvent {
    public UserInfo userInfo;

    public ShowUserCardEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
