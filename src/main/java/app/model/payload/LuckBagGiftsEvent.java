/*
 * Groups a sender, a receiver and a goods list in public fields, and keeps the caller's own list
 * reference, so later changes to that list show through.
 */
package app.model.payload;

import com.branebex.kuoquan.common.bean.GoodsItemBean;
import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.List;

public class LuckBagGiftsEvent {
    public UserInfo sender;
    public UserInfo receiver;
    public List<GoodsItemBean> goods;

    public LuckBagGiftsEvent(UserInfo sender, UserInfo receiver, List<GoodsItemBean> goods) {

        this.sender = sender;
        this.receiver = receiver;
        this.goods = goods;
    }
}
