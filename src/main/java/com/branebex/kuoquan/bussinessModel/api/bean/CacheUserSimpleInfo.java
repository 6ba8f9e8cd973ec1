/*
 * Holds a compact cached user profile and converts it to the app's full UserInfo model. toUserInfo
 * creates a new UserInfo and copies fields across through its setters, leaving this object
 * unchanged. Apart from that conversion the class is plain getters and setters with no validation.
 * Anything never set keeps its default value: zero, false or null.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.login.bean.UserLevelBean;

import java.util.List;

public class CacheUserSimpleInfo {


    /**
     * birthday and lastActiveTime are longs passed to UserInfo unchanged; no unit conversion
     * happens here.
     */
    private long birthday;
    private String city;
    private String headPic;
    private long lastActiveTime;
    private String nickName;
    private boolean online;
    private boolean newUser;
    private int sex;
    private int surfing;
    private int userId;
    private int carId;
    private int headgearId;//头饰
    private int userType;
    private List<UserLevelBean> levelList;//用户等级
    private int userState;
    /**
     * Height, weight, blood type and the two label fields are strings, not numbers, and reach
     * UserInfo untouched, so any parsing or formatting is left to whoever reads them.
     */
    private String height;//身高
    private String weight;//体重
    private String bloodType;//血型
    private String labels;//个人标签
    private String labelsILike;//喜欢的
    private int voiceCardId;//	声音卡ID
    private int vipType;
    private boolean vipState;
    /**
     * toUserInfo does not copy this flag, so read it from this object rather than from the
     * converted UserInfo.
     */
    private boolean supperAdmin;


    /**
     * Builds a new UserInfo on every call, so calling it twice gives two distinct instances. Each
     * setter receives the matching field of this object as it stands, including null strings and
     * null lists.
     */
    public UserInfo toUserInfo() {
        UserInfo userInfo = new UserInfo();

        userInfo.setBirthday(birthday);
        userInfo.setCity(city);
        userInfo.setHeadPic(headPic);
        userInfo.setLastActiveTime(lastActiveTime);
        userInfo.setNickName(nickName);
        userInfo.setOnline(online);
        userInfo.setNewUser(newUser);
        userInfo.setSex(sex);
        userInfo.setSurfing(surfing);
        userInfo.setUserId(userId);
        userInfo.setCarId(carId);
        // The list is handed over as the same reference and is not copied here. If setLevelList
        // stores it, both objects then share one list, and a change made through either one shows
        // in both.
        userInfo.setLevelList(levelList);
        userInfo.setUserState(userState);
        userInfo.setHeadgearId(headgearId);
        userInfo.setUserType(userType);

        // The second group covers the profile details and VIP state; supperAdmin is the one field
        // of this class left out of the conversion.
        userInfo.setHeight(height);
        userInfo.setWeight(weight);
        userInfo.setBloodType(bloodType);
        userInfo.setLabels(labels);
        userInfo.setVoiceCardId(voiceCardId);
        userInfo.setLabelsILike(labelsILike);
        userInfo.setVipType(vipType);
        userInfo.setVipState(vipState);

        return userInfo;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getBloodType() {
        return bloodType;
    }

    public int getCarId() {
        return carId;
    }

    public String getCity() {
        return city;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getHeadgearId() {
        return headgearId;
    }

    public String getHeight() {
        return height;
    }

    public String getLabels() {
        return labels;
    }

    public String getLabelsILike() {
        return labelsILike;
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

    public int getUserId() {
        return userId;
    }

    public int getUserState() {
        return userState;
    }

    public int getUserType() {
        return userType;
    }

    public int getVipType() {
        return vipType;
    }
    public String getWeight() {
        return weight;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isSupperAdmin() {
        return supperAdmin;
    }

    public boolean isVipState() {
        return vipState;
    }
    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setHeadgearId(int headgearId) {
        this.headgearId = headgearId;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLabelsILike(String labelsILike) {
        this.labelsILike = labelsILike;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public void setLevelList(List<UserLevelBean> levelList) {
        this.levelList = levelList;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setSupperAdmin(boolean supperAdmin) {
        this.supperAdmin = supperAdmin;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVipState(boolean vipState) {
        this.vipState = vipState;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }
}
