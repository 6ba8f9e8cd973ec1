package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class RoomVoiceChangeEvent {
    public UserInfo userInfo;
    public int state;

    public RoomVoiceChangeEvent(UserInfo userInfo, int state) {
        this.userInfo = userInfo;
        this.state = state;
    }
}
