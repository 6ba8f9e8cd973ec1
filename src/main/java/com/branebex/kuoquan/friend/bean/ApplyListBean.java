/*
 * Holds a list of FriendInfoBean entries with a long time value. Unlike FriendListInfoBean, its
 * getter returns the stored list as it is and does not fill in missing users.
 */
package com.branebex.kuoquan.friend.bean;

import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;

import java.util.List;

public class ApplyListBean {

    private List<FriendInfoBean> friendList;
    private long time;

    public List<FriendInfoBean> getFriendList() {
        return friendList;
    }

    public void setFriendList(List<FriendInfoBean> friendList) {
        this.friendList = friendList;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
