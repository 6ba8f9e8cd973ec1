/*
 * Holds one time-based configuration entry: sort order, type, time, goods id, rule number and
 * creation time, each with a getter and setter. The public next field links entries into a singly
 * linked list. No method here sets or follows next, and sort is not used to order the chain in
 * this class.
 */
package com.branebex.kuoquan.lantaren.bean;

public class TimeConfigInfoBean {
    private int sort;
    private int type;
    private long time;
    private int goodsId;
    private String ruleNo;
    private long createTime;
    // 链表中的下一条配置
    public TimeConfigInfoBean next;


    public long getCreateTime() {
        return createTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getRuleNo() {
        return ruleNo;
    }

    public int getSort() {
        return sort;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setRuleNo(String ruleNo) {
        this.ruleNo = ruleNo;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
