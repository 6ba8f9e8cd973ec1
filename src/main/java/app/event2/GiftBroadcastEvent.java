package app.event2;

import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;

public class GiftBroadcastEvent {
    public UserInfo sender;
    public UserInfo[] receivers;
    public GoodsItemBean goods;
    public int goodsNum;
    public int sendTimes;
    public long sendTimesId;
    public int index;
}
