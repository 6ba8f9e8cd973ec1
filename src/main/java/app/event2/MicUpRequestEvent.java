package app.event2;

import com.branebex.kuoquan.login.bean.UserInfo;

public class MicUpRequestEvent {
    public int micId;
    public UserInfo userInfo;
    public int upMicType;

    /**
     * Mic id, user and upMicType are stored as passed; micId is not checked.
     */
    public MicUpRequestEvent(int micId, UserInfo userInfo, int upMicType) {
        this.micId = micId;
        this.userInfo = userInfo;
        this.upMicType = upMicType;
    }
}
