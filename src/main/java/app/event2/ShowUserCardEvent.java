package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class ShowUserCardEvent extends UserCardEvent {

    public ShowUserCardEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
