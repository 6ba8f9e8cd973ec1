/*
 * Wraps a single user in a public field that any holder can replace.
 */
package app.model.payload;

import com.branebex.kuoquan.login.bean.UserInfo;

public class RoomUserJoinedEvent {
    public UserInfo user;

    public RoomUserJoinedEvent(UserInfo user) {
        this.user = user;
    }
}
