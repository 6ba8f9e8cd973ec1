package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class RoomVoiceChangeSavedEvent {
    public UserInfo userInfo;
    public int position;

    /**
     * User and position are stored unchanged; the position range is not checked.
     */
    public RoomVoiceChangeSavedEvent(UserInfo userInfo, int position) {
        this.userInfo = userInfo;
        this.position = position;
    }
}
