/*
 * Two enum constants serve as events, each storing a user and posting itself to the default
 * EventBus.
 */
package app.model.payload;

import com.branebex.kuoquan.login.bean.UserInfo;

import org.greenrobot.eventbus.EventBus;

public enum UserListAction {
    ADD,
    DELETE;
    
    public UserInfo user;

    public static UserListAction[] all() {
        return new UserListAction[]{ADD, DELETE};
    }

    public void post(UserInfo user) {
        // Enum constants are single shared instances, so this overwrites whatever user an earlier
        // post left.
        this.user = user;
        EventBus.getDefault().post(this);
    }

    public UserInfo getUser() {
        return user;
    }
}
