/*
 * Pairs a user id with a list of goods ids. The accessors are named for a goods list but read and
 * write goodsIdList, storing the list reference as given.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

import java.util.List;

public class LuckResultMessageBean {
    private int userId;
    private List<Integer> goodsIdList;

    public List<Integer> getGoodsList() {
        return goodsIdList;
    }

    public int getUserId() {
        return userId;
    }

    public void setGoodsList(List<Integer> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
