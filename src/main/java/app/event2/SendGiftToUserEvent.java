package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class SendGiftToUserEvent {
    public UserInfo userInfo;

    public SendGiftToUserEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
