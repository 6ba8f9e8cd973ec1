/*
 * A friend request record holding a creation time, a state code, a user id and the other user's
 * cached info. Its fields are package-private, so code in this package can read and write them
 * directly as well as through the accessors.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

public class UserFriendApplyInfoBean {

    long createTime;
    int friendState;
    CacheUserSimpleInfo user;
    int userId;

    public long getCreateTime() {
        return createTime;
    }

    public int getFriendState() {
        return friendState;
    }

    public CacheUserSimpleInfo getUser() {
        return user;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFriendState(int friendState) {
        this.friendState = friendState;
    }

    public void setUser(CacheUserSimpleInfo user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
