/*
 * Holds one user reference, stored without any checks.
 */
package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserInfoEventF {
    public UserInfo userInfo;

    public UserInfoEventF(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
