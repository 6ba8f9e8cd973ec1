package com.branebex.kuoquan.userCenter.bean;

import com.branebex.kuoquan.login.bean.UserInfo;

public class LuckHistoryInfoBean {
    private UserInfo user;
    private String name;
    private int num;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
