/*
 * Groups a list of per-goods count entries with one GoodsPack. Each entry holds a goods id, type,
 * amount and expiry, plus the whereabouts and isPack codes described beside them.
 */
package com.branebex.kuoquan.gift.bean;

import java.util.List;

public class TreasureBean {

    public List<GoodsNumInfoBean> goodsNumInfoBeans;
    public GoodsPack goodsPackInfo;


    public class GoodsNumInfoBean {
        public int goodsId;
        public int goodsType;
        public int whereabouts;     // 0不点亮1点亮不置顶2默认3始终点亮并置顶	int
        public int goodsNum;        // 商品数量	int
        public int isPack;          // 1为包2为礼物	int
        public long goodsExpireTime;// 商品过期时间

    }

}
