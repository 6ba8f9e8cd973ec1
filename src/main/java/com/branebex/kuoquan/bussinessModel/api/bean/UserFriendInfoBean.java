/*
 * Describes one friend relation. It holds an integral score, a state code, remarks, the titles in
 * both directions, a deleting user id, the other user's cached info and two separate times. It is
 * only a holder, and every field is read and written as given.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

public class UserFriendInfoBean {

    private int friendIntegral;
    private long createTime;
    private int friendState;
    private String remarks;
    /**
     * toFriendTitle and friendTitle are kept as two separate strings; neither is derived from the
     * other.
     */
    private String toFriendTitle;
    private CacheUserSimpleInfo user;
    private int userId;
    private String friendTitle;
    /**
     * deleteUserId defaults to 0 when the source never sets it.
     */
    private int deleteUserId;
    /**
     * friendTime and createTime are stored apart, and no accessor here derives one from the other.
     */
    private long friendTime;

    public long getCreateTime() {
        return createTime;
    }

    public int getDeleteUserId() {
        return deleteUserId;
    }

    public int getFriendIntegral() {
        return friendIntegral;
    }

    public int getFriendState() {
        return friendState;
    }

    public long getFriendTime() {
        return friendTime;
    }

    public String getFriendTitle() {
        return friendTitle;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getToFriendTitle() {
        return toFriendTitle;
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

    public void setDeleteUserId(int deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public void setFriendIntegral(int friendIntegral) {
        this.friendIntegral = friendIntegral;
    }

    public void setFriendState(int friendState) {
        this.friendState = friendState;
    }

    public void setFriendTime(long friendTime) {
        this.friendTime = friendTime;
    }

    public void setFriendTitle(String friendTitle) {
        this.friendTitle = friendTitle;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setToFriendTitle(String toFriendTitle) {
        this.toFriendTitle = toFriendTitle;
    }

    public void setUser(CacheUserSimpleInfo user) {
        this.user = user;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
