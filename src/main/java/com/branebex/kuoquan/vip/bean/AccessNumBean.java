package com.branebex.kuoquan.vip.bean;

public class AccessNumBean {
    private int totalNum;
    private AccessUserBean lastVisitor;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public AccessUserBean getLastVisitor() {
        return lastVisitor;
    }

    public void setLastVisitor(AccessUserBean lastVisitor) {
        this.lastVisitor = lastVisitor;
    }
}
