/*
 * Public record of one reward good: two long time values, an id, a count, a type, and an add flag.
 */
package com.branebex.kuoquan.main.bean;

public class TaskRewardGoodsBean {

    public long createTime;
    public long goodsExpire;
    public int goodsId;
    public int goodsNum;
    public int goodsType;
    public boolean add;
}
