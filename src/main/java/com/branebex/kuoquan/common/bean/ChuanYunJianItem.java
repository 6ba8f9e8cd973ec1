/*
 * Plain record holding a creation time plus ten int values, carried as a list by ChuanYunJianBean.
 * Code outside the package reads and writes it only through its constructors and accessors.
 */
package com.branebex.kuoquan.common.bean;

public class ChuanYunJianItem {

    /**
     * Fields are package-private, so code outside this package reaches them only through the
     * getters and setters below.
     */
    long createTime;
    int goodsId;
    int goodsType;
    int notifyNum;
    int redGoodsLevel;
    int redMaxBalance;
    int redMinBalance;
    int redNotifyType;
    int redNum;
    int redTotalBalance;
    int sceneType;

    /**
     * Takes all eleven values by position, in field order, with no checks. Any two of the ten
     * adjacent int parameters can be swapped without a compile error, and a redMinBalance larger
     * than redMaxBalance is stored as given.
     */
    public ChuanYunJianItem(long createTime, int goodsId, int goodsType, int notifyNum, int redGoodsLevel, int redMaxBalance, int redMinBalance, int redNotifyType, int redNum, int redTotalBalance, int sceneType) {
        this.createTime = createTime;
        this.goodsId = goodsId;
        this.goodsType = goodsType;
        this.notifyNum = notifyNum;
        this.redGoodsLevel = redGoodsLevel;
        this.redMaxBalance = redMaxBalance;
        this.redMinBalance = redMinBalance;
        this.redNotifyType = redNotifyType;
        this.redNum = redNum;
        this.redTotalBalance = redTotalBalance;
        this.sceneType = sceneType;
    }

    /**
     * Leaves every field at zero until the setters run.
     */
    public ChuanYunJianItem() {
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getNotifyNum() {
        return notifyNum;
    }

    public int getRedGoodsLevel() {
        return redGoodsLevel;
    }

    public int getRedMaxBalance() {
        return redMaxBalance;
    }

    public int getRedMinBalance() {
        return redMinBalance;
    }

    public int getRedNotifyType() {
        return redNotifyType;
    }

    public int getRedNum() {
        return redNum;
    }

    public int getRedTotalBalance() {
        return redTotalBalance;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setNotifyNum(int notifyNum) {
        this.notifyNum = notifyNum;
    }

    public void setRedGoodsLevel(int redGoodsLevel) {
        this.redGoodsLevel = redGoodsLevel;
    }

    public void setRedMaxBalance(int redMaxBalance) {
        this.redMaxBalance = redMaxBalance;
    }

    public void setRedMinBalance(int redMinBalance) {
        this.redMinBalance = redMinBalance;
    }

    public void setRedNotifyType(int redNotifyType) {
        this.redNotifyType = redNotifyType;
    }

    public void setRedNum(int redNum) {
        this.redNum = redNum;
    }

    public void setRedTotalBalance(int redTotalBalance) {
        this.redTotalBalance = redTotalBalance;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }
}
