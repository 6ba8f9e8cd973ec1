package roomevents;

import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.login.bean.UserInfo;

/**
 * 请求把礼物送给 users；isMic、isPrivate 为 1 表示是
 */
public class GiftSendRequestEvent {
    public BaseGiftPanelBean gift;
    public UserInfo[] users;
    public int isMic;
    public int isPrivate;

    public GiftSendRequestEvent(BaseGiftPanelBean gift, UserInfo[] users, int isMic, int isPrivate) {
        this.gift = gift;
        this.users = users;
        this.isMic = isMic;
        this.isPrivate = isPrivate;
    }
}
