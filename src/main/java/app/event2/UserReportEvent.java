package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserReportEvent {
    public UserInfo userInfo;
    public int position;

    public UserReportEvent(UserInfo userInfo, int position) {
        this.userInfo = userInfo;
        this.position = position;
    }
}
