package com.branebex.kuoquan.lantaren.bean.resp;

import com.branebex.kuoquan.login.bean.UserInfo;

public class RankingListRespBean {
    private UserInfo user;
    private double rankVal;

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public double getRankVal() {
        return rankVal;
    }

    public void setRankVal(double rankVal) {
        this.rankVal = rankVal;
    }
}
