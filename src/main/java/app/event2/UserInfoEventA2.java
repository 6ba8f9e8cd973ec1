/*
 * Wraps one user reference stored exactly as passed.
 */
package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserInfoEventA2 {
    public UserInfo userInfo;

    public UserInfoEventA2(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
