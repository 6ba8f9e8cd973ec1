package app.model.payload;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserEvent {
    public UserInfo user;

    /**
     * The user reference is stored as passed, without a null check.
     */
    public UserEvent(UserInfo user) {
        this.user = user;
    }
}
