package com.branebex.kuoquan.gift.bean;

import app.util.TimeUtils;

import java.util.List;

public class GoodsPack {
    public int goodsPackId;         // 礼包ID	int
    public int goodsId;             // 商品ID	int
    public int goodsType;           // 商品类型	int
    public int maxNum;              // 礼包商品最大数量	int
    // 商品信息	array
    public List<GoodsPackContent> goodsPackContentList;
    public int chooseNum;           // int /* 可选数量 */


    /**
     * Inner, not static. Each instance holds its enclosing GoodsPack, and creating one needs a
     * GoodsPack instance.
     */
    public class GoodsPackContent {
        public int goodsPackContentId; // 礼包内容 ID int
        public int goodsId;            // 商品ID	int
        public int goodsWorth;         // 商品价值	int
        public int goodsType;          // 商品类型	int
        public String goodsName;       // 商品名称	string
        public String pic;             // 商品图标 	string
        public int num;                // 商品数量	int
        public int whereabouts;        //  0不点亮1点亮不置顶2默认3始终点亮并置顶	int
        public long goodsExpireTime;   //  商品过期时间

        public String getDuration() {
            return TimeUtils.formatDuration(goodsExpireTime);
        }

        /**
         * Only whereabouts 3 counts as lit. Values 1 and 2 return false here.
         */
        public boolean isLight() {
            return 3 == whereabouts;
        }
    }
}
