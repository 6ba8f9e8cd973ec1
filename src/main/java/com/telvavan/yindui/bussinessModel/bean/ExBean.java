/*
 * Plain mutable holder that pairs a UserInfo with two long time values and a passive flag. It has
 * no logic, so each field keeps its default (0, false or null) until its setter is called.
 */
package com.telvavan.yindui.bussinessModel.bean;

import com.telvavan.yindui.login.bean.UserInfo;

public class ExBean {

    private long breakTime;
    private long friendTime;
    private boolean isPassive;

    public long getBreakTime() {
        return breakTime;
    }

    public long getFriendTime() {
        return friendTime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Declared after the getters but still a plain field; it is null until setUserInfo is called.
     */
    private UserInfo userInfo;

    public ExBean() {
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setBreakTime(long breakTime) {
        this.breakTime = breakTime;
    }

    public void setFriendTime(long friendTime) {
        this.friendTime = friendTime;
    }


    public boolean isPassive() {
        return isPassive;
    }

    public void setPassive(boolean passive) {
        isPassive = passive;
    }
}
