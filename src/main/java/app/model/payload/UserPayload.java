package app.model.payload;

import com.branebex.kuoquan.login.bean.UserInfo;

/**
 * The user reference is stored as passed, without a null check.
 */
public class UserPayload {
    public UserInfo user;

    public UserPayload(UserInfo user) {
        this.user = user;
    }
}
