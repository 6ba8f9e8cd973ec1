/*
 * Groups gift items under one send type, with its id, icon, sort number, show scene and name. Each
 * GiftItemData carries the gift's ids and levels and an optional time window checked against the
 * device clock. GiftItemDataConverter lets greenDAO keep the item list in one text column as JSON
 * pieces joined by "-:_".
 */
package com.branebex.kuoquan.common.bean;

import android.text.TextUtils;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GiftItemBean {

    public int goodsSendTypeId;
    public String goodsSendTypeIoc;
    public int sortNum;

    public String goodsSendShowScene;

    public String goodsSendTypeName;
    public List<GiftItemData> goods;

    /**
     * Takes values in declaration order and stores the given goods list object itself, so later
     * changes to that list show through this bean.
     */
    public GiftItemBean(int goodsSendTypeId, String goodsSendTypeIoc, int sortNum, String goodsSendShowScene, String goodsSendTypeName, List<GiftItemData> goods) {
        this.goodsSendTypeId = goodsSendTypeId;
        this.goodsSendTypeIoc = goodsSendTypeIoc;
        this.sortNum = sortNum;
        this.goodsSendShowScene = goodsSendShowScene;
        this.goodsSendTypeName = goodsSendTypeName;
        this.goods = goods;
    }

    public GiftItemBean() {
    }

    /**
     * May return null, unlike FacetemBean's list getter.
     */
    public List<GiftItemData> getGoods() {
        return goods;
    }

    public String getGoodsSendShowScene() {
        return goodsSendShowScene;
    }

    public int getGoodsSendTypeId() {
        return goodsSendTypeId;
    }

    public String getGoodsSendTypeIoc() {
        return goodsSendTypeIoc;
    }

    public String getGoodsSendTypeName() {
        return goodsSendTypeName;
    }

    public int getSortNum() {
        return sortNum;
    }

    public void setGoods(List<GiftItemData> goods) {
        this.goods = goods;
    }

    public void setGoodsSendShowScene(String goodsSendShowScene) {
        this.goodsSendShowScene = goodsSendShowScene;
    }

    public void setGoodsSendTypeId(int goodsSendTypeId) {
        this.goodsSendTypeId = goodsSendTypeId;
    }

    public void setGoodsSendTypeIoc(String goodsSendTypeIoc) {
        this.goodsSendTypeIoc = goodsSendTypeIoc;
    }

    public void setGoodsSendTypeName(String goodsSendTypeName) {
        this.goodsSendTypeName = goodsSendTypeName;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    public static class GiftItemData {
        public int goodsSendSectionType;

        public int wealthLevelStage;
        public int vipLevel;
        public int goodsSendTypeId;

        public int consumeGoodsId;
        public int consumeGoodsNum;
        public int consumeGoodsType;


        public int goodsId;
        public String goodsSendTypeName;


        public String labelId;
        public int goodsSendId;
        public int sortNum;
        /**
         * 限时赠送: 1 表示限时
         */
        public int timeLimitGoods;
        /**
         * 限时赠送的开始时间
         */
        public long timeLimitStartTime;
        /**
         * 限时赠送的结束时间
         */
        public long timeLimitEndTime;

        /**
         * Only timeLimitGoods == 1 marks a limited gift; any other value, 0 or 2 alike, is never
         * over. A limited gift is over from its end time on, inclusive. The check compares against
         * System.currentTimeMillis(), so the stored times act as epoch milliseconds. With end 2000
         * and now 2000, this returns true.
         */
        public boolean isOverEndLimit() {
            if (this.timeLimitGoods != 1) {
                return false;
            } else {
                return System.currentTimeMillis() >= timeLimitEndTime;
            }
        }

        /**
         * Unlimited gifts count as started at once; a limited one starts when the clock reaches
         * timeLimitStartTime. With start 1000, end 2000 and now 1500, this returns true and
         * isOverEndLimit returns false, so the gift is inside its window.
         */
        public boolean timeIsStart() {
            if (this.timeLimitGoods != 1) {
                return true;
            } else {
                return System.currentTimeMillis() >= timeLimitStartTime;
            }
        }
    }

    public static class GiftItemDataConverter implements PropertyConverter<List<GiftItemData>, String> {
        @Override
        public List<GiftItemData> convertToEntityProperty(String databaseValue) {
            // An empty or null column reads back as null rather than an empty list.
            if (TextUtils.isEmpty(databaseValue)) {
                return null;
            } else {
                List<String> infos = Arrays.asList(databaseValue.split("-:_"));
                List<GiftItemData> list = new ArrayList<>();
                if (infos.size() > 0) {
                    for (String info : infos) {
                        // Unlike the face and cast converters, this one skips pieces that parse to
                        // null, so the list holds only parsed items.
                        GiftItemData goodsFaceBagData = JsonUtil.fromJson(info, GiftItemData.class);
                        if (goodsFaceBagData != null) {
                            list.add(goodsFaceBagData);
                        }
                    }
                }
                return list;
            }
        }

        @Override
        public String convertToDatabaseValue(List<GiftItemData> entityProperty) {
            if (entityProperty == null || entityProperty.size() == 0) {
                return "";
            } else {
                StringBuilder sb = new StringBuilder();
                for (GiftItemData giftItemData : entityProperty) {
                    sb.append(JsonUtil.toJson(giftItemData)).append("-:_");
                }
                return sb.toString();
            }
        }
    }
}
