/*
 * Serializable result of a luck draw: the prizes drawn, the draw count, goods balances after the
 * draw and goods given with it, the last two as GoodsNumInfoBean lists.
 */
package com.branebex.kuoquan.userCenter.bean;

import java.io.Serializable;
import java.util.List;

public class UserLuckGoodsInfoBean implements Serializable {
    private static final long serialVersionUID = -1865991696719091181L;

    private List<LuckInfoBean> luckList;

    public List<LuckInfoBean> getLuckList() {
        return luckList;
    }

    public int getLuckTimes() {
        return luckTimes;
    }

    public void setLuckList(List<LuckInfoBean> luckList) {
        this.luckList = luckList;
    }

    public void setLuckTimes(int luckTimes) {
        this.luckTimes = luckTimes;
    }

    private int luckTimes; // 抽奖次数

    /**
     * These two lists have getters but no setters, so outside this class they can only be read.
     */
    private List<GoodsNumInfoBean> goodsNumInfoBeanList; // 抽奖后的余额

    private List<GoodsNumInfoBean> luckRewardGoodsInfoBeanList; // 抽奖附赠的物品

    public List<GoodsNumInfoBean> getGoodsNumInfoBeanList() {
        return goodsNumInfoBeanList;
    }

    public List<GoodsNumInfoBean> getLuckRewardGoodsInfoBeanList() {
        return luckRewardGoodsInfoBeanList;
    }

    /**
     * A non-static inner class: each instance holds a reference to an enclosing
     * UserLuckGoodsInfoBean, needs one to be created, and Java serialization writes that enclosing
     * object along with it.
     */
    public class LuckInfoBean implements Serializable {
        private String pic; // 礼物图片
        private String name; // 礼物名字
        private int num; // 礼物数量
        private int goodsId; // 礼物id
        private int goodsType;

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }

        public String getPic() {
            return pic;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        /**
         * Unlike the private fields above, these three have no accessors and are read and written
         * directly.
         */
        public int goodsNoticeType; // 礼物的通知类型，取自本地物品表
        public int goodsWorth; // 奖品价值，决定转盘停在哪个奖品
        public int drawPosition; // 奖品在转盘上的位置
    }
}
