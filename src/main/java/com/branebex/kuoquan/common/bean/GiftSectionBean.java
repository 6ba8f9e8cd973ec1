/*
 * Models one gift send-type section with its goods, and lets greenDAO keep that goods list in a
 * single text column. The fields, the full constructor and convert() carry the same six values,
 * and convert() passes them in constructor order to a new GiftItemBean. The nested converter
 * writes the goods as each item's JSON followed by the "-:_" marker. On read it splits the text on
 * that marker and parses each piece back into an item.
 */
package com.branebex.kuoquan.common.bean;

import android.text.TextUtils;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GiftSectionBean {

    public int         goodsSendTypeId;
    public String      goodsSendTypeIoc;
    public int         sortNum;
    public String      goodsSendShowScene;
    public String      goodsSendTypeName;
    public List<GiftItemBean.GiftItemData> goods;

    public GiftSectionBean(int goodsSendTypeId, String goodsSendTypeIoc, int sortNum, String goodsSendShowScene, String goodsSendTypeName, List<GiftItemBean.GiftItemData> goods) {
        this.goodsSendTypeId = goodsSendTypeId;
        this.goodsSendTypeIoc = goodsSendTypeIoc;
        this.sortNum = sortNum;
        this.goodsSendShowScene = goodsSendShowScene;
        this.goodsSendTypeName = goodsSendTypeName;
        this.goods = goods;
    }

    public GiftSectionBean() {
    }

    public GiftItemBean convert() {
        return new GiftItemBean(goodsSendTypeId, goodsSendTypeIoc, sortNum, goodsSendShowScene, goodsSendTypeName, goods);
    }

    public List<GiftItemBean.GiftItemData> getGoods() {
        return goods;
    }

    public void setGoods(List<GiftItemBean.GiftItemData> goods) {
        this.goods = goods;
    }

    public String getGoodsSendShowScene() {
        return goodsSendShowScene;
    }

    public void setGoodsSendShowScene(String goodsSendShowScene) {
        this.goodsSendShowScene = goodsSendShowScene;
    }

    public int getGoodsSendTypeId() {
        return goodsSendTypeId;
    }

    public void setGoodsSendTypeId(int goodsSendTypeId) {
        this.goodsSendTypeId = goodsSendTypeId;
    }

    public String getGoodsSendTypeIoc() {
        return goodsSendTypeIoc;
    }

    public void setGoodsSendTypeIoc(String goodsSendTypeIoc) {
        this.goodsSendTypeIoc = goodsSendTypeIoc;
    }

    public String getGoodsSendTypeName() {
        return goodsSendTypeName;
    }

    public void setGoodsSendTypeName(String goodsSendTypeName) {
        this.goodsSendTypeName = goodsSendTypeName;
    }


    public int getSortNum() {
        return sortNum;
    }

    public void setSortNum(int sortNum) {
        this.sortNum = sortNum;
    }

    /**
     * Round trip: a null or empty list is written as "", and "" reads back as null, so an empty
     * list does not come back as empty. No item's JSON may contain "-:_", since reading splits on
     * that text.
     */
    public static class GiftItemDataConverter implements PropertyConverter<List<GiftItemBean.GiftItemData>, String> {
        @Override
        public List<GiftItemBean.GiftItemData> convertToEntityProperty(String s) {
            if (TextUtils.isEmpty(s)) {
                return null;
            }
            // String.split drops trailing empty strings, so the marker after the last item adds no
            // extra piece: "{a}-:_{b}-:_" gives two pieces.
            List<String> list = Arrays.asList(s.split("-:_"));
            List<GiftItemBean.GiftItemData> giftItemDataList = new ArrayList<>();
            if (list.size() > 0) {
                for (String item : list) {
                    GiftItemBean.GiftItemData data = JsonUtil.fromJson(item, GiftItemBean.GiftItemData.class);
                    // Pieces that fromJson returns as null are skipped, so the result can be
                    // shorter than the number of pieces.
                    if (data != null) {
                        giftItemDataList.add(data);
                    }

                }
            }
            return giftItemDataList;
        }

        @Override
        public String convertToDatabaseValue(List<GiftItemBean.GiftItemData> list) {
            if (list == null || list.size() == 0)
                return "";
            StringBuilder builder = new StringBuilder();
            for (GiftItemBean.GiftItemData item : list) {
                // Every item, the last one included, is followed by the marker that
                // convertToEntityProperty splits on.
                builder.append(JsonUtil.toJson(item)).append("-:_");
            }
            return builder.toString();
        }
    }
}
