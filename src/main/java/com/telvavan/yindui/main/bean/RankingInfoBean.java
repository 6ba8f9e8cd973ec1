/*
 * Response model for one ranking period: start and end times, a total, the current user's own
 * entry, and two entry lists, one for current and one for previous targets. All members are public
 * fields with getters only, and one nested type describes every entry, including the user's own.
 */
package com.telvavan.yindui.main.bean;

import com.telvavan.yindui.login.bean.UserLevelBean;

import java.util.List;

public class RankingInfoBean {

    public long endTime;
    public long startTime;
    public int total;
    public RankingInfoBean.PreviousTargetInfo userTargetInfo;
    public List<RankingInfoBean.PreviousTargetInfo> previousTargetInfoList;
    public List<RankingInfoBean.PreviousTargetInfo> targetInfoList;


    public long getEndTime() {
        return endTime;
    }

    public List<RankingInfoBean.PreviousTargetInfo> getPreviousTargetInfoList() {
        return previousTargetInfoList;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<RankingInfoBean.PreviousTargetInfo> getTargetInfoList() {
        return targetInfoList;
    }

    public int getTotal() {
        return total;
    }

    public RankingInfoBean.PreviousTargetInfo getUserTargetInfo() {
        return userTargetInfo;
    }


    /**
     * This is a non-static inner class, so creating an entry outside a RankingInfoBean needs an
     * enclosing instance, for example bean.new PreviousTargetInfo().
     */
    public class PreviousTargetInfo {

        public long createTime;
        public int dScore;
        public List<UserLevelBean> levelInfoList;
        public String name;
        public String pic;
        public int rankFloat;
        public int ranking;
        public int roomId;
        public int score;
        public int targetId;
        /**
         * totalScore is a long while score and dScore are ints, so only the total can hold values
         * beyond the int range.
         */
        public long totalScore;

        public long getCreateTime() {
            return createTime;
        }

        /**
         * The getter keeps the field's lowercase d after get, giving getdScore rather than
         * getDScore.
         */
        public int getdScore() {
            return dScore;
        }

        public List<UserLevelBean> getLevelInfoList() {
            return levelInfoList;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public int getRankFloat() {
            return rankFloat;
        }

        public int getRanking() {
            return ranking;
        }

        public int getRoomId() {
            return roomId;
        }

        public int getScore() {
            return score;
        }

        public int getTargetId() {
            return targetId;
        }

        public long getTotalScore() {
            return totalScore;
        }

    }

}
