/*
 * Holds one RankTargetInfoBean plus a list of them. Each describes a ranked target by name,
 * picture, room id, score, total score and level list. The nested class is static, so it can be
 * created without an outer instance, unlike the inner class in RankingInfoBean. No ordering,
 * bounds or link between the single entry and the list is enforced here.
 */
package com.branebex.kuoquan.main.bean;

import com.branebex.kuoquan.login.bean.UserLevelBean;

import java.util.List;

public class RankTargetsInfoBean {
    /**
     * Separate from the list: setting one never updates the other.
     */
    RankTargetInfoBean rankTargetInfoBean;
    List<RankTargetInfoBean> rankTargetInfoBeanList;

    public RankTargetInfoBean getRankTargetInfoBean() {
        return rankTargetInfoBean;
    }

    public List<RankTargetInfoBean> getRankTargetInfoBeanList() {
        return rankTargetInfoBeanList;
    }

    public void setRankTargetInfoBean(RankTargetInfoBean rankTargetInfoBean) {
        this.rankTargetInfoBean = rankTargetInfoBean;
    }

    public void setRankTargetInfoBeanList(List<RankTargetInfoBean> rankTargetInfoBeanList) {
        this.rankTargetInfoBeanList = rankTargetInfoBeanList;
    }

    /**
     * Private fields with full getters and setters. The ints default to 0, and name, pic and the
     * level list default to null until set.
     */
    public static class RankTargetInfoBean {

        private String name;
        private String pic;
        private int roomId;
        /**
         * score and totalScore are independent ints, and nothing here derives one from the other.
         */
        private int score;
        private int targetId;
        private int totalScore;
        private List<UserLevelBean> levelInfoList;

        public List<UserLevelBean> getLevelInfoList() {
            return levelInfoList;
        }

        public void setLevelInfoList(List<UserLevelBean> levelInfoList) {
            this.levelInfoList = levelInfoList;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public int getRoomId() {
            return roomId;
        }

        public void setRoomId(int roomId) {
            this.roomId = roomId;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getTargetId() {
            return targetId;
        }

        public void setTargetId(int targetId) {
            this.targetId = targetId;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }
    }
}
