/*
 * One prize from a luck draw: picture, name, count, goods id, wheel position, expiry text, win
 * time, price and a stop-position flag.
 */
package com.branebex.kuoquan.userCenter.bean;

public class LuckGoodsInfoBean {

    private String pic;
    private String name;
    private int num;
    private int goodsId;
    private int drawPosition;
    /**
     * Expiry is kept as a String, while the win time below is a long.
     */
    private String goodsExpireTime; //到期时间
    private long createTime; //中奖时间

    public long getCreateTime() {
        return createTime;
    }

    public int getDrawPosition() {
        return drawPosition;
    }

    public String getGoodsExpireTime() {
        return goodsExpireTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    /**
     * The price lives in the field balance; getGoodsPrice and setGoodsPrice are its only
     * accessors.
     */
    public int getGoodsPrice() {
        return balance;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public String getPic() {
        return pic;
    }

    /**
     * No setter exists, so this stays false unless assigned by reflection.
     */
    public boolean isLuckStopPosition() {
        return luckStopPosition;
    }
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDrawPosition(int drawPosition) {
        this.drawPosition = drawPosition;
    }

    public void setGoodsExpireTime(String goodsExpireTime) {
        this.goodsExpireTime = goodsExpireTime;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsPrice(int balance) {
        this.balance = balance;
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



    private int balance; //价格
    private boolean luckStopPosition;
}
