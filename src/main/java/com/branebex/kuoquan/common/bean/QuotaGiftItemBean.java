/*
 * Pairs a goodsId with the list of GoodsInfoBean entries it bundles, each giving a goods id,
 * count, type, display order and expire time. QuotaGiftConverter turns that list into JsonUtil
 * JSON chunks, each followed by "-:_", for the database, and back into a list on read.
 */
package com.branebex.kuoquan.common.bean;

import app.util.JsonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class QuotaGiftItemBean {
    public int goodsId;
    public List<GoodsInfoBean> goodsInfoBeanList;

    public QuotaGiftItemBean(int goodsId, List<GoodsInfoBean> goodsInfoBeanList) {
        this.goodsId = goodsId;
        this.goodsInfoBeanList = goodsInfoBeanList;
    }

    public QuotaGiftItemBean() {

    }

    public int getGoodsId() {
        return goodsId;
    }

    public List<GoodsInfoBean> getGoodsInfoBeanList() {
        return goodsInfoBeanList;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsInfoBeanList(List<GoodsInfoBean> goodsInfoBeanList) {
        this.goodsInfoBeanList = goodsInfoBeanList;
    }

    public class GoodsInfoBean {
        public int goodsId;
        public long goodsExpireTime;// 过期时间
        public int goodsNum;
        public int goodsShowSort;// 展览顺序
        public int goodsType;// 类型
    }

    public static class QuotaGiftConverter implements PropertyConverter<List<GoodsInfoBean>, String> {
        @Override
        public String convertToDatabaseValue(List<GoodsInfoBean> entityProperty) {
            // Null maps to a null column; an empty list skips the loop and gives the empty string.
            if (entityProperty == null) {
                return null;
            }
            StringBuilder builder = new StringBuilder();
            for (GoodsInfoBean veryOne : entityProperty) {
                builder.append(JsonUtil.toJson(veryOne));
                builder.append("-:_");
            }
            return builder.toString();
        }

        @Override
        public List<GoodsInfoBean> convertToEntityProperty(String databaseValue) {
            if (databaseValue == null) {
                return null;
            }
            List<String> list = Arrays.asList(databaseValue.split("-:_"));
            List<GoodsInfoBean> entityList = new ArrayList<>();
            // split always returns at least one piece, so this test holds even for an empty
            // string. Trailing markers leave no empty pieces behind.
            if (list.size() > 0) {
                for (String str : list) {
                    GoodsInfoBean goodsInfoBean = JsonUtil.fromJson(str, GoodsInfoBean.class);
                    // Chunks that JsonUtil turns into null are left out, so the result can be
                    // shorter than the number of stored chunks.
                    if (goodsInfoBean != null)
                        entityList.add(goodsInfoBean);
                }

            }
            return entityList;
        }
    }
}
