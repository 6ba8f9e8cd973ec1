package com.branebex.kuoquan.vip.bean;

/**
 * The visitor totals of a profile (list_user_visited_num reply): today's visitors, visits to the
 * album and to the relations, and all visits.
 */
public class VisitorTotalBean {
    public int todayNum;
    public int albumNum;
    public int relationNum;
    public int totalNum;

    public int getTodayNum() {
        return todayNum;
    }

    public int getAlbumNum() {
        return albumNum;
    }

    public int getRelationNum() {
        return relationNum;
    }

    public int getTotalNum() {
        return totalNum;
    }
}
