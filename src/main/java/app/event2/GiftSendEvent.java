package app.event2;

import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;

/**
 * Posted after a gift send succeeded: who sent which goods, how many, to whom, and the combo
 * series the server assigned (sendTimesId / sendTimes).
 */
public class GiftSendEvent {
    public UserInfo sender;
    public UserInfo[] receivers;
    public GoodsItemBean goods;
    public int count;
    public int sendMode;
    public int sceneType;
    public long sendTimesId;
    public int sendTimes;
    public int giftType;
    public boolean comboFlag;
    public int comboCount;
    public boolean batchFlag;
    public int extra;
    /** Worth of the whole send: goods worth times count for every receiver. */
    public long price;
    /** 1 when the send is shown together with the sender's top contract. */
    public int contractFlag;
    /** Set by senders whose gifts do not count for the room rank (e.g. a special send channel). */
    public String extraTag;

    public GiftSendEvent(UserInfo sender, UserInfo[] receivers, GoodsItemBean goods, int count, int sendMode, int sceneType,
                         long sendTimesId, int sendTimes, int giftType, boolean comboFlag, int comboCount, boolean batchFlag, int extra) {
        this.sender = sender;
        this.receivers = receivers;
        this.goods = goods;
        this.count = count;
        this.sendMode = sendMode;
        this.sceneType = sceneType;
        this.sendTimesId = sendTimesId;
        this.sendTimes = sendTimes;
        this.giftType = giftType;
        this.comboFlag = comboFlag;
        this.comboCount = comboCount;
        this.batchFlag = batchFlag;
        this.extra = extra;
        int receiverCount = receivers == null ? 0 : receivers.length;
        this.price = goods == null ? 0L : (long) goods.goodsWorth * count * receiverCount;
    }
}
