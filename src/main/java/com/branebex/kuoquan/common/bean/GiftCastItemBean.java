/*
 * Holds gift cast data as two lists, read from JSON keys "1" (shop gifts) and "2" (backpack gifts)
 * through Gson's SerializedName. Each GiftCastItemData is a plain record of ids and a count.
 * GiftCastItemDataConverter lets greenDAO keep a list of them in one text column as JSON pieces
 * joined by "-:_".
 */
package com.branebex.kuoquan.common.bean;

import android.text.TextUtils;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 1 商店礼物 2 背包礼物
 */
public class GiftCastItemBean {
    /**
     * Gson reads and writes this field under key "1", so renaming the field does not change the
     * JSON key.
     */
    @SerializedName("1")
    public List<GiftCastItemData> shopGiftCastList;
    /**
     * Read and written under key "2"; either list stays null when its key is absent from the JSON.
     */
    @SerializedName("2")
    public List<GiftCastItemData> packageGiftCastList;

    public GiftCastItemBean(List<GiftCastItemData> shopGiftCastList, List<GiftCastItemData> packageGiftCastList) {
        this.shopGiftCastList = shopGiftCastList;
        this.packageGiftCastList = packageGiftCastList;
    }

    public GiftCastItemBean() {
    }

    public List<GiftCastItemData> getPackageGiftCastList() {
        return packageGiftCastList;
    }

    public List<GiftCastItemData> getShopGiftCastList() {
        return shopGiftCastList;
    }

    public void setPackageGiftCastList(List<GiftCastItemData> packageGiftCastList) {
        this.packageGiftCastList = packageGiftCastList;
    }

    public void setShopGiftCastList(List<GiftCastItemData> shopGiftCastList) {
        this.shopGiftCastList = shopGiftCastList;
    }


    /**
     * Fields are private and there is only the implicit no-argument constructor, so JSON parsing
     * or the setters fill them.
     */
    public static class GiftCastItemData {
        private int goodsId;
        private int goodsSendId;
        private int goodsType;
        private int sendId;
        private int sendNum;

        public int getGoodsId() {
            return goodsId;
        }

        public int getGoodsSendId() {
            return goodsSendId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getSendId() {
            return sendId;
        }

        public int getSendNum() {
            return sendNum;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsSendId(int goodsSendId) {
            this.goodsSendId = goodsSendId;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public void setSendId(int sendId) {
            this.sendId = sendId;
        }

        public void setSendNum(int sendNum) {
            this.sendNum = sendNum;
        }
    }

    public static class GiftCastItemDataConverter implements PropertyConverter<List<GiftCastItemData>, String> {
        @Override
        public List<GiftCastItemData> convertToEntityProperty(String databaseValue) {
            // A null or empty column reads back as null, so a list stored as "" does not come back
            // empty.
            if (TextUtils.isEmpty(databaseValue)) {
                return null;
            } else {
                // Each "-:_"-separated piece is parsed as JSON. A trailing separator leaves no
                // empty piece because split drops trailing empty strings. Each parse result is
                // added without a null check.
                List<String> infos = Arrays.asList(databaseValue.split("-:_"));
                List<GiftCastItemData> list = new ArrayList<>();
                if (infos.size() > 0) {
                    for (String info : infos) {
                        list.add(JsonUtil.fromJson(info, GiftCastItemData.class));
                    }
                }
                return list;
            }
        }

        @Override
        public String convertToDatabaseValue(List<GiftCastItemData> entityProperty) {
            // Writes each item as JSON followed by "-:_", so two items give "{…}-:_{…}-:_".
            if (entityProperty == null || entityProperty.size() == 0) {
                return "";
            } else {
                StringBuilder sb = new StringBuilder();
                for (GiftCastItemData giftItemData : entityProperty) {
                    sb.append(JsonUtil.toJson(giftItemData)).append("-:_");
                }
                return sb.toString();
            }
        }
    }
}
