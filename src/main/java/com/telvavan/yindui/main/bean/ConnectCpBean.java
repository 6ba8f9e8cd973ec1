/*
 * Data holder for one record linking userId to toUserId, with three int state fields, a reason
 * code and a long creation time; each field has a getter but no setter, so writers assign the
 * public fields directly.
 */
package com.telvavan.yindui.main.bean;

public class ConnectCpBean {
    public int activeState;
    public long createTime;
    public int handleState;
    public int reason;
    public int state;
    public int toUserId;
    public int userId;

    public int getActiveState() {
        return activeState;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getHandleState() {
        return handleState;
    }

    public int getReason() {
        return reason;
    }

    public int getState() {
        return state;
    }

    public int getToUserId() {
        return toUserId;
    }

    public int getUserId() {
        return userId;
    }
}
