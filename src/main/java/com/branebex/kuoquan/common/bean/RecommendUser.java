/*
 * Read-only holder for a recommended user: the UserInfo and userId, counts of common friends and
 * rooms, a room id and type, a state and a recommend type. It has getters but no setters, so
 * fields change only from code in this package or by reflection.
 */
package com.branebex.kuoquan.common.bean;

import com.branebex.kuoquan.login.bean.UserInfo;

public class RecommendUser {

    int commonFriendsNum;
    int commonRoomNum;
    /**
     * 推荐标签
     */
    int recommendType;
    int roomId;
    int roomType;
    int state;
    UserInfo user;
    int userId;

    public int getCommonFriendsNum() {
        return commonFriendsNum;
    }

    public int getCommonRoomNum() {
        return commonRoomNum;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getRoomType() {
        return roomType;
    }

    public int getState() {
        return state;
    }

    public UserInfo getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }
}
