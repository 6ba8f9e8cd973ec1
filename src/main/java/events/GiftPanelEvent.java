package events;

import com.branebex.kuoquan.login.bean.UserInfo;

public class GiftPanelEvent extends app.event2.ShowGiftPanelEvent { // the gift panel opens on ShowGiftPanelEvent and reads receiver
    public UserInfo userInfo;
    public boolean onMic;
    public int micType;
    public int micPosition;

    public GiftPanelEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
        this.receiver = userInfo;
    }
}
