package com.branebex.kuoquan.lantaren.bean.resp;

import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;
import java.util.List;

/**
 * The result of a luck draw in a room: the goods won, the draws left, the balances after the draw and the reward goods.
 */
public class UserLuckGoodsInfoBean {
    private List<LuckInfoBean> luckList;
    private int luckTimes;
    private List<GoodsNumInfoBean> goodsNumInfoBeanList;
    private List<GoodsNumInfoBean> luckRewardGoodsInfoBeanList;

    public List<LuckInfoBean> getLuckList() {
        return luckList;
    }

    public void setLuckList(List<LuckInfoBean> luckList) {
        this.luckList = luckList;
    }

    public int getLuckTimes() {
        return luckTimes;
    }

    public void setLuckTimes(int luckTimes) {
        this.luckTimes = luckTimes;
    }

    public List<GoodsNumInfoBean> getGoodsNumInfoBeanList() {
        return goodsNumInfoBeanList;
    }

    public void setGoodsNumInfoBeanList(List<GoodsNumInfoBean> goodsNumInfoBeanList) {
        this.goodsNumInfoBeanList = goodsNumInfoBeanList;
    }

    public List<GoodsNumInfoBean> getLuckRewardGoodsInfoBeanList() {
        return luckRewardGoodsInfoBeanList;
    }

    public void setLuckRewardGoodsInfoBeanList(List<GoodsNumInfoBean> luckRewardGoodsInfoBeanList) {
        this.luckRewardGoodsInfoBeanList = luckRewardGoodsInfoBeanList;
    }

    public static class LuckInfoBean {
        private int goodsId;
        private int goodsType;
        private String name;
        private String pic;
        private int num;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
