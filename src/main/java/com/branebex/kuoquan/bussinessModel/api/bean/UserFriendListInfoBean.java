/*
 * Wraps a list of friend entries together with a time value. The element type T is chosen by the
 * caller, so the same wrapper serves different entry beans.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

import java.util.List;

public class UserFriendListInfoBean<T> {

    List<T> friendList;
    long time;

    public List<T> getFriendList() {
        return friendList;
    }

    public long getTime() {
        return time;
    }

    public void setFriendList(List<T> friendList) {
        this.friendList = friendList;
    }

    public void setTime(long time) {
        this.time = time;
    }

}
