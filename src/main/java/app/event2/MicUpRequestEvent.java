package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class MicUpRequestEvent {
    public int type;
    public UserInfo userInfo;
    public int position;

    /**
     * Type, user and position are stored as passed; type is not checked.
     */
    public MicUpRequestEvent(int type, UserInfo userInfo, int position) {
        this.type = type;
        this.userInfo = userInfo;
        this.position = position;
    }
}
