package com.branebex.kuoquan.lantaren.bean.resp;

import com.branebex.kuoquan.login.bean.UserInfo;

public class RoomSkyLuckBean {
    private UserInfo user;
    private long balance;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public long getBalance() {
        return balance;
    }

    public void setBalance(long balance) {
        this.balance = balance;
    }
}
