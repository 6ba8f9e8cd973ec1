/*
 * Holds the result of sending a luck bag: an index, a balance list of goods counts, and one
 * DataBean per entry. It has no logic of its own, so int fields read as 0 and lists as null until
 * a setter or a mapper fills them.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

import com.branebex.kuoquan.userCenter.bean.GoodsNumInfoBean;

import java.util.List;

public class SendLuckBagResultBean {
    private int index;
    /**
     * Each GoodsNumInfoBean carries a goods count; the list is stored and returned as the same
     * reference.
     */
    private List<GoodsNumInfoBean> balance;
    private List<DataBean> data;

    public List<GoodsNumInfoBean> getBalance() {
        return balance;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

    public void setBalance(List<GoodsNumInfoBean> balance) {
        this.balance = balance;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * One entry of the data list, pairing a bag id and a user id with the goods ids as plain
     * Integers.
     */
    public static class DataBean {
        private int bagId;
        private int userId;
        private List<Integer> goodsList;

        public int getBagId() {
            return bagId;
        }

        public List<Integer> getGoodsList() {
            return goodsList;
        }

        public int getUserId() {
            return userId;
        }

        public void setBagId(int bagId) {
            this.bagId = bagId;
        }

        public void setGoodsList(List<Integer> goodsList) {
            this.goodsList = goodsList;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
