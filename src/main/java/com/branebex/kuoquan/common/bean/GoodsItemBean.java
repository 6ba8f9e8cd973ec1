package com.branebex.kuoquan.common.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Entity stored by com.greendao.gen.GoodsItemBeanDao; Gson fills it from the server JSON by the same field names.
 */
public class GoodsItemBean {
    public int goodsId;
    public String goodsIoc;
    public String goodsResource;
    public String goodsResourceAnimation;
    public String goodsResourceWap;
    public String goodsName;
    public long createTime;
    public int goodsState;
    public int goodsType;
    public int goodsGrade;
    public int goodsWorth;
    public int goodsAddType;
    public int goodsDelivery;
    public int goodsNoticeType;
    public int goodsCurrentType;
    public String goodsDesc;
    public String goodsSecondName;
    public int goodsSecondNameState;
    public int goodsShowSort;
    public int goodsShowType;
    public int handPaintedStatus;
    public String goodsDressUpSvg;
    public int highLightType;
    public String highLightPic;
    public byte resourcePreload;
    public String labelId;
    public List<GoodsItemBean.ConsumeLevelBean> goodsConsumeLevelInfoBeanList;
    public GoodsItemBean.GoodsBannerInfo giftBannerInfo;

    public GoodsItemBean() {
    }

