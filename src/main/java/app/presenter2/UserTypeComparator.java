/*
 * Orders users by ascending user type, returning -1, 0 or 1; types 1 and 3 compare as -1, so the
 * lower type comes first.
 */
package app.presenter2;

import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.Comparator;

public class UserTypeComparator implements Comparator<UserInfo> {

    private UserListCallback callback;

    public UserTypeComparator(UserListCallback userListCallback) {
        callback = userListCallback;
    }

    @Override
    public int compare(UserInfo t0, UserInfo t1) {
        if (t0.getUserType() < t1.getUserType()) {
            return -1;
        } else if (t0.getUserType() == t1.getUserType()) {
            return 0;
        } else {
            return 1;
        }
    }
}
