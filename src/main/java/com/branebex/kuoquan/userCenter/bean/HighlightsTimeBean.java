/*
 * Page of a user's highlight moments with counts and the user's id, name and head picture; fields
 * are package-private with getters only, so only same-package code or reflection can set them.
 */
package com.branebex.kuoquan.userCenter.bean;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;

import java.util.Map;

public class HighlightsTimeBean {
    Map<String, Integer> userHighLightMap;
    PageBean<HighlightsTimeSingle> infoPage;
    /**
     * Count for the current month, kept apart from the overall totalCount.
     */
    int currentMonthCount;
    int totalCount;//总共获得的高光时刻数量

    public int getCurrentMonthCount() {
        return currentMonthCount;
    }

    public String getHeadPic() {
        return headPic;
    }

    public PageBean<HighlightsTimeSingle> getInfoPage() {
        return infoPage;
    }

    String headPic;

    public int getTotalCount() {
        return totalCount;
    }

    public Map<String, Integer> getUserHighLightMap() {
        return userHighLightMap;
    }

    int userId;

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    String userName;
}
