package com.branebex.kuoquan.userCenter.bean.resp;

import com.branebex.kuoquan.login.bean.UserInfo;

public class UserPraiseListBean {
    private UserInfo user;
    private int worth;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public int getWorth() {
        return worth;
    }

    public void setWorth(int worth) {
        this.worth = worth;
    }
}
