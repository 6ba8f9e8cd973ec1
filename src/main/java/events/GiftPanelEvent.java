package events;

import com.branebex.kuoquan.login.bean.UserInfo;

public class GiftPanelEvent {
    public UserInfo userInfo;
    public boolean onMic;
    public int seatIndex;
    public int seatType;

    public GiftPanelEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
