/*
 * Plain mutable holder for one goods record carried in a response. Every field has a matching
 * getter and setter that store and return the value unchanged, with no checks or conversion.
 */
package com.branebex.kuoquan.lantaren.bean.resp;

public class VoiceHornResponse {

    private int goodsId;
    private int goodsType;
    /**
     * The diamond amount and the charm value are kept as text rather than numbers; an unset string
     * field reads as null, while an unset int field reads as 0.
     */
    private String diamondsNum;
    private int isPack;
    private int goodsNum;
    private String charmValue;
    private int whereabouts;

    public String getCharmValue() {
        return charmValue;
    }

    public String getDiamondsNum() {
        return diamondsNum;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getIsPack() {
        return isPack;
    }

    public int getWhereabouts() {
        return whereabouts;
    }

    public void setCharmValue(String charmValue) {
        this.charmValue = charmValue;
    }

    public void setDiamondsNum(String diamondsNum) {
        this.diamondsNum = diamondsNum;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setIsPack(int isPack) {
        this.isPack = isPack;
    }

    public void setWhereabouts(int whereabouts) {
        this.whereabouts = whereabouts;
    }
}
