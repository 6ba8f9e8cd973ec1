/*
 * Holds a ranking period with start and end times, a current and a previous list of targets, a
 * total, and the user's own entry. The only accessors are getters, so values are written only by
 * code in this package or by reflection-based parsing.
 */
package com.branebex.kuoquan.main.bean;

import com.branebex.kuoquan.login.bean.UserLevelBean;

import java.util.List;

public class RankingInfoBean  {

    long endTime;
    /**
     * Uses the same PreviousTargetInfo type as targetInfoList, so both lists carry identical
     * fields.
     */
    List<PreviousTargetInfo> previousTargetInfoList;
    long startTime;
    List<PreviousTargetInfo> targetInfoList;
    /**
     * Kept apart from the list sizes, so it can differ from them.
     */
    int total;
    PreviousTargetInfo userTargetInfo;

    public long getEndTime() {
        return endTime;
    }

    public List<PreviousTargetInfo> getPreviousTargetInfoList() {
        return previousTargetInfoList;
    }

    public long getStartTime() {
        return startTime;
    }

    public List<PreviousTargetInfo> getTargetInfoList() {
        return targetInfoList;
    }

    public int getTotal() {
        return total;
    }

    public PreviousTargetInfo getUserTargetInfo() {
        return userTargetInfo;
    }

    /**
     * Non-static inner class, so it needs an enclosing RankingInfoBean instance when built in
     * code.
     */
    public class PreviousTargetInfo {

        long createTime;
        List<UserLevelBean> levelInfoList;
        String name;
        String pic;
        int ranking;
        int rankFloat;
        int roomId;
        int score;
        int targetId;
        /**
         * totalScore is a long while score is an int, so the two have different ranges.
         */
        long totalScore;
        int dScore;

        public long getCreateTime() {
            return createTime;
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

        public int getdScore() {
            return dScore;
        }
    }
}
