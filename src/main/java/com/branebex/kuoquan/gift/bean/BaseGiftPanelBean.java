/*
 * The common view of one gift-panel item, implemented here by shop gifts (GiftInfo) and backpack
 * entries (PackageInfoBean), so panel code can read ids, names, prices, expiry, sort values and
 * type checks without knowing which kind it holds.
 */
package com.branebex.kuoquan.gift.bean;

import com.branebex.kuoquan.common.bean.GoodsItemBean;

public interface  BaseGiftPanelBean {
    /**
     * Tab ids that callers can compare with getTabType(); the implementations only store and
     * return that value.
     */
    int TAB_TYPE_PACKAGE = 10021;
    int TAB_TYPE_BOX_PRECIOUS = 10022;
    int TAB_TYPE_DRESS_SHOP = 10023;

    /**
     * Values to compare with getSpecialType(), which both implementations back with their luckType
     * field.
     */
    int SPECIAL_TYPE_ROLL_EGG = 1;
    int SPECIAL_TYPE_ROOM_LUCK = 2;
    int SPECIAL_TYPE_RED_PACKAGE = 3;

    int getUserGoodsId();
    int getSpecialType();

    long getGoodsExpireTime();
    int getGoodWorth();
    int getRealGoodId();
    int getGoodsType();
    int getVipUseLevel();

    String getGoodsName();
    int getGoodsId();
    String getGoodsIcon();

    int getGoodsPrice();
    boolean isGiftCar();
    boolean isPackage();
    boolean isLevelHeadSeat();
    boolean isBubble();
    boolean isHeadgear();
    boolean isVoiceCard();
    boolean isGiftBanner();
    boolean isDressUp();
    //用于判断时间是否开始
    boolean timeIsStart();
    int getGoodsShopId();
    void updateSortValue(int sort);
    int getSortNumValue();
    long getExpireTime();
    boolean isLimitGift();
    String getGoodsSecondTitle();
    int getNobleUseLevelScore();
    boolean isOverEndLimit();
    long getLimitOverTimer();
    void updateContractGoodsId(int newGoodId);

    void setGraffitiUseNum(int takeNum);
    boolean isShowGoodsSecondTitle();
    boolean isShowEffectTag();
    GoodsItemBean.GoodsBannerInfo getGiftBanner();
    GoodsItemBean getGoodsInfo();
    int getGoodsSendId();
    String getLabelId();
    int getSortNum();
    int getTabType();
    int getWealthLevelStage();
}
