package com.branebex.kuoquan.lantaren.bean.resp;

import java.util.List;

public class UserLuckTimesInfoBean {
    private int luckTimes;
    private List<LuckTimesInfoBean> luckTimesInfoBeans;

    public int getLuckTimes() {
        return luckTimes;
    }

    public void setLuckTimes(int luckTimes) {
        this.luckTimes = luckTimes;
    }

    public List<LuckTimesInfoBean> getLuckTimesInfoBeans() {
        return luckTimesInfoBeans;
    }

    public void setLuckTimesInfoBeans(List<LuckTimesInfoBean> luckTimesInfoBeans) {
        this.luckTimesInfoBeans = luckTimesInfoBeans;
    }

    public static class LuckTimesInfoBean {
        public int luckTimes;
        public int goodsNum;

        public int getLuckTimes() {
            return luckTimes;
        }

        public void setLuckTimes(int luckTimes) {
            this.luckTimes = luckTimes;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
