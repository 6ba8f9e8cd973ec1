package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class AtUserPickedEvent {
    public UserInfo userInfo;
    public int position;

    /**
     * User and position are stored as passed, without validation.
     */
    public AtUserPickedEvent(UserInfo userInfo, int position) {
        this.userInfo = userInfo;
        this.position = position;
    }
}
