/*
 * Describes one shop item: what it costs in another goods type, its expiry, images, grade, type
 * and whether it may be sent. It also formats the price label from those fields. It implements
 * SendGoodInfo using its shop listing id, name and picture, so it can travel as a Serializable
 * payload. CompareByLevel sorts items by grade from highest to lowest, and a header flag lets an
 * instance stand in for a title row in lists.
 */
package com.branebex.kuoquan.shop.bean;

import app.util.TimeUtils;

import java.util.Comparator;

public class ShopInfoBean implements SendGoodInfo {
    private int consumeGoodsId;
    /**
     * getPrice prints this count.
     */
    private int consumeGoodsNum;
    private int consumeGoodsType;
    private long goodsEndTime;
    private long goodsExpireTime;
    private String goodsGif;
    private int goodsGrade;
    private int goodsId;
    private String goodsName;
    private String goodsPic;
    /**
     * 可否送人  1,可以赠送，0不可赠送，默认0
     */
    private int goodsSendType;
    /**
     * Serves as the send id and as the id in the exchange request, kept apart from goodsId.
     */
    private int goodsShopId;
    private String goodsSvg;
    /**
     * 商品类型，3头像框，4进场特效，6气泡，7昵称个性
     */
    private int goodsType;
    private int goodsUpState;
    private int goodsWorth;
    private String labelId;

    // 标记 头部标题布局
    private boolean isHeaderTitle;

    /**
     * With a positive expiry, the label is the cost count, a slash and the formatted duration,
     * e.g. a cost of 30 gives "30/" followed by TimeUtils' text. With an expiry of 0 or less, only
     * the count is shown, e.g. "30".
     */
    public String getPrice() {
        if (goodsExpireTime > 0) {
            return getConsumeGoodsNum() + "/" + getDuration();
        } else {
            return String.valueOf(getConsumeGoodsNum());
        }
    }


    /**
     * Only the value 1 allows sending, and 0 or any other value denies it.
     */
    public boolean canPresent() {
        return 1 == goodsSendType;
    }

    /**
     * Types 14 and 15 count as chests. Neither appears in the goodsType comment above.
     */
    public boolean isChest() {
        return goodsType == 14 || goodsType == 15;
    }

    /**
     * Always 0 for shop items. The exchange request in ShopHomeActivity_GuiGui passes this value.
     */
    @Override
    public int vipLock() {
        return 0;
    }

    public int getConsumeGoodsId() {
        return this.consumeGoodsId;
    }

    public int getConsumeGoodsNum() {
        return this.consumeGoodsNum;
    }

    public int getConsumeGoodsType() {
        return this.consumeGoodsType;
    }

    public String getDuration() {
        return TimeUtils.formatDuration(getGoodsExpireTime());
    }

    public long getGoodsEndTime() {
        return this.goodsEndTime;
    }

    public long getGoodsExpireTime() {
        return this.goodsExpireTime;
    }

    public String getGoodsGif() {
        return this.goodsGif;
    }

    /**
     * Returned boxed so CompareByLevel can call compareTo on it. Autoboxing an int field never
     * yields null.
     */
    public Integer getGoodsGrade() {
        return this.goodsGrade;
    }

    public int getGoodsId() {
        return this.goodsId;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getGoodsPic() {
        return this.goodsPic;
    }

    public int getGoodsShopId() {
        return this.goodsShopId;
    }

    public String getGoodsSvg() {
        return this.goodsSvg;
    }

    public int getGoodsType() {
        return this.goodsType;
    }

    public int getGoodsUpState() {
        return this.goodsUpState;
    }

    public int getGoodsWorth() {
        return this.goodsWorth;
    }

    public String getLabelId() {
        return this.labelId;
    }

    /**
     * The send id is the shop listing id, not goodsId, and the two are separate fields.
     */
    @Override
    public int getSendGoodsId() {
        return goodsShopId;
    }

    @Override
    public String getSendGoodsName() {
        return goodsName;
    }

    @Override
    public String getSendGoodsPic() {
        return goodsPic;
    }

    public boolean isHeaderTitle() {
        return this.isHeaderTitle;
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

    public void setGoodsSvg(String goodsSvg) {
        this.goodsSvg = goodsSvg;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsUpState(int goodsUpState) {
        this.goodsUpState = goodsUpState;
    }

    public void setGoodsWorth(int goodsWorth) {
        this.goodsWorth = goodsWorth;
    }

    public void setIsHeader(boolean isHeaderTitle) {
        this.isHeaderTitle = isHeaderTitle;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    /**
     * Puts higher grades first by comparing o2 to o1, so grades 1, 3, 2 sort to 3, 2, 1. Equal
     * grades return 0, so a stable sort keeps their input order.
     */
    public static class CompareByLevel implements Comparator<ShopInfoBean> {

        @Override
        public int compare(ShopInfoBean o1, ShopInfoBean o2) {
            return o2.getGoodsGrade().compareTo(o1.getGoodsGrade());
        }
    }
}
