package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserCardEvent {
    public UserInfo userInfo;
    public boolean enabled;
    public int startIndex;
    public int endIndex;
}
