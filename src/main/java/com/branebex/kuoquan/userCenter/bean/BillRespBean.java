/*
 * Models a paged list whose entries keep a raw extend string alongside typed goods, consume goods,
 * revenue goods and a target user. The two parsing methods on an entry turn extend into either one
 * map or a list of maps through JsonUtil, and they reparse on every call. Getters return stored
 * references directly.
 */
package com.branebex.kuoquan.userCenter.bean;

import com.google.gson.internal.LinkedTreeMap;

import com.branebex.kuoquan.login.bean.UserInfo;

import app.util.JsonUtil;

import java.util.HashMap;
import java.util.List;


public class BillRespBean {
    /**
     * index, length and total have no relation enforced here; the setters store any value.
     */
    private int index;
    private int length;
    private int total;

    private List<BillDetailBean> list;

    public int getIndex() {
        return index;
    }
    
    public int getLength() {
        return length;
    }

    public int getTotal() {
        return total;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<BillDetailBean> getList() {
        return list;
    }

    public void setList(List<BillDetailBean> list) {
        this.list = list;
    }

    /**
     * A non-static inner class: each instance holds a reference to an enclosing BillRespBean, so
     * creating one directly needs an outer instance.
     */
    public class BillDetailBean {

        private int userId;
        private int toUserId;
        private int goodsType;
        private int goodsNum;
        private long createTime;

        /**
         * Raw text kept as given; only setExtend changes it, and the parsing methods read it on
         * demand.
         */
        private String extend;
        private GoodsNumInfoBean goods;
        private GoodsNumInfoBean consumeGoods;
        private int extractState;

        private String foreignType;

        /**
         * A list of entries, unlike goods and consumeGoods, which hold one each.
         */
        private List<GoodsNumInfoBean> revenueGoods;
        private UserInfo toUser;

        public List<GoodsNumInfoBean> getRevenueGoods() {
            return revenueGoods;
        }

        public void setRevenueGoods(List<GoodsNumInfoBean> revenueGoods) {
            this.revenueGoods = revenueGoods;
        }

        public GoodsNumInfoBean getConsumeGoods() {
            return consumeGoods;
        }

        public void setConsumeGoods(GoodsNumInfoBean consumeGoods) {
            this.consumeGoods = consumeGoods;
        }

        public String getForeignType() {
            return foreignType;
        }

        public void setForeignType(String foreignType) {
            this.foreignType = foreignType;
        }


        public void setGoods(GoodsNumInfoBean goods) {
            this.goods = goods;
        }

        public GoodsNumInfoBean getGoods() {
            return goods;
        }

        public UserInfo getToUser() {
            return toUser;
        }

        public void setToUser(UserInfo toUser) {
            this.toUser = toUser;
        }


        public int getExtractState() {
            return extractState;
        }

        public void setExtractState(int extractState) {
            this.extractState = extractState;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getToUserId() {
            return toUserId;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getExtend() {
            return extend;
        }

        /**
         * Parses extend as one JSON object into an untyped HashMap on each call. The result is not
         * stored back, so edits to it leave extend unchanged; getGoodsNumInfoList reads the same
         * text as an array.
         */
        public HashMap getGoodsNumInfo() {
            HashMap hashMap = JsonUtil.fromJson(extend, HashMap.class);
            return hashMap;
        }

        /**
         * Reads the same extend text as a list of untyped maps (goodsType, goodsNum, ...), one a
         * goods entry, rather than one map.
         */
        public List<LinkedTreeMap> getGoodsNumInfoList(){
            return JsonUtil.jsonToArrayList(extend,LinkedTreeMap.class);
        }


        public void setExtend(String extend) {
            this.extend = extend;
        }
    }
}
