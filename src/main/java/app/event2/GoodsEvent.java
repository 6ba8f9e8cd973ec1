/*
 * Wraps one goods item reference, stored as given without checks.
 */
package app.event2;

import com.branebex.kuoquan.common.bean.GoodsItemBean;

public class GoodsEvent {
    public GoodsItemBean goods;

    public GoodsEvent(GoodsItemBean goods) {
        this.goods = goods;
    }
}
