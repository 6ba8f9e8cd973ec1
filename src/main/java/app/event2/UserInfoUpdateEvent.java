package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

/**
 * 用户信息已更新
 */
public class UserInfoUpdateEvent {
    public UserInfo userInfo;

    public UserInfoUpdateEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
