package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class RoomVoiceChangeSavedEvent {
    public UserInfo userInfo;
    public int state;

    /**
     * User and state are stored unchanged; the state range is not checked.
     */
    public RoomVoiceChangeSavedEvent(UserInfo userInfo, int state) {
        this.userInfo = userInfo;
        this.state = state;
    }
}
