package app.event2;

import com.branebex.kuoquan.gift.bean.BaseGiftPanelBean;
import com.branebex.kuoquan.login.bean.UserInfo;

public class SliceActivityBinding {
    public BaseGiftPanelBean data;
    public UserInfo[] users;
    public int seatIndex;
    public int bubbleType;
}
