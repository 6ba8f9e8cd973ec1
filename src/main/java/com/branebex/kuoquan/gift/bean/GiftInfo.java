/*
 * Holds a shop gift for the panel. Most display fields are read through the wrapped GoodsItemBean
 * and give an empty string, 0 or false while it is null; price, expiry, sort, tab and time-limit
 * values live in fields filled by the setters. Each isX type check asks PackageManager2 for the
 * tab of one fixed goods type, splits that tab's comma-separated key, and reports whether this
 * gift's type is listed, turning failures into false. The time-limit checks read the clock on
 * every call, so their result can change while the object does not.
 */
package com.branebex.kuoquan.gift.bean;

import app.constants.GoodsTypeUtils;

import app.gift.PackageManager2;

import com.branebex.kuoquan.common.bean.GlobalItemBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;

import app.util.ColorUtils;

import androidx.annotation.NonNull;

import java.util.List;

public class GiftInfo implements BaseGiftPanelBean, Cloneable{
    private String labelId;
    /**
     * Stays 0 until updateContractGoodsId is called; getRealGoodId returns it only for
     * contract-typed goods.
     */
    private int contractGoodsId = 0;
    private int goodsShopId;
    private GoodsItemBean goodsInfo;
    private int goodsSendId;
    private int goodsPrice;
    private long expireTime;
    private long goodsExpireTime;
    private int timeLimitGoods;
    private long timeLimitStartTime;
    private long timeLimitEndTime;
    private long goodsStartTime;
    /**
     * sortNum comes from setSortNum, while giftSortValue comes from updateSortValue; each is read
     * by its own getter and neither changes the other.
     */
    private int sortNum = 0;
    private int tabType;
    private int giftSortValue;
    private int luckType;
    private int wealthLevelStage;
    private int vipLevel;

    /**
     * Always 0 for shop gifts; PackageInfoBean is the implementation that keeps a user goods id.
     */
    @Override
    public int getUserGoodsId() {
        return 0;
    }

    @Override
    public int getRealGoodId() {
        // Contract types report the id set through updateContractGoodsId (0 if it was never set)
        // instead of the catalog id, so the two can differ for the same goods; other types fall
        // back to goodsInfo.goodsId, or 0 without goodsInfo.
        if(GoodsTypeUtils.contractChecker.isContractType(getGoodsType())){
            return contractGoodsId;
        }else{
            return goodsInfo == null ? 0 :goodsInfo.goodsId;
        }
    }

    @Override
    public long getGoodsExpireTime() {
        return goodsExpireTime;
    }

    @Override
    public int getGoodWorth() {
        return 0;
    }

    @Override
    public int getVipUseLevel() {
        return vipLevel;
    }

    @Override
    public String getGoodsName() {
        return goodsInfo == null ? "" : goodsInfo.goodsName;
    }

    @Override
    public int getGoodsId() {
        return goodsInfo == null ? 0 : goodsInfo.goodsId;
    }

    @Override
    public String getGoodsIcon() {
        return goodsInfo == null ? "" : goodsInfo.goodsIoc;
    }

    @Override
    public int getGoodsType() {
        return goodsInfo == null ? 0 : goodsInfo.goodsType;
    }

    @Override
    public int getGoodsPrice() {
        return goodsPrice;
    }

