/*
 * Represents one backpack entry for the gift panel. Unlike GiftInfo, it keeps its own id, name,
 * icon, type and worth in fields, and looks up the catalog GoodsItemBean from GoodsManager by type
 * and id on each call to getGoodsInfo, getLabelId or getGiftBanner. Many panel members return
 * fixed values here: no sort values, no time limit, timeIsStart always true, and isPackage true.
 * The type checks query PackageManager2 tabs the way GiftInfo does, but most of them let
 * exceptions escape. Entries are ordered by comparatorid through CompareGoodsState.
 */
package com.branebex.kuoquan.gift.bean;

import app.gift.PackageManager2;
import app.gift.GoodsManager;

import com.branebex.kuoquan.common.bean.GlobalItemBean;
import com.branebex.kuoquan.common.bean.GoodsItemBean;

import app.util.ColorUtils;
import app.util.Logger;

import java.util.Comparator;
import java.util.List;

public class PackageInfoBean implements BaseGiftPanelBean {

    private int userGoodsId;
    private int goodsId;//商品ID
    private String goodsIoc;//商品图标
    private String goodsGif;//商品gif图
    private String goodsSvg;//商品svg动效
    private String goodsName;//商品名称
    private String goodsSecondName;//商品副标题
    private int goodsSecondNameState;//商品副标题状态
    private int goodsState;//商品状态(0可回收,1升级中,2已升级)
    private int goodsType;//商品类型
    private int goodsWorth;//价值
    private int graffitiUseNum;
    private int luckType;

    private int goodsNum;  //背包战利品中数量
    /**
     * 是否是标题
     */
    private boolean isHeaderTitle;

    /**
     * Public and returned as is by isLevelHeadSeat; it has no setter, so callers assign it
     * directly.
     */
    public boolean levelHeadSeat;

    // 碎片数量
    private int fragmentsNum;
    /**
     * Public with no setter; getTabType returns whatever was assigned.
     */
    public int tabType;
    // 可回收状态
    private int decomposed;
    // 商品等级
    private int goodsGrade;
    // 过期时间
    private long goodsExpireTime;

    private long expireTime; //如果有值代表是非永久靓号

    /**
     * Sort key for CompareGoodsState. It must be set on every compared entry, because compareTo is
     * called on the boxed value and a null one throws NullPointerException.
     */
    private Integer comparatorid;//可回收状态 排序
    public long createTime;//创建时间


    private boolean restrictedGoods;//是否为多天限制设置 true是限制非0 false为0


    // 契约靓号
    private int contractGoodsId = 0;


    @Override
    public int getUserGoodsId() {
        return userGoodsId;
    }

    /**
     * Always 0 for backpack entries.
     */
    @Override
    public int getWealthLevelStage() {
        return 0;
    }

    @Override
    public boolean isLevelHeadSeat() {
        return levelHeadSeat;
    }

    /**
     * Uses the tab for type 6, which isDressUp names as the bubble type. There is no try/catch
     * here, unlike GiftInfo, so a missing tab throws to the caller. The appended comma adds no
     * element, because String.split drops trailing empty strings.
     */
    @Override
    public boolean isBubble() {
        String tc = PackageManager2.getInstance().findTabByGoodsType(6).getGoodsTypesToKey();
        String[] typeBubbles = (tc + ",").split(",");
        for(String num : typeBubbles){
            int value = ColorUtils.parseInt(num);
            if(goodsType == value){
                return true;
            }
        }
        return false;
    }

    /**
     * Same pattern with the tab for type 3, the type isDressUp names as headwear; a goods type
     * that matches no piece gives false.
     */
    @Override
    public boolean isHeadgear() {
        String tc = PackageManager2.getInstance().findTabByGoodsType(3).getGoodsTypesToKey();
        String[] typeHeadgears = (tc + "").split(",");
        for(String num : typeHeadgears){
            int value = ColorUtils.parseInt(num);
            if(goodsType == value){
                return true;
            }
        }
        return false;
    }

    /**
     * Both sort getters return 0 and updateSortValue ignores its argument, so backpack entries
     * give no sort value through this interface.
     */
    @Override
    public int getSortNumValue() {
        return 0;
    }

    @Override
    public int getSortNum() {
        return 0;
    }

    @Override
    public long getExpireTime() {
        return expireTime;
    }

    @Override
    public boolean isLimitGift() {
        return false;
    }

    @Override
    public boolean isOverEndLimit() {
        return false;
    }

