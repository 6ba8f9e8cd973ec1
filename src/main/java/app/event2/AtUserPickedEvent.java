package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class AtUserPickedEvent {
    public UserInfo userInfo;
    public int sourceType;

    /**
     * User and sourceType are stored as passed, without validation.
     */
    public AtUserPickedEvent(UserInfo userInfo, int sourceType) {
        this.userInfo = userInfo;
        this.sourceType = sourceType;
    }
}
