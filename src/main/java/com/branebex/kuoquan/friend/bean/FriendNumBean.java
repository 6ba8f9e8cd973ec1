/*
 * Holds integer counts for one user: num, applyNum, likeNum, likeMaxNum, deleteNum and
 * friendDeleteNum, keyed by userId. Every field is public and also has a getter and setter, so a
 * direct write and a setter call change the same state. Nothing here checks ranges or how the
 * counts relate, such as likeNum against likeMaxNum.
 */
package com.branebex.kuoquan.friend.bean;

/**
 * desc   : 好友相关数据
 */

public class FriendNumBean {
    /**
     * 用户ID
     */
    public int userId;
    public int num;
    public int applyNum;
    public int likeNum;
    public int likeMaxNum;
    public int deleteNum;
    /**
     * 删除盟友数量
     */
    public int friendDeleteNum;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(int applyNum) {
        this.applyNum = applyNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getLikeMaxNum() {
        return likeMaxNum;
    }

    public void setLikeMaxNum(int likeMaxNum) {
        this.likeMaxNum = likeMaxNum;
    }

    public int getDeleteNum() {
        return deleteNum;
    }

    public void setDeleteNum(int deleteNum) {
        this.deleteNum = deleteNum;
    }

    public int getFriendDeleteNum() {
        return friendDeleteNum;
    }

    public void setFriendDeleteNum(int friendDeleteNum) {
        this.friendDeleteNum = friendDeleteNum;
    }
}
