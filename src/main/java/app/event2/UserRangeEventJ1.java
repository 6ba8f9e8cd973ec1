/*
 * Carries a user with an enabled flag and a start and an end index.
 */
package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserRangeEventJ1 {
    public UserInfo userInfo;
    public boolean enabled;
    public int startIndex;
    public int endIndex;

    /**
     * Leaves enabled false and both indices at 0.
     */
    public UserRangeEventJ1(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Takes enabled first and the user second; the indices are stored without checking their
     * order.
     */
    public UserRangeEventJ1(boolean enabled, UserInfo userInfo, int startIndex, int endIndex) {
        this.enabled = enabled;
        this.userInfo = userInfo;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    /**
     * Returns the same reference held in the public userInfo field.
     */
    public UserInfo getUser() {
        return userInfo;
    }
}
