/*
 * Holds one gold-shop goods row: the goods consumed and how many, display assets, three time
 * values, grade, type, up state, label and sort order. The full constructor and toGoldShopItem
 * each list all seventeen fields. A field added here must therefore be added in both places.
 * Otherwise the constructor cannot set it and the copy leaves it at its default in the new
 * GoldShopItem.
 */
package com.branebex.kuoquan.common.bean;

public class SourceGoldShopItem {

    /**
     * Fields are package-private rather than private, so code in this package can read and write
     * them directly alongside the getters and setters.
     */
    int consumeGoodsId;
    int consumeGoodsNum;
    int consumeGoodsType;
    /**
     * The three time values are longs while every id, count, grade, type and state is an int. This
     * class does not fix their units or check that start comes before end.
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
    String labelId;
    int sortNum;

    /**
     * Parameters run in alphabetical order of the field names, which is also their declaration
     * order. Many neighbours share a type, such as the three consume ints and the time longs, so a
     * positional mix-up compiles without complaint.
     */
    public SourceGoldShopItem(int consumeGoodsId, int consumeGoodsNum, int consumeGoodsType, long goodsEndTime,
                              long goodsExpireTime, String goodsGif, int goodsGrade, int goodsId, String goodsName,
                              String goodsPic, int goodsShopId, long goodsStartTime, String goodsSvg, int goodsType,
                              int goodsUpState, String labelId, int sortNum) {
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
     * Builds a new GoldShopItem and assigns each of the seventeen fields directly. The Strings are
     * shared references but immutable, and the numbers are copied. Later setters on this item
     * therefore do not change the returned copy.
     */
    public GoldShopItem toGoldShopItem() {
        GoldShopItem goldShopItem = new GoldShopItem();
        goldShopItem.consumeGoodsId = consumeGoodsId;
        goldShopItem.consumeGoodsNum = consumeGoodsNum;
        goldShopItem.consumeGoodsType = consumeGoodsType;
        goldShopItem.goodsEndTime = goodsEndTime;
        goldShopItem.goodsExpireTime = goodsExpireTime;
        goldShopItem.goodsGif = goodsGif;
        goldShopItem.goodsGrade = goodsGrade;
        goldShopItem.goodsId = goodsId;
        goldShopItem.goodsName = goodsName;
        goldShopItem.goodsPic = goodsPic;
        goldShopItem.goodsShopId = goodsShopId;
        goldShopItem.goodsStartTime = goodsStartTime;
        goldShopItem.goodsSvg = goodsSvg;
        goldShopItem.goodsType = goodsType;
        goldShopItem.goodsUpState = goodsUpState;
        goldShopItem.labelId = labelId;
        goldShopItem.sortNum = sortNum;
        return goldShopItem;
    }

    /**
     * Leaves ints and longs at zero and strings null until the setters run.
     */
    public SourceGoldShopItem() {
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

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }
}