    public GoodsItemBean(int goodsId, String goodsIoc, String goodsResource, String goodsResourceAnimation, String goodsResourceWap, String goodsName, long createTime, int goodsState, int goodsType, int goodsGrade, int goodsWorth, int goodsAddType, int goodsDelivery, int goodsNoticeType, int goodsCurrentType, String goodsDesc, String goodsSecondName, int goodsSecondNameState, int goodsShowSort, int goodsShowType, int handPaintedStatus, String goodsDressUpSvg, int highLightType, String highLightPic, byte resourcePreload, String labelId, List<GoodsItemBean.ConsumeLevelBean> goodsConsumeLevelInfoBeanList, GoodsItemBean.GoodsBannerInfo giftBannerInfo) {
        this.goodsId = goodsId;
        this.goodsIoc = goodsIoc;
        this.goodsResource = goodsResource;
        this.goodsResourceAnimation = goodsResourceAnimation;
        this.goodsResourceWap = goodsResourceWap;
        this.goodsName = goodsName;
        this.createTime = createTime;
        this.goodsState = goodsState;
        this.goodsType = goodsType;
        this.goodsGrade = goodsGrade;
        this.goodsWorth = goodsWorth;
        this.goodsAddType = goodsAddType;
        this.goodsDelivery = goodsDelivery;
        this.goodsNoticeType = goodsNoticeType;
        this.goodsCurrentType = goodsCurrentType;
        this.goodsDesc = goodsDesc;
        this.goodsSecondName = goodsSecondName;
        this.goodsSecondNameState = goodsSecondNameState;
        this.goodsShowSort = goodsShowSort;
        this.goodsShowType = goodsShowType;
        this.handPaintedStatus = handPaintedStatus;
        this.goodsDressUpSvg = goodsDressUpSvg;
        this.highLightType = highLightType;
        this.highLightPic = highLightPic;
        this.resourcePreload = resourcePreload;
        this.labelId = labelId;
        this.goodsConsumeLevelInfoBeanList = goodsConsumeLevelInfoBeanList;
        this.giftBannerInfo = giftBannerInfo;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsIoc() {
        return goodsIoc;
    }

    public void setGoodsIoc(String goodsIoc) {
        this.goodsIoc = goodsIoc;
    }

    public String getGoodsResource() {
        return goodsResource;
    }

    public void setGoodsResource(String goodsResource) {
        this.goodsResource = goodsResource;
    }

    public String getGoodsResourceAnimation() {
        return goodsResourceAnimation;
    }

    public void setGoodsResourceAnimation(String goodsResourceAnimation) {
        this.goodsResourceAnimation = goodsResourceAnimation;
    }

    public String getGoodsResourceWap() {
        return goodsResourceWap;
    }

    public void setGoodsResourceWap(String goodsResourceWap) {
        this.goodsResourceWap = goodsResourceWap;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsGrade() {
        return goodsGrade;
    }

    public void setGoodsGrade(int goodsGrade) {
        this.goodsGrade = goodsGrade;
    }

    public int getGoodsWorth() {
        return goodsWorth;
    }

    public void setGoodsWorth(int goodsWorth) {
        this.goodsWorth = goodsWorth;
    }

    public int getGoodsAddType() {
        return goodsAddType;
    }

    public void setGoodsAddType(int goodsAddType) {
        this.goodsAddType = goodsAddType;
    }

    public int getGoodsDelivery() {
        return goodsDelivery;
    }

    public void setGoodsDelivery(int goodsDelivery) {
        this.goodsDelivery = goodsDelivery;
    }

    public int getGoodsNoticeType() {
        return goodsNoticeType;
    }

    public void setGoodsNoticeType(int goodsNoticeType) {
        this.goodsNoticeType = goodsNoticeType;
    }

    public int getGoodsCurrentType() {
        return goodsCurrentType;
    }

    public void setGoodsCurrentType(int goodsCurrentType) {
        this.goodsCurrentType = goodsCurrentType;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public String getGoodsSecondName() {
        return goodsSecondName;
    }

    public void setGoodsSecondName(String goodsSecondName) {
        this.goodsSecondName = goodsSecondName;
    }

    public int getGoodsSecondNameState() {
        return goodsSecondNameState;
    }

    public void setGoodsSecondNameState(int goodsSecondNameState) {
        this.goodsSecondNameState = goodsSecondNameState;
    }

    public int getGoodsShowSort() {
        return goodsShowSort;
    }

    public void setGoodsShowSort(int goodsShowSort) {
        this.goodsShowSort = goodsShowSort;
    }

    public int getGoodsShowType() {
        return goodsShowType;
    }

    public void setGoodsShowType(int goodsShowType) {
        this.goodsShowType = goodsShowType;
    }

    public int getHandPaintedStatus() {
        return handPaintedStatus;
    }

    public void setHandPaintedStatus(int handPaintedStatus) {
        this.handPaintedStatus = handPaintedStatus;
    }

    public String getGoodsDressUpSvg() {
        return goodsDressUpSvg;
    }

    public void setGoodsDressUpSvg(String goodsDressUpSvg) {
        this.goodsDressUpSvg = goodsDressUpSvg;
    }

    public int getHighLightType() {
        return highLightType;
    }

    public void setHighLightType(int highLightType) {
        this.highLightType = highLightType;
    }

    public String getHighLightPic() {
        return highLightPic;
    }

    public void setHighLightPic(String highLightPic) {
        this.highLightPic = highLightPic;
    }

    public byte getResourcePreload() {
        return resourcePreload;
    }

    public void setResourcePreload(byte resourcePreload) {
        this.resourcePreload = resourcePreload;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public List<GoodsItemBean.ConsumeLevelBean> getGoodsConsumeLevelInfoBeanList() {
        return goodsConsumeLevelInfoBeanList;
    }

    public void setGoodsConsumeLevelInfoBeanList(List<GoodsItemBean.ConsumeLevelBean> goodsConsumeLevelInfoBeanList) {
        this.goodsConsumeLevelInfoBeanList = goodsConsumeLevelInfoBeanList;
    }

    public GoodsItemBean.GoodsBannerInfo getGiftBannerInfo() {
        return giftBannerInfo;
    }

    public void setGiftBannerInfo(GoodsItemBean.GoodsBannerInfo giftBannerInfo) {
        this.giftBannerInfo = giftBannerInfo;
    }

    /**
     * The levelScore of the consume-level entry of this level type, or 0 when the goods has none.
     */
    public int getUseLevelScore(int levelType) {
        if (goodsConsumeLevelInfoBeanList != null) {
            for (ConsumeLevelBean bean : goodsConsumeLevelInfoBeanList) {
                if (bean != null && bean.levelType == levelType) {
                    return bean.levelScore;
                }
            }
        }
        return 0;
    }

    /**
     * The level a user needs, by level type, to use the goods.
     */
    public static class ConsumeLevelBean {
        public int levelType;
        public int levelScore;
    }

    public static class GoodsBannerInfo {
        public int bannerStatus;
        public String bannerBackgroundIcon;
        public String bannerContent;
        public int namingStatus;
        public String namingContent;
        public int explainStatus;
        public String explainLink;
    }

    /**
     * Stores the consume-level list as its JSON text.
     */
    public static class ConsumeLevelBeanConverter implements PropertyConverter<List<ConsumeLevelBean>, String> {
        @Override
        public List<ConsumeLevelBean> convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<List<ConsumeLevelBean>>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(List<ConsumeLevelBean> entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }

    /**
     * Stores the banner info as its JSON text.
     */
    public static class GoodsBannerBeanConverter implements PropertyConverter<GoodsBannerInfo, String> {
        @Override
        public GoodsBannerInfo convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, GoodsBannerInfo.class);
        }

        @Override
        public String convertToDatabaseValue(GoodsBannerInfo entityProperty) {
            return new Gson().toJson(entityProperty);
        }
    }
}
