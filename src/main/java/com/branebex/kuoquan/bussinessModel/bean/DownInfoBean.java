/*
 * Pairs a good id with the millisecond clock time of construction and reports how long ago that
 * was.
 */
package com.branebex.kuoquan.bussinessModel.bean;

public class DownInfoBean {
    private int goodId;
    private long downTime;

    public DownInfoBean(int goodId) {
        this.goodId = goodId;
        this.downTime = System.currentTimeMillis();
    }

    /**
     * With downTime 1000 and clock 4000 this returns 3000; setDownTime moves that reference point.
     */
    public long getDownDuration() {
        return System.currentTimeMillis() - downTime;
    }

    public long getDownTime() {
        return downTime;
    }

    public int getGoodId() {
        return goodId;
    }

    public void setDownTime(long downTime) {
        this.downTime = downTime;
    }

    public void setGoodId(int goodId) {
        this.goodId = goodId;
    }
}
