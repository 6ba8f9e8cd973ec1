package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class GiftClickEvent {
    public UserInfo userInfo;

    public GiftClickEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
