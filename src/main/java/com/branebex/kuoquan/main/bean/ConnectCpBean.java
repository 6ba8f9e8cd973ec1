/*
 * Read-only holder for one connection record from userId to toUserId, with a creation time, a
 * reason and three state codes. Only state is public and writable; the rest are read through
 * getters.
 */
package com.branebex.kuoquan.main.bean;

public class ConnectCpBean {

    int userId;
    int toUserId;
    long createTime;
    int reason;
    public int state;
    int handleState;
    int activeState;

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
