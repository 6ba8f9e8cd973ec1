/*
 * Holds one prize entry as plain fields and can turn it into a ShopInfoBean, so code built around
 * shop items can show it.
 */
package com.branebex.kuoquan.shop.bean;

public class PrizeInfoBean {
    private long createTime;
    private long goodsExpireTime;
    private String goodsGif;
    private int goodsGrade;
    private int goodsId;
    private String goodsSvg;
    private int goodsType;
    private String name;
    private int num;
    private String pic;


    /**
     * Copies picture, name, expiry, id, grade, type, gif and svg into a new ShopInfoBean. num and
     * createTime are not carried over, and shop-only fields such as goodsShopId and
     * consumeGoodsNum stay 0. As a result, getSendGoodsId() on the copy returns 0 and its
     * getPrice() starts with "0", for example "0" when there is no expiry.
     */
    public ShopInfoBean toShopInfo() {
        ShopInfoBean shopInfo = new ShopInfoBean();
        shopInfo.setGoodsPic(pic);
        shopInfo.setGoodsName(name);
        shopInfo.setGoodsExpireTime(goodsExpireTime);
        shopInfo.setGoodsId(goodsId);
        shopInfo.setGoodsGrade(goodsGrade);
        shopInfo.setGoodsType(goodsType);
        shopInfo.setGoodsGif(goodsGif);
        shopInfo.setGoodsSvg(goodsSvg);
        return shopInfo;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public long getGoodsExpireTime() {
        return this.goodsExpireTime;
    }

    public String getGoodsGif() {
        return this.goodsGif;
    }

    public int getGoodsGrade() {
        return this.goodsGrade;
    }

    public int getGoodsId() {
        return this.goodsId;
    }

    public String getGoodsSvg() {
        return this.goodsSvg;
    }

    public int getGoodsType() {
        return this.goodsType;
    }

    public String getName() {
        return this.name;
    }

    public int getNum() {
        return this.num;
    }

    public String getPic() {
        return this.pic;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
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

    public void setGoodsSvg(String goodsSvg) {
        this.goodsSvg = goodsSvg;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
