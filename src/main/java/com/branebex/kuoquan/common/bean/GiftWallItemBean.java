/*
 * Holds gift-wall data in three lists that Gson fills from the JSON keys "0", "1" and "2", and
 * lets greenDAO store each list as one text column. Each GiftWallItemData carries display and
 * status flags, an order value, a goods id and the goods details. The nested converter writes each
 * item's JSON followed by the "-:_" marker. On read it splits on that marker and parses each piece
 * back into an item.
 */
package com.branebex.kuoquan.common.bean;

import android.text.TextUtils;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GiftWallItemBean {
    @SerializedName("0")
    public List<GiftWallItemData> baseGiftList;

    @SerializedName("1")
    public List<GiftWallItemData> notifyGiftList;

    @SerializedName("2")
    public List<GiftWallItemData> highGiftList;

    public GiftWallItemBean(List<GiftWallItemData> baseGiftList, List<GiftWallItemData> notifyGiftList, List<GiftWallItemData> highGiftList) {
        this.baseGiftList = baseGiftList;
        this.notifyGiftList = notifyGiftList;
        this.highGiftList = highGiftList;
    }

    public GiftWallItemBean() {
    }

    public List<GiftWallItemData> getBaseGiftList() {
        return baseGiftList;
    }

    public void setBaseGiftList(List<GiftWallItemData> baseGiftList) {
        this.baseGiftList = baseGiftList;
    }

    public List<GiftWallItemData> getNotifyGiftList() {
        return notifyGiftList;
    }

    public void setNotifyGiftList(List<GiftWallItemData> notifyGiftList) {
        this.notifyGiftList = notifyGiftList;
    }

    public List<GiftWallItemData> getHighGiftList() {
        return highGiftList;
    }

    public void setHighGiftList(List<GiftWallItemData> highGiftList) {
        this.highGiftList = highGiftList;
    }

    public static class GiftWallItemData {
        public int          needActiveStatus;
        public int          customizableStatus;
        public int          showStatus;
        public int          order;
        public int          goodsId;
        public GoodsItemBean goodsData;

    }

    /**
     * Uses the same format as the gift section converter: a null or empty list becomes "", and ""
     * reads back as null, so an empty list is not kept as empty. No item's JSON may contain "-:_",
     * because reading splits on it.
     */
    public static class GiftWallListConverter implements PropertyConverter<List<GiftWallItemData>, String> {
        @Override
        public List<GiftWallItemData> convertToEntityProperty(String s) {
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            // Because split drops trailing empty strings, the marker after the last item yields no
            // extra piece.
            List<String> list = Arrays.asList(s.split("-:_"));
            List<GiftWallItemData> giftWallItemDataList = new ArrayList<>();
            if (list.size() > 0) {
                for (String item : list) {
                    // Each parse result is added without a null check, so the list length always
                    // equals the number of pieces.
                    giftWallItemDataList.add(JsonUtil.fromJson(item, GiftWallItemData.class));
                }
            }
            return giftWallItemDataList;
        }

        @Override
        public String convertToDatabaseValue(List<GiftWallItemData> list) {
            if (list == null || list.size() == 0)
                return "";
            StringBuilder builder = new StringBuilder();
            for (GiftWallItemData item : list) {
                // Each item gets a trailing marker, the last included, which keeps the pieces
                // separable on read.
                builder.append(JsonUtil.toJson(item)).append("-:_");
            }
            return builder.toString();
        }
    }

}
