/*
 * Wraps a single user reference given to the constructor.
 */
package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserInfoEventK1 {
    public UserInfo userInfo;

    public UserInfoEventK1(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
