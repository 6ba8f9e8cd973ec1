package com.branebex.kuoquan.common.bean;

/**
 * Entity stored by com.greendao.gen.GoldShopItemDao; Gson fills it from the server JSON by the same field names.
 */
public class GoldShopItem {
    public int consumeGoodsId;
    public int consumeGoodsNum;
    public int consumeGoodsType;
    public long goodsEndTime;
    public long goodsExpireTime;
    public String goodsGif;
    public int goodsGrade;
    public int goodsId;
    public String goodsName;
    public String goodsPic;
    public int goodsShopId;
    public long goodsStartTime;
    public String goodsSvg;
    public int goodsType;
    public int goodsUpState;
    public String labelId;
    public int sortNum;

    public GoldShopItem() {
    }

    public GoldShopItem(int consumeGoodsId, int consumeGoodsNum, int consumeGoodsType, long goodsEndTime, long goodsExpireTime, String goodsGif, int goodsGrade, int goodsId, String goodsName, String goodsPic, int goodsShopId, long goodsStartTime, String goodsSvg, int goodsType, int goodsUpState, String labelId, int sortNum) {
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

    public int getConsumeGoodsId() {
        return consumeGoodsId;
    }

    public void setConsumeGoodsId(int consumeGoodsId) {
        this.consumeGoodsId = consumeGoodsId;
    }

    public int getConsumeGoodsNum() {
        return consumeGoodsNum;
    }

    public void setConsumeGoodsNum(int consumeGoodsNum) {
        this.consumeGoodsNum = consumeGoodsNum;
    }

    public int getConsumeGoodsType() {
        return consumeGoodsType;
    }

    public void setConsumeGoodsType(int consumeGoodsType) {
        this.consumeGoodsType = consumeGoodsType;
    }

    public long getGoodsEndTime() {
        return goodsEndTime;
    }

    public void setGoodsEndTime(long goodsEndTime) {
        this.goodsEndTime = goodsEndTime;
    }

    public long getGoodsExpireTime() {
        return goodsExpireTime;
    }

    public void setGoodsExpireTime(long goodsExpireTime) {
        this.goodsExpireTime = goodsExpireTime;
    }

    public String getGoodsGif() {
        return goodsGif;
    }

    public void setGoodsGif(String goodsGif) {
        this.goodsGif = goodsGif;
    }

    public int getGoodsGrade() {
        return goodsGrade;
    }

    public void setGoodsGrade(int goodsGrade) {
        this.goodsGrade = goodsGrade;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    public int getGoodsShopId() {
        return goodsShopId;
    }

    public void setGoodsShopId(int goodsShopId) {
        this.goodsShopId = goodsShopId;
    }

    public long getGoodsStartTime() {
        return goodsStartTime;
    }

    public void setGoodsStartTime(long goodsStartTime) {
        this.goodsStartTime = goodsStartTime;
    }

    public String getGoodsSvg() {
        return goodsSvg;
    }

    public void setGoodsSvg(String goodsSvg) {
        this.goodsSvg = goodsSvg;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsUpState() {
        return goodsUpState;
    }

    public void setGoodsUpState(int goodsUpState) {
        this.goodsUpState = goodsUpState;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

}
