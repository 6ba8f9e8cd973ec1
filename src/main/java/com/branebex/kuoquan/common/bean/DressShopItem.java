/*
 * Plain record of seventeen fields (five Strings, three longs, nine ints), built through the full
 * constructor or through the no-arg one plus setters. DressShopBean carries these as a list. No
 * method here derives or checks any value.
 */
package com.branebex.kuoquan.common.bean;

public class DressShopItem {

    /**
     * Fields are package-private and listed alphabetically; code outside this package reaches them
     * only through the accessors.
     */
    int consumeGoodsId;
    int consumeGoodsNum;
    int consumeGoodsType;
    /**
     * The three long fields, goodsEndTime, goodsExpireTime and goodsStartTime, are stored as
     * given. Nothing here checks that start comes before end or expiry.
     */
    long goodsEndTime;
    long goodsExpireTime;
    String goodsGif;
    int goodsGrade;
    int goodsId;
    String goodsName;
    String goodsPic;
    int goodsShopId;
    long goodsStartTime;
    String goodsSvg;
    int goodsType;
    int goodsUpState;
    /**
     * Unlike the int id fields, labelId is a String, so it may be null and must be compared with
     * equals, not ==.
     */
    String labelId;
    int sortNum;

    /**
     * Takes all seventeen values by position, in field order. Runs of int and long parameters of
     * the same type can be swapped without a compile error, so callers must match this order
     * exactly.
     */
    public DressShopItem(int consumeGoodsId, int consumeGoodsNum, int consumeGoodsType, long goodsEndTime, long goodsExpireTime, String goodsGif, int goodsGrade, int goodsId, String goodsName, String goodsPic, int goodsShopId, long goodsStartTime, String goodsSvg, int goodsType, int goodsUpState, String labelId, int sortNum) {
        this.consumeGoodsId = consumeGoodsId;
        this.consumeGoodsNum = consumeGoodsNum;
        this.consumeGoodsType = consumeGoodsType;
        this.goodsEndTime = goodsEndTime;
        this.goodsExpireTime = goodsExpireTime;
        this.goodsGif = goodsGif;
        this.goodsGrade = goodsGrade;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsPic = goodsPic;
        this.goodsShopId = goodsShopId;
        this.goodsStartTime = goodsStartTime;
        this.goodsSvg = goodsSvg;
        this.goodsType = goodsType;
        this.goodsUpState = goodsUpState;
        this.labelId = labelId;
        this.sortNum = sortNum;
    }

    /**
     * Leaves the numbers at zero and the five String fields null until they are set.
     */
    public DressShopItem() {
    }

    public int getConsumeGoodsId() {
        return consumeGoodsId;
    }

    public int getConsumeGoodsNum() {
        return consumeGoodsNum;
    }

    public int getConsumeGoodsType() {
        return consumeGoodsType;
    }

    public long getGoodsEndTime() {
        return goodsEndTime;
    }

    public long getGoodsExpireTime() {
        return goodsExpireTime;
    }

    /**
     * Returns null when goodsGif was never set; the same holds for the other String getters.
     */
    public String getGoodsGif() {
        return goodsGif;
    }

    public int getGoodsGrade() {
        return goodsGrade;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public int getGoodsShopId() {
        return goodsShopId;
    }

    public long getGoodsStartTime() {
        return goodsStartTime;
    }

    public String getGoodsSvg() {
        return goodsSvg;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public int getGoodsUpState() {
        return goodsUpState;
    }

    public String getLabelId() {
        return labelId;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setConsumeGoodsId(int consumeGoodsId) {
        this.consumeGoodsId = consumeGoodsId;
    }

    public void setConsumeGoodsNum(int consumeGoodsNum) {
        this.consumeGoodsNum = consumeGoodsNum;
    }

    public void setConsumeGoodsType(int consumeGoodsType) {
        this.consumeGoodsType = consumeGoodsType;
    }

    public void setGoodsEndTime(long goodsEndTime) {
        this.goodsEndTime = goodsEndTime;
    }

    public void setGoodsExpireTime(long goodsExpireTime) {
        this.goodsExpireTime = goodsExpireTime;
    }

    public void setGoodsGif(String goodsGif) {
        this.goodsGif = goodsGif;
    }

    public void setGoodsGrade(int goodsGrade) {
        this.goodsGrade = goodsGrade;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public void setGoodsShopId(int goodsShopId) {
        this.goodsShopId = goodsShopId;
    }

    public void setGoodsStartTime(long goodsStartTime) {
        this.goodsStartTime = goodsStartTime;
    }

    public void setGoodsSvg(String goodsSvg) {
        this.goodsSvg = goodsSvg;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsUpState(int goodsUpState) {
        this.goodsUpState = goodsUpState;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    /**
     * Accepts any int; this class does no ordering by sortNum itself.
     */
    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }
}
