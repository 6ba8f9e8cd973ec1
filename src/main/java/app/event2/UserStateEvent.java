package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

/**
 * 用户状态事件；user 为空表示自己
 */
public class UserStateEvent {
    public UserInfo user;

    public UserStateEvent(UserInfo user) {
        this.user = user;
    }
}
