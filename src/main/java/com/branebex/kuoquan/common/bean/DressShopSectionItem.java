/*
 * Holds the twenty values of one shop section item, with a full constructor, a no-argument
 * constructor and a getter and setter for each field. Nothing is computed or validated. Values go
 * in through the constructor or the setters and come back unchanged from the getters, and no
 * method depends on another being called first.
 */
package com.branebex.kuoquan.common.bean;

public class DressShopSectionItem {
    /**
     * Fields are package-private, so other classes in this package can read or write them
     * directly, bypassing the setters.
     */
    int consumeGoodsId;
    int consumeGoodsNum;
    int consumeGoodsType;
    String goodsDressUpSvg;
    /**
     * The three time values are the only long fields; keeping them long lets values outside the
     * int range fit, so callers must not narrow them to int.
     */
    long goodsEndTime;
    long goodsExpireTime;
    String goodsGif;
    int goodsGrade;
    int goodsId;
    String goodsName;
    String goodsPic;
    int goodsSendSectionType;
    int goodsSendType;
    int goodsShopId;
    long goodsStartTime;
    String goodsSvg;
    int goodsType;
    int goodsUpState;
    /**
     * labelId is the only identifier held as a String rather than an int, so it can be null and
     * must be compared with equals.
     */
    String labelId;
    int sortNum;

    /**
     * Assigns each of the twenty arguments to the field of the same name with no checks.
     * Parameters run in the same alphabetical order as the fields, and many neighbours share a
     * type (consumeGoodsId, consumeGoodsNum and consumeGoodsType are all int), so a swapped
     * argument still compiles.
     */
    public DressShopSectionItem(int consumeGoodsId, int consumeGoodsNum, int consumeGoodsType, String goodsDressUpSvg, long goodsEndTime, long goodsExpireTime, String goodsGif, int goodsGrade, int goodsId, String goodsName, String goodsPic, int goodsSendSectionType, int goodsSendType, int goodsShopId, long goodsStartTime, String goodsSvg, int goodsType, int goodsUpState, String labelId, int sortNum) {
        this.consumeGoodsId = consumeGoodsId;
        this.consumeGoodsNum = consumeGoodsNum;
        this.consumeGoodsType = consumeGoodsType;
        this.goodsDressUpSvg = goodsDressUpSvg;
        this.goodsEndTime = goodsEndTime;
        this.goodsExpireTime = goodsExpireTime;
        this.goodsGif = goodsGif;
        this.goodsGrade = goodsGrade;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsPic = goodsPic;
        this.goodsSendSectionType = goodsSendSectionType;
        this.goodsSendType = goodsSendType;
        this.goodsShopId = goodsShopId;
        this.goodsStartTime = goodsStartTime;
        this.goodsSvg = goodsSvg;
        this.goodsType = goodsType;
        this.goodsUpState = goodsUpState;
        this.labelId = labelId;
        this.sortNum = sortNum;
    }

    /**
     * Leaves every field at its Java default, 0 for numbers and null for strings, until setters
     * fill them in.
     */
    public DressShopSectionItem() {
    }

    /**
     * Getters return the stored field as is; the String getters return null for anything never
     * set.
     */
    public int getConsumeGoodsId() {
        return consumeGoodsId;
    }

    public int getConsumeGoodsNum() {
        return consumeGoodsNum;
    }

    public int getConsumeGoodsType() {
        return consumeGoodsType;
    }

    public String getGoodsDressUpSvg() {
        return goodsDressUpSvg;
    }

    public long getGoodsEndTime() {
        return goodsEndTime;
    }

    public long getGoodsExpireTime() {
        return goodsExpireTime;
    }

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

    public int getGoodsSendSectionType() {
        return goodsSendSectionType;
    }

    public int getGoodsSendType() {
        return goodsSendType;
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

    /**
     * Setters overwrite the field without range or null checks.
     */
    public void setConsumeGoodsId(int consumeGoodsId) {
        this.consumeGoodsId = consumeGoodsId;
    }

    public void setConsumeGoodsNum(int consumeGoodsNum) {
        this.consumeGoodsNum = consumeGoodsNum;
    }

    public void setConsumeGoodsType(int consumeGoodsType) {
        this.consumeGoodsType = consumeGoodsType;
    }

    public void setGoodsDressUpSvg(String goodsDressUpSvg) {
        this.goodsDressUpSvg = goodsDressUpSvg;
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

    public void setGoodsSendSectionType(int goodsSendSectionType) {
        this.goodsSendSectionType = goodsSendSectionType;
    }

    public void setGoodsSendType(int goodsSendType) {
        this.goodsSendType = goodsSendType;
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
     * sortNum is stored as given; this class does no ordering itself.
     */
    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }
}
