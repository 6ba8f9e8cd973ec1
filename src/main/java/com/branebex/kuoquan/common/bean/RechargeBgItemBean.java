/*
 * Holds one recharge option: a balance amount and type, current and original price, reward
 * balance, platform and platform default flag, recharge method, sort index and button state.
 * Fields are package-private and reached through getters and setters. It is the element type of
 * RechargeBgBean's list.
 */
package com.branebex.kuoquan.common.bean;

public class RechargeBgItemBean {

    int balance;
    int balanceType;
    int currentPrice;//实际价格
    String id;
    /**
     * index is only stored here; nothing in this class sorts by it.
     */
    int index;
    int originalPrice;//原价
    int platformAt;//平台默认标
    String platformType;// 平台
    int rechargeType;//充值方式
    int rewardBalance;//副货币数量
    int state;//充值按钮状态

    /**
     * Takes the eleven values in the same order as the fields are declared. Nine of them are ints,
     * so positional arguments are easy to misalign without a compile error.
     */
    public RechargeBgItemBean(int balance, int balanceType, int currentPrice, String id, int index, int originalPrice, int platformAt, String platformType, int rechargeType, int rewardBalance, int state) {
        this.balance = balance;
        this.balanceType = balanceType;
        this.currentPrice = currentPrice;
        this.id = id;
        this.index = index;
        this.originalPrice = originalPrice;
        this.platformAt = platformAt;
        this.platformType = platformType;
        this.rechargeType = rechargeType;
        this.rewardBalance = rewardBalance;
        this.state = state;
    }

    /**
     * Leaves every int at 0 and both id and platformType null, for mappers that set the fields
     * afterwards.
     */
    public RechargeBgItemBean() {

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

    public int getPlatformAt() {
        return platformAt;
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

    public void setPlatformAt(int platformAt) {
        this.platformAt = platformAt;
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
