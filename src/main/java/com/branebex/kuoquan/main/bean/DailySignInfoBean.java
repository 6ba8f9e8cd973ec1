/*
 * Bundles a daily sign-in response: per-day entries in sign, cumulative-reward entries in box, and
 * a total count in signTotal. Both inner classes are non-static, so creating one directly needs an
 * enclosing DailySignInfoBean instance. Every member is a plain field behind a getter and setter.
 * No value is derived, checked or defaulted beyond Java's 0 and null, and nothing links signTotal
 * to the size of either list.
 */
package com.branebex.kuoquan.main.bean;

import java.util.List;

public class DailySignInfoBean {
    /**
     * One entry per sign-in day. List order is kept exactly as it was set.
     */
    List<DailySignInfoBean.DailySignAndUserInfoBean> sign;
    /**
     * Entries for the cumulative boxes. Each one pairs a day count with a status and its goods.
     */
    List<DailySignInfoBean.SignUserCumulativeBean> box;
    /**
     * Independent int that is not computed from sign. It stays 0 until setSignTotal is called.
     */
    int signTotal;

    public List<SignUserCumulativeBean> getBox() {
        return box;
    }

    public List<DailySignAndUserInfoBean> getSign() {
        return sign;
    }

    public int getSignTotal() {
        return signTotal;
    }

    public void setBox(List<SignUserCumulativeBean> box) {
        this.box = box;
    }

    public void setSign(List<DailySignAndUserInfoBean> sign) {
        this.sign = sign;
    }

    public void setSignTotal(int signTotal) {
        this.signTotal = signTotal;
    }

    /**
     * 每日的签到信息
     */
    public class DailySignAndUserInfoBean {
        /**
         * Flags such as checkHighlight and isSign are ints, not booleans, so callers compare
         * numeric codes.
         */
        int checkHighlight;
        int dsId;
        int goldCoin;
        int goodsCount;
        int goodsDays;
        /**
         * The only long field in this class, so time values are not cut to int range.
         */
        long goodsExpirationTime;
        int goodsId;
        String goodsIoc;
        String goodsName;
        int goodsType;
        int isSign;

        public int getCheckHighlight() {
            return checkHighlight;
        }

        public int getDsId() {
            return dsId;
        }

        public int getGoldCoin() {
            return goldCoin;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public int getGoodsDays() {
            return goodsDays;
        }

        public long getGoodsExpirationTime() {
            return goodsExpirationTime;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsIoc() {
            return goodsIoc;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getIsSign() {
            return isSign;
        }

        public void setCheckHighlight(int checkHighlight) {
            this.checkHighlight = checkHighlight;
        }

        public void setDsId(int dsId) {
            this.dsId = dsId;
        }

        public void setGoldCoin(int goldCoin) {
            this.goldCoin = goldCoin;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public void setGoodsDays(int goodsDays) {
            this.goodsDays = goodsDays;
        }

        public void setGoodsExpirationTime(long goodsExpirationTime) {
            this.goodsExpirationTime = goodsExpirationTime;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsIoc(String goodsIoc) {
            this.goodsIoc = goodsIoc;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setIsSign(int isSign) {
            this.isSign = isSign;
        }
    }

    /**
     * Non-static inner class describing one cumulative-reward box. It is read through getters like
     * the per-day entries.
     */
    public class SignUserCumulativeBean {
        /**
         * Typed by RepairSignInfoBean's nested class, so any change to that type changes what this
         * list holds.
         */
        List<RepairSignInfoBean.SignGoodsInfoBean> goods;
        //积累天数
        int signDays;
        //宝箱状态
        int treasureBoxStatus;

        public List<RepairSignInfoBean.SignGoodsInfoBean> getGoods() {
            return goods;
        }

        public int getSignDays() {
            return signDays;
        }

        public int getTreasureBoxStatus() {
            return treasureBoxStatus;
        }

        public void setGoods(List<RepairSignInfoBean.SignGoodsInfoBean> goods) {
            this.goods = goods;
        }

        public void setSignDays(int signDays) {
            this.signDays = signDays;
        }

        public void setTreasureBoxStatus(int treasureBoxStatus) {
            this.treasureBoxStatus = treasureBoxStatus;
        }
    }

}
