/*
 * Describes one recharge list entry with public fields. It has the same price, balance, platform,
 * method and state values as RechargeBgItemBean, minus platformAt and plus a bag_id. It is the
 * element type of RechargeListBean's list.
 */
package com.branebex.kuoquan.common.bean;

public class RechargeListItemBean {

    public String id;
    public int balance;
    public int balanceType;
    public int currentPrice;//实际价格
    public int index;
    public int originalPrice;//原价
    public String platformType;// 平台
    public int rewardBalance;//副货币数量
    public int rechargeType;//充值方式
    public int state;//充值按钮状态
    /**
     * bag_id keeps its snake_case name in the field and both accessors, unlike the camelCase
     * fields around it.
     */
    public int bag_id;

    /**
     * Takes eleven values in field declaration order, ending with bag_id. Because the order
     * differs from RechargeBgItemBean's constructor, which starts with balance rather than id,
     * argument lists cannot be copied between the two.
     */
    public RechargeListItemBean(String id, int balance, int balanceType, int currentPrice, int index, int originalPrice, String platformType, int rewardBalance, int rechargeType, int state, int bag_id) {
        this.id = id;
        this.balance = balance;
        this.balanceType = balanceType;
        this.currentPrice = currentPrice;
        this.index = index;
        this.originalPrice = originalPrice;
        this.platformType = platformType;
        this.rewardBalance = rewardBalance;
        this.rechargeType = rechargeType;
        this.state = state;
        this.bag_id = bag_id;
    }

    /**
     * Leaves every int at 0 and both strings null.
     */
    public RechargeListItemBean() {

    }

    public int getBag_id() {
        return bag_id;
    }

    public int getBalance() {
        return balance;
    }

    public int getBalanceType() {
        return balanceType;
    }

    public int getCurrentPrice() {
        return currentPrice;
    }

    public String getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public String getPlatformType() {
        return platformType;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public int getRewardBalance() {
        return rewardBalance;
    }

    public int getState() {
        return state;
    }

    public void setBag_id(int bag_id) {
        this.bag_id = bag_id;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setBalanceType(int balanceType) {
        this.balanceType = balanceType;
    }

    public void setCurrentPrice(int currentPrice) {
        this.currentPrice = currentPrice;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    public void setRewardBalance(int rewardBalance) {
        this.rewardBalance = rewardBalance;
    }

    public void setState(int state) {
        this.state = state;
    }
}
