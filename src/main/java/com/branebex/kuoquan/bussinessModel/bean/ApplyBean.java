/*
 * Plain data holder for an apply record: the applying and applied user ids plus a long applyTime,
 * each with a getter and setter and no validation.
 */
package com.branebex.kuoquan.bussinessModel.bean;

public class ApplyBean {
    private int appliedUserId;
    private long applyTime;
    private int applyUserId;

    public int getAppliedUserId() {
        return appliedUserId;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public int getApplyUserId() {
        return applyUserId;
    }

    public void setAppliedUserId(int appliedUserId) {
        this.appliedUserId = appliedUserId;
    }

    public void setApplyTime(long applyTime) {
        this.applyTime = applyTime;
    }

    public void setApplyUserId(int applyUserId) {
        this.applyUserId = applyUserId;
    }
}
