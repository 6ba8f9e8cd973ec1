/*
 * Mutable holder that pairs a UserInfo with two long times, breakTime and friendTime, and a
 * passive flag, through plain accessors with no checks or derived values.
 */
package com.branebex.kuoquan.bussinessModel.bean;

import com.branebex.kuoquan.login.bean.UserInfo;

public class ExBean {
    private long breakTime;
    private long friendTime;
    /**
     * The boolean is exposed as isPassive() and setPassive(), following boolean bean naming rather
     * than the field name.
     */
    private boolean isPassive;
    private UserInfo userInfo;

    public long getBreakTime() {
        return breakTime;
    }

    public long getFriendTime() {
        return friendTime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public boolean isPassive() {
        return isPassive;
    }

    public void setBreakTime(long breakTime) {
        this.breakTime = breakTime;
    }

    public void setFriendTime(long friendTime) {
        this.friendTime = friendTime;
    }

    public void setPassive(boolean passive) {
        isPassive = passive;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
