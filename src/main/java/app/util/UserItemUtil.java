package app.util;

import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

/**
 * 把服务器返回的物品数量记到本地；isPostNotify 为 true 时随后通知刷新
 */
public class UserItemUtil {

    public static void update(GoodsNumInfoBean info, boolean isPostNotify) {
        AppUtils.applyGoodsNumInfo(info, isPostNotify);
    }

    public static void applyGoods(GoodsNumInfoBean info, boolean isPostNotify) {
        AppUtils.applyGoodsNumInfo(info, isPostNotify);
    }
}