    @Override
    public boolean isGiftCar() {
        try{
            // If findTabByGoodsType returns null, this call throws and the catch yields false.
            // Example: with a key of 12,13 and getGoodsType() equal to 13, the loop returns true.
            String tc = PackageManager2.getInstance().findTabByGoodsType(12).getGoodsTypesToKey();
            String[] typeCar = (tc + "").split(",");

            for(String num : typeCar){
                int value = ColorUtils.parseInt(num);
                if(getGoodsType() == value){
                    return true;
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean isPackage() {
        return false;
    }

    @Override
    public boolean isLevelHeadSeat() {
        return false;
    }


    @Override
    public boolean isBubble() {
        try{
            String tc = PackageManager2.getInstance().findTabByGoodsType(6).getGoodsTypesToKey();
            // String.split drops trailing empty strings, so the appended comma adds no element: a
            // key of 6,7 becomes 6,7, and split gives two pieces.
            String[] typeBubbles = (tc + ",").split(",");
            for(String num : typeBubbles){
                int value = ColorUtils.parseInt(num);
                if(getGoodsType() == value){
                    return true;
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isHeadgear() {
        try{
            String tc = PackageManager2.getInstance().findTabByGoodsType(3).getGoodsTypesToKey();
            String[] typeHeadgears = (tc + "").split(",");
            for(String num : typeHeadgears){
                int value = ColorUtils.parseInt(num);
                if(getGoodsType() == value){
                    return true;
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isVoiceCard() {
        try{
            String tc = PackageManager2.getInstance().findTabByGoodsType(116).getGoodsTypesToKey();
            String[] typeVoiceCards = (tc + "").split(",");
            for(String num : typeVoiceCards){
                int value = ColorUtils.parseInt(num);
                if(getGoodsType() == value){
                    return true;
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }

        return false;
    }

    @Override
    public boolean isGiftBanner() {
        try{
            String tc = PackageManager2.getInstance().findTabByGoodsType(118).getGoodsTypesToKey();

            String[] typeGiftBanners = (tc + "").split(",");
            for(String num : typeGiftBanners){
                int value = ColorUtils.parseInt(num);
                if(getGoodsType() == value){
                    return true;
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean isDressUp() {
        // Any Throwable raised inside, for example by a null tab list, is caught, and the method
        // then returns false.
        try{
            String tc = "";
            // Gathers the key strings of every tab whose goodsTypes hold one of the five locally
            // named types, appending a tab's key once for each matching type, then tests this
            // gift's type against the pieces of the combined string.
            List<GlobalItemBean.TabBean> tabList = PackageManager2.getInstance().getTabs();
            for(GlobalItemBean.TabBean tabBean : tabList){
                int types[] = tabBean.goodsTypes;
                for(int num1 : types){
                    int GTYPE_BUBBLE = 6;
                    int GTYPE_FLOAT_GIFT = 12;
                    int GTYPE_GIFT_BANNER = 118;
                    int GTYPE_VOICE_CARD = 116;
                    int GTYPE_HEADWEAR = 3;

                    if(num1 == GTYPE_VOICE_CARD ||num1 == GTYPE_GIFT_BANNER ||
                            num1 == GTYPE_BUBBLE ||num1 == GTYPE_HEADWEAR ||num1 == GTYPE_FLOAT_GIFT){

                        String typeStr = tabBean.getGoodsTypesToKey();
                        tc = tc + typeStr;
                    }
                }

            }

            String[] typeDressUps = tc.split(",");
            for(String num : typeDressUps){
                int value = ColorUtils.parseInt(num);
                if(getGoodsType() == value){
                    return true;
                }
            }

        }catch(Throwable e){}

        return false;
    }

    @Override
    public boolean timeIsStart() {
        // Only a timeLimitGoods of 1 gates on the start time. Example: with a start of 1000, a
        // clock at 999 gives false and a clock at 1000 gives true; any other timeLimitGoods gives
        // true at once.
        if(timeLimitGoods == 1){
            //如果是限时商品
            long currentTime = System.currentTimeMillis();
            if(currentTime >= timeLimitStartTime){
                return true;
            }else{
                return false;
            }

        }else {
            return true;
        }
    }

    @Override
    public int getGoodsShopId() {
        return goodsShopId;
    }

    /**
     * Stores the value that only getSortNumValue reads; sortNum is left unchanged.
     */
    @Override
    public void updateSortValue(int sort) {
        giftSortValue = sort;
    }

    @Override
    public int getSortNumValue() {
        return giftSortValue;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public boolean isLimitGift() {
        return timeLimitGoods == 1;
    }

    @Override
    public String getGoodsSecondTitle() {
        return goodsInfo == null ? "" : goodsInfo.goodsSecondName;
    }

    @Override
    public int getNobleUseLevelScore() {
        return goodsInfo.getUseLevelScore(3);
    }

    @Override
    public boolean isOverEndLimit() {
        // Gifts that are not limited never count as over. Limited ones are over from
        // timeLimitEndTime on: with an end of 5000, the gift is over at 5000 but not at 4999.
        if(timeLimitGoods != 1){
            return false;
        }
        long currentTime = System.currentTimeMillis();
        return currentTime >= timeLimitEndTime;
    }

    @Override
    public long getLimitOverTimer() {
        return timeLimitEndTime;
    }

    /**
     * Affects only getRealGoodId, and only while the goods type is a contract type.
     */
    @Override
    public void updateContractGoodsId(int id) {
        contractGoodsId = id;
    }


    @Override
    public int getSortNum() {
        return sortNum;
    }

    @Override
    public void setGraffitiUseNum(int currentTake) {

    }

    @Override
    public boolean isShowGoodsSecondTitle() {
        // Gives false while goodsInfo is null; otherwise true only when goodsSecondNameState is
        // exactly 1.
        return goodsInfo == null ? false : goodsInfo.goodsSecondNameState == 1;
    }

    @Override
    public boolean isShowEffectTag() {
        return goodsInfo == null ? false : goodsInfo.getGoodsGrade() == 3;
    }

    @Override
    public GoodsItemBean.GoodsBannerInfo getGiftBanner() {
        return goodsInfo.giftBannerInfo;
    }

    @Override
    public GoodsItemBean getGoodsInfo() {
        return goodsInfo;
    }

    @Override
    public int getGoodsSendId() {
        return goodsSendId;
    }

    @Override
    public String getLabelId() {
        return labelId;
    }

    @Override
    public int getTabType() {
        return tabType;
    }

    @Override
    public int getSpecialType() {
        return luckType;
    }

    @Override
    public int getWealthLevelStage() {
        return wealthLevelStage;
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the same GoodsItemBean;
     * implementing Cloneable is what lets super.clone succeed.
     */
    @NonNull
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public void setGoodsShopId(int goodsShopId) {
        this.goodsShopId = goodsShopId;
    }

    /**
     * Most getters read through this object, so set it before the gift is shown;
     * getNobleUseLevelScore and getGiftBanner require it to be non-null.
     */
    public void setGoodsInfo(GoodsItemBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setGoodsSendId(int goodsSendId) {
        this.goodsSendId = goodsSendId;
    }

    public void setGoodsPrice(int goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setGoodsExpireTime(long goodsExpireTime) {
        this.goodsExpireTime = goodsExpireTime;
    }

    /**
     * Only the value 1 marks a limited-time gift; any other value makes timeIsStart true and
     * isOverEndLimit false.
     */
    public void setTimeLimitGoods(int timeLimitGoods) {
        this.timeLimitGoods = timeLimitGoods;
    }

    public void setTimeLimitStartTime(long timeLimitStartTime) {
        this.timeLimitStartTime = timeLimitStartTime;
    }

    public void setTimeLimitEndTime(long timeLimitEndTime) {
        this.timeLimitEndTime = timeLimitEndTime;
    }

    public int getTimeLimitGoods() {
        return timeLimitGoods;
    }

    public long getTimeLimitStartTime() {
        return timeLimitStartTime;
    }

    public long getTimeLimitEndTime() {
        return timeLimitEndTime;
    }

    public void setGoodsStartTime(long goodsStartTime) {
        this.goodsStartTime = goodsStartTime;
    }

    /**
     * This is the value getSpecialType returns, to be compared with the SPECIAL_TYPE constants.
     */
    public void setLuckType(int luckType) {
        this.luckType = luckType;
    }

    public void setWealthLevelStage(int wealthLevelStage) {
        this.wealthLevelStage = wealthLevelStage;
    }

    /**
     * Stores the value that getVipUseLevel returns.
     */
    public void setVipLevel(int vipLevelStage) {
        this.vipLevel = vipLevelStage;
    }
}
