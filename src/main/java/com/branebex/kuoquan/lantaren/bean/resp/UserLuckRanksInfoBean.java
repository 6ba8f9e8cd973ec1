package com.branebex.kuoquan.lantaren.bean.resp;

import com.branebex.kuoquan.login.bean.UserInfo;
import java.util.List;

public class UserLuckRanksInfoBean {
    private UserLuckRankInfoBean userLuckRankInfoBean;
    private List<UserLuckRankInfoBean> rankInfoBeanList;

    public UserLuckRankInfoBean getUserLuckRankInfoBean() {
        return userLuckRankInfoBean;
    }

    public void setUserLuckRankInfoBean(UserLuckRankInfoBean userLuckRankInfoBean) {
        this.userLuckRankInfoBean = userLuckRankInfoBean;
    }

    public List<UserLuckRankInfoBean> getRankInfoBeanList() {
        return rankInfoBeanList;
    }

    public void setRankInfoBeanList(List<UserLuckRankInfoBean> rankInfoBeanList) {
        this.rankInfoBeanList = rankInfoBeanList;
    }

    public static class UserLuckRankInfoBean {
        private UserInfo user;
        private int score;

        public UserInfo getUser() {
            return user;
        }

        public void setUser(UserInfo user) {
            this.user = user;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
