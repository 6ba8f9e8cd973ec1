/*
 * Carries a single user reference set at construction.
 */
package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserInfoEventB0 {
    public UserInfo userInfo;

    public UserInfoEventB0(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
