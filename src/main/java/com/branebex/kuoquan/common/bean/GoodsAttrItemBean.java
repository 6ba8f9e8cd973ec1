package com.branebex.kuoquan.common.bean;

/**
 * Entity stored by com.greendao.gen.GoodsAttrItemBeanDao; Gson fills it from the server JSON by the same field names.
 */
public class GoodsAttrItemBean {
    public int goodsAttrId;
    public int goodsAttrVal;
    public int goodsId;

    public GoodsAttrItemBean() {
    }

    public GoodsAttrItemBean(int goodsAttrId, int goodsAttrVal, int goodsId) {
        this.goodsAttrId = goodsAttrId;
        this.goodsAttrVal = goodsAttrVal;
        this.goodsId = goodsId;
    }

    public int getGoodsAttrId() {
        return goodsAttrId;
    }

    public void setGoodsAttrId(int goodsAttrId) {
        this.goodsAttrId = goodsAttrId;
    }

    public int getGoodsAttrVal() {
        return goodsAttrVal;
    }

    public void setGoodsAttrVal(int goodsAttrVal) {
        this.goodsAttrVal = goodsAttrVal;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

}
