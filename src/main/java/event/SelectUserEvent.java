package event;

import com.branebex.kuoquan.login.bean.UserInfo;

public class SelectUserEvent {
    public UserInfo userInfo;
}
