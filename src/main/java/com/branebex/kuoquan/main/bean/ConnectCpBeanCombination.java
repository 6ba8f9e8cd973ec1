/*
 * Bundles one user's ConnectCpBean, FriendInfoBean and room and voice cache info into a single
 * list entry. sortType starts at 7 until setSortType changes it. status, userId and both cache
 * fields are public and are set directly.
 */
package com.branebex.kuoquan.main.bean;

import com.branebex.kuoquan.friend.bean.resp.FriendInfoBean;
import com.branebex.kuoquan.userCenter.bean.resp.MyFollowRespBean;

public class ConnectCpBeanCombination {

    public int userId;
    //自定义排序状态
    public int sortType = 7;
    public int status;
    ConnectCpBean connectCpBean;
    FriendInfoBean friendInfoBean;
    public MyFollowRespBean.RoomShowInfoBean cacheVoiceSimpleInfo;
    public CacheUserInVoiceInfo cacheUserInVoiceInfo;

    public ConnectCpBean getConnectCpBean() {
        return connectCpBean;
    }

    public FriendInfoBean getFriendInfoBean() {
        return friendInfoBean;
    }

    public int getSortType() {
        return sortType;
    }

    public void setConnectCpBean(ConnectCpBean connectCpBean) {
        this.connectCpBean = connectCpBean;
    }

    public void setFriendInfoBean(FriendInfoBean friendInfoBean) {
        this.friendInfoBean = friendInfoBean;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    /**
     * Non-static inner class, so it needs an enclosing ConnectCpBeanCombination instance. upMicro
     * stays false until it is set.
     */
    public class CacheUserInVoiceInfo {
        public boolean upMicro;
    }
}
