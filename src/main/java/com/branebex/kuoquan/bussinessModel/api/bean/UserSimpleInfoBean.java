/*
 * Holds a user's public profile. Identity is defined by userId alone: hashCode returns it, and
 * equals compares hash codes. toUserInfo copies every field into a new UserInfo, so code that
 * needs that type can be given one built from this bean.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.login.bean.UserLevelBean;

import androidx.annotation.NonNull;

import java.util.List;

public class UserSimpleInfoBean {
    private long birthday;
    private int sex;
    private int surfing;
    private String city;
    private String nickName;
    private String userDesc;
    private String headPic;
    private int userId;
    private boolean vipState;
    private int vipType;
    private int creditLevel;
    /**
     * creditLevel, inRoom, newUser and onlineHidden are set or read only through the members
     * below; creditLevel and newUser have no accessors here, so their values leave this bean only
     * through toUserInfo.
     */
    private boolean inRoom;
    private List<UserLevelBean> levelList;
    private boolean newUser;
    private boolean onlineHidden;
    private long lastActiveTime;
    private boolean online;

    // Two beans are equal when their user ids (the hash code) match.
    @Override
    public boolean equals(@NonNull Object obj) {
        // A null argument fails the instanceof test and yields false. Example: two beans with
        // userId 42 but different nick names compare equal.
        return (obj instanceof UserSimpleInfoBean
                && ((UserSimpleInfoBean) obj).hashCode() == hashCode());
    }

    /**
     * Builds a fresh UserInfo on each call; later edits to this bean do not reach an earlier
     * result. userDesc is stored as the intro. The levelList reference is handed to setLevelList
     * as is.
     */
    public UserInfo toUserInfo() {
        UserInfo userInfo = new UserInfo();
        userInfo.setBirthday(birthday);
        userInfo.setCity(city);
        userInfo.setHeadPic(headPic);
        userInfo.setLastActiveTime(lastActiveTime);
        userInfo.setNickName(nickName);
        userInfo.setOnline(online);
        userInfo.setSex(sex);
        userInfo.setSurfing(surfing);
        userInfo.setIntro(userDesc);
        userInfo.setUserId(userId);
        userInfo.setCreditLevel(creditLevel);
        userInfo.setInRoom(inRoom);
        userInfo.setNewUser(newUser);
        userInfo.setOnlineHidden(onlineHidden);
        userInfo.setVipType(vipType);
        userInfo.setVipState(vipState);
        userInfo.setLevelList(levelList);
        return userInfo;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getHeadPic() {
        return headPic;
    }

    public long getLastActiveTime() {
        return lastActiveTime;
    }

    public List<UserLevelBean> getLevelList() {
        return levelList;
    }

    public String getNickName() {
        return nickName;
    }

    public int getSex() {
        return sex;
    }

    public int getSurfing() {
        return surfing;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public int getUserId() {
        return userId;
    }

    public int getVipType() {
        return vipType;
    }

    /**
     * equals depends on this value, so changing it changes equality. Calling setUserId on a bean
     * while it sits in a hash-based set or map moves its hash, and the bean may no longer be found
     * there.
     */
    @Override
    public int hashCode() {
        return userId;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isOnlineHidden() {
        return onlineHidden;
    }

    public boolean isVipState() {
        return vipState;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setInRoom(boolean inRoom) {
        this.inRoom = inRoom;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public void setLevelList(List<UserLevelBean> levelList) {
        this.levelList = levelList;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setOnlineHidden(boolean onlineHidden) {
        this.onlineHidden = onlineHidden;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVipState(boolean vipState) {
        this.vipState = vipState;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

}
