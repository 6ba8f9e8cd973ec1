package app.giftevent;

import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;

/**
 * 礼物已送出、背包数量已变：面板与背包据此刷新。送礼时带上这次赠送的内容
 */
public class GiftSentEvent {
    /** The user the gift went to, when sent from a profile page. */
    public String userId;

    public UserInfo sender;
    public UserInfo[] receivers;
    public GoodsItemBean goods;
    public int giftNum;
    public int giftRefer;
    public int sendType;
    public long sendTimesId;
    public int sendTimes;
    public int realGiftId;
    public boolean isPrize;
    public int planId;
    public boolean isBatch;
    public int vipUseLevel;

    public GiftSentEvent() {
    }

    public GiftSentEvent(String userId) {
        this.userId = userId;
    }

    public GiftSentEvent(UserInfo sender, UserInfo[] receivers, GoodsItemBean goods, int giftNum, int giftRefer,
                         int sendType, long sendTimesId, int sendTimes, int realGiftId, boolean isPrize,
                         int planId, boolean isBatch, int vipUseLevel) {
        this.sender = sender;
        this.receivers = receivers;
        this.goods = goods;
        this.giftNum = giftNum;
        this.giftRefer = giftRefer;
        this.sendType = sendType;
        this.sendTimesId = sendTimesId;
        this.sendTimes = sendTimes;
        this.realGiftId = realGiftId;
        this.isPrize = isPrize;
        this.planId = planId;
        this.isBatch = isBatch;
        this.vipUseLevel = vipUseLevel;
    }
}
