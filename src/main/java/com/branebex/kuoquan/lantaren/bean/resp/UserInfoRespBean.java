package com.branebex.kuoquan.lantaren.bean.resp;

import com.branebex.kuoquan.bussinessModel.api.bean.UserSimpleInfoBean;
import com.branebex.kuoquan.login.bean.UserInfo;

/**
 * A user in a room list reply: the user, the mic seat and the message ban time.
 */
public class UserInfoRespBean {
    private int userId;
    private int microphoneIndex;
    private long messageBanTime;
    private UserSimpleInfoBean user;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMicrophoneIndex() {
        return microphoneIndex;
    }

    public void setMicrophoneIndex(int microphoneIndex) {
        this.microphoneIndex = microphoneIndex;
    }

    public long getMessageBanTime() {
        return messageBanTime;
    }

    public void setMessageBanTime(long messageBanTime) {
        this.messageBanTime = messageBanTime;
    }

    public UserSimpleInfoBean getUser() {
        return user;
    }

    public void setUser(UserSimpleInfoBean user) {
        this.user = user;
    }

    /**
     * The user as UserInfo with the id of this entry; a reply without user details gives a UserInfo
     * holding only the id.
     */
    public UserInfo toUserInfo() {
        UserInfo userInfo = user != null ? user.toUserInfo() : new UserInfo();
        userInfo.setUserId(userId);
        return userInfo;
    }
}