    @Override
    public long getLimitOverTimer() {
        return 0;
    }

    @Override
    public boolean isVoiceCard() {
        // Like isBubble, but without the trailing comma; a failed tab lookup throws to the caller.
        String tc = PackageManager2.getInstance().findTabByGoodsType(116).getGoodsTypesToKey();
        String[] typeVoiceCards = (tc + "").split(",");
        for(String num : typeVoiceCards){
            int value = ColorUtils.parseInt(num);
            if(getGoodsType() == value){
                return true;
            }
        }

        return false;
    }

    /**
     * The one flag that tells panel code it holds a backpack entry; GiftInfo returns false here.
     */
    @Override
    public boolean isPackage() {
        return true;
    }

    @Override
    public boolean isGiftBanner() {
        String tc = PackageManager2.getInstance().findTabByGoodsType(118).getGoodsTypesToKey();

        String[] typeGiftBanners = (tc + "").split(",");
        for(String num : typeGiftBanners){
            int value = ColorUtils.parseInt(num);
            if(getGoodsType() == value){
                return true;
            }
        }
        return false;
    }

    /**
     * Same gathering as GiftInfo.isDressUp, compared against the stored goodsType; any Throwable,
     * including a failed tab lookup, gives false.
     */
    @Override
    public boolean isDressUp() {
        try{
            String tc = "";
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

    /**
     * Backpack entries report no noble level score, VIP level or effect tag; these getters return
     * fixed values.
     */
    @Override
    public int getNobleUseLevelScore() {
        return 0;
    }

    @Override
    public boolean isShowEffectTag() {
        return false;
    }

    @Override
    public int getVipUseLevel() {
        return 0;
    }

    @Override
    public void updateSortValue(int sort) {

    }

    /**
     * Read back only by getRealGoodId; unlike GiftInfo, the goods type is never checked.
     */
    @Override
    public void updateContractGoodsId(int newGoodId) {
        contractGoodsId = newGoodId;
    }


    /**
     * No time limit applies to backpack entries here, so they always count as started.
     */
    @Override
    public boolean timeIsStart() {
        return true;
    }

    @Override
    public int getGoodsShopId() {
        return 0;
    }

    /**
     * Looks up the catalog goods on each call, and returns null when GoodsManager gives nothing
     * for this type and id.
     */
    @Override
    public String getLabelId() {
        GoodsItemBean goods = getGoodsInfo();
        if (goods == null){
            return null;
        }

        return goods.getLabelId();
    }

    public long getCreateTime() {
        return createTime;
    }

    @Override
    public int getGoodWorth() {
        return goodsWorth;
    }

    /**
     * The price is the stored worth. For goods type 2 whose worth is still 0, the catalog worth is
     * fetched and, if positive, written back, so later calls skip the lookup: a stored 0 with a
     * catalog worth of 50 gives 50 now and on every later call. A missing entry or a catalog worth
     * of 0 leaves 0, so the lookup and the log repeat on each call.
     */
    @Override
    public int getGoodsPrice() {
        if (getGoodsType() == 2 && goodsWorth==0){
            GoodsItemBean goodsItemBean = GoodsManager.getInstance().getGoods(getGoodsType(), getGoodsId());
            if (goodsItemBean!=null && goodsItemBean.getGoodsWorth()>0){
                goodsWorth = goodsItemBean.getGoodsWorth();
            }
            Logger.info("MyPackageManager","goodsWorth set new value = "+goodsWorth);
        }
        return goodsWorth;
    }

    public boolean isRestrictedGoods() {
        return restrictedGoods;
    }

    @Override
    public long getGoodsExpireTime() {
        return goodsExpireTime;
    }

    @Override
    public int getGoodsType() {
        return this.goodsType;
    }

    @Override
    public boolean isGiftCar() {
        // Uses the tab for type 12, which isDressUp names as the float gift type; a failed lookup
        // throws to the caller.
        String tc = PackageManager2.getInstance().findTabByGoodsType(12).getGoodsTypesToKey();
        String[] typeCar = (tc + "").split(",");

        for(String num : typeCar){
            int value = ColorUtils.parseInt(num);
            if(getGoodsType() == value){
                return true;
            }
        }

        return false;
    }

    @Override
    public String getGoodsName() {
        return goodsName;
    }

    @Override
    public int getGoodsId() {
        return goodsId;
    }

    @Override
    public String getGoodsIcon() {
        return goodsIoc;
    }

    /**
     * The send id is the plain goods id, whereas GiftInfo keeps a separate goodsSendId.
     */
    @Override
    public int getGoodsSendId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * 是否是标题
     */
    public boolean isHeaderTitle() {
        return isHeaderTitle;
    }

    public void setUserGoodsId(int userGoodsId) {
        this.userGoodsId = userGoodsId;
    }

    public void setGoodsIoc(String goodsIoc) {
        this.goodsIoc = goodsIoc;
    }

    public void setGoodsGif(String goodsGif) {
        this.goodsGif = goodsGif;
    }

    public String getGoodsSvg() {
        return goodsSvg;
    }

    public void setGoodsSvg(String goodsSvg) {
        this.goodsSvg = goodsSvg;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSecondName() {
        return goodsSecondName;
    }

    public void setGoodsSecondName(String goodsSecondName) {
        this.goodsSecondName = goodsSecondName;
    }

    public void setGoodsSecondNameState(int goodsSecondNameState) {
        this.goodsSecondNameState = goodsSecondNameState;
    }

    public int getGoodsSecondNameState() {
        return goodsSecondNameState;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    /**
     * Also changes what the type checks and getGoodsInfo see, since both read goodsType.
     */
    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    /**
     * For goods type 2, a value of 0 is filled in lazily by getGoodsPrice.
     */
    public void setGoodsWorth(int goodsWorth) {
        this.goodsWorth = goodsWorth;
    }

    public String getGoodsGif() {
        return goodsGif;
    }

    public int getGoodsWorth() {
        return goodsWorth;
    }

    public int getGraffitiUseNum() {
        return graffitiUseNum;
    }

    @Override
    public void setGraffitiUseNum(int graffitiUseNum) {
        this.graffitiUseNum = graffitiUseNum;
    }

    public int getGoodsGrade() {
        return goodsGrade;
    }

    @Override
    public String getGoodsSecondTitle() {
        return goodsSecondName;
    }

    @Override
    public boolean isShowGoodsSecondTitle() {
        return goodsSecondNameState == 1;
    }

    @Override
    public GoodsItemBean.GoodsBannerInfo getGiftBanner() {
        GoodsItemBean goodsItemBean = getGoodsInfo();
        if (goodsItemBean == null){
            return null;
        }
        return goodsItemBean.getGiftBannerInfo();
    }

    /**
     * Not cached: each call asks GoodsManager again with the current goodsType and goodsId, so
     * changing either setter changes the result, and callers such as getLabelId handle a null
     * return.
     */
    @Override
    public GoodsItemBean getGoodsInfo() {
        return GoodsManager.getInstance().getGoods(goodsType, goodsId);
    }

    /**
     * Returns the id from updateContractGoodsId, 0 by default, whatever the goods type.
     */
    @Override
    public int getRealGoodId() {
        return contractGoodsId;
    }

    @Override
    public int getSpecialType() {
        return luckType;
    }

    public void setGoodsGrade(int goodsGrade) {
        this.goodsGrade = goodsGrade;
    }

    public void setDecomposed(int decomposed) {
        this.decomposed = decomposed;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setFragmentsNum(int fragmentsNum) {
        this.fragmentsNum = fragmentsNum;
    }

    public int getFragmentsNum() {
        return fragmentsNum;
    }

    public int getGoodsState() {
        return goodsState;
    }

    public String getGoodsIoc() {
        return goodsIoc;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setGoodsExpireTime(long goodsExpireTime) {
        this.goodsExpireTime = goodsExpireTime;
    }

    public void setComparatorid(Integer comparatorid) {
        this.comparatorid = comparatorid;
    }

    public void setRestrictedGoods(boolean restrictedGoods) {
        this.restrictedGoods = restrictedGoods;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setHeaderTitle(boolean headerTitle) {
        isHeaderTitle = headerTitle;
    }

    public void setLuckType(int luckType) {
        this.luckType = luckType;
    }

    public Integer getComparatorid() {
        return comparatorid;
    }

    public int getDecomposed() {
        return decomposed;
    }

    @Override
    public int getTabType() {
        return tabType;
    }

    /**
     * Orders entries by ascending comparatorid; entries with equal ids compare as 0.
     */
    public static class CompareGoodsState implements Comparator<PackageInfoBean> {

        @Override
        public int compare(PackageInfoBean packageInfoBean, PackageInfoBean t1) {
            return packageInfoBean.getComparatorid().compareTo(t1.getComparatorid());
        }
    }
}
