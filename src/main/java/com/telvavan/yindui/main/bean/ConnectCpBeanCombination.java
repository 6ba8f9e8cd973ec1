/*
 * Groups what one list row needs about a connection: the ConnectCpBean record, the other user's
 * profile, voice-room presence and a sort key. Only the record, the profile and the sort key have
 * getters and setters; the other fields are assigned directly.
 */
package com.telvavan.yindui.main.bean;

import com.telvavan.yindui.friend.bean.resp.FriendInfoBean;
import com.telvavan.yindui.userCenter.bean.resp.MyFollowRespBean;

public class ConnectCpBeanCombination {

    /**
     * The inner class is not static, so creating one needs an enclosing instance, for example
     * combination.new CacheUserInVoiceInfo().
     */
    public class CacheUserInVoiceInfo {

        public boolean upMicro;

    }
    /**
     * The sort key starts at 7 until setSortType replaces it, and nothing here checks its range.
     */
    public int sortType =7;
    //数据模型
    public ConnectCpBean connectCpBean;
    public FriendInfoBean friendInfoBean;
    //用户id
    public int userId;
    //cp状态
    public int status;

    //用户是否上麦
    public CacheUserInVoiceInfo cacheUserInVoiceInfo;
    //用户是否在房间内&room信息
    public MyFollowRespBean.RoomShowInfoBean cacheVoiceSimpleInfo;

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

    public void setSortType(int sort) {
        this.sortType = sort;
    }
}
