/*
 * Serializable id, type and count of one goods item; UserLuckGoodsInfoBean keeps lists of these
 * for balances after a draw and for goods given with it.
 */
package com.branebex.kuoquan.userCenter.bean;

import java.io.Serializable;

public class GoodsNumInfoBean implements Serializable {
    private int goodsId;
    private int goodsType;
    private int goodsNum;

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public int getGoodsType() {
        return goodsType;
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
}
