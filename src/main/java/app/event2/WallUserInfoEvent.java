package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class WallUserInfoEvent {
    public boolean enabled;
    public UserInfo userInfo;
    public int index;
    public int page;

    public WallUserInfoEvent(boolean enabled, UserInfo userInfo, int index, int page) {
        this.enabled = enabled;
        this.userInfo = userInfo;
        this.index = index;
        this.page = page;
    }
}
