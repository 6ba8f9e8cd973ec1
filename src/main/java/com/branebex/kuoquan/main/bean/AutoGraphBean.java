/*
 * Holds a sign-in (签到) response: a re-sign coin count and a list of Result entries, each with its
 * own list of Item rewards. Data flows one way, from the outer bean to its results and then to
 * each result's items. Every member is a plain field behind a getter or setter. Nothing is
 * computed or checked, so lists stay null until set.
 */
package com.branebex.kuoquan.main.bean;

import java.util.List;

//签到
public class AutoGraphBean {

    /**
     * Plain int that stays 0 until setReSignCoins is called.
     */
    int reSignCoins;
    /**
     * Not copied: setResult stores the caller's list reference, and getResult returns that same
     * list.
     */
    List<Result> result;

    public int getReSignCoins() {
        return reSignCoins;
    }

    public List<Result> getResult() {
        return result;
    }

    public void setReSignCoins(int reSignCoins) {
        this.reSignCoins = reSignCoins;
    }

    public void setResult(List<Result> result) {
        this.result = result;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing AutoGraphBean instance,
     * as in outer.new Result(). Only currentDay and status have setters. The other fields can be
     * written only from this package or by reflection.
     */
    public class Result {

        String currentDay;
        String signDate;
        String signedTips;
        int status;
        List<Item> lists;
        /**
         * An int code rather than a boolean, so callers compare numeric values.
         */
        int isToday;

        public String getCurrentDay() {
            return currentDay;
        }

        public int getIsToday() {
            return isToday;
        }

        public List<Item> getLists() {
            return lists;
        }

        public String getSignDate() {
            return signDate;
        }

        public String getSignedTips() {
            return signedTips;
        }

        public int getStatus() {
            return status;
        }

        public void setCurrentDay(String currentDay) {
            this.currentDay = currentDay;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Also a non-static inner class that needs an outer instance. Its goodsExpireTime is an int,
     * while DailySignInfoBean keeps its expiration time as a long.
     */
    public class Item {

        int goodsExpireTime;
        String goodsId;
        String goodsIoc;
        String goodsName;
        int goodsNum;
        int goodsType;
        String rewardId;
        String signDate;
        int specialEffectStatus;

        public int getGoodsExpireTime() {
            return goodsExpireTime;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsIoc() {
            return goodsIoc;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public String getRewardId() {
            return rewardId;
        }

        public String getSignDate() {
            return signDate;
        }

        public int getSpecialEffectStatus() {
            return specialEffectStatus;
        }

        public void setGoodsExpireTime(int goodsExpireTime) {
            this.goodsExpireTime = goodsExpireTime;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsIoc(String goodsIoc) {
            this.goodsIoc = goodsIoc;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setRewardId(String rewardId) {
            this.rewardId = rewardId;
        }

        public void setSignDate(String signDate) {
            this.signDate = signDate;
        }

        public void setSpecialEffectStatus(int specialEffectStatus) {
            this.specialEffectStatus = specialEffectStatus;
        }
    }
}
