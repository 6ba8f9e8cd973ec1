/*
 * Holds a list of ListBean user records together with ext, index, length and total values, and
 * buildUserDetail turns one record into a UserInfo. ListBean is an inner, non-static class, so
 * creating one with new needs an enclosing SearchFriendBean, and each record keeps a reference to
 * it. Only part of a record reaches UserInfo: bloodType, height, weight, labels, online flags,
 * lastActiveTime, userType and the rest stay on the ListBean alone.
 */
package com.branebex.kuoquan.friend.bean;

import com.branebex.kuoquan.login.bean.UserInfo;

import java.util.List;

public class SearchFriendBean {

    private String ext;
    private int index;
    private int length;
    /**
     * Left null until set, in which case getList returns null rather than an empty list.
     */
    private List<ListBean> list;
    private int total;


    /**
     * Copies a fixed subset of one record into a new UserInfo: ID, surfing, user state, head
     * picture, color, nickname, birthday, description, sex, chat bubble ID and city. A null
     * argument throws NullPointerException on the first field read, and the ListBean itself is not
     * changed.
     */
    public static UserInfo buildUserDetail(ListBean userDetailBean) {
        UserInfo userDetail = new UserInfo();
        userDetail.setUserId(userDetailBean.userId);
        userDetail.setSurfing(userDetailBean.surfing);
        userDetail.setUserState(userDetailBean.userState);
        userDetail.setHeadPic(userDetailBean.headPic);
        userDetail.setColor(userDetailBean.color);
        userDetail.setNickName(userDetailBean.nickName);
        userDetail.setBirthday(userDetailBean.birthday);
        // The same userDesc text fills both intro and userDesc on the UserInfo, because ListBean
        // has no separate intro field.
        userDetail.setIntro(userDetailBean.userDesc);
        userDetail.setUserDesc(userDetailBean.userDesc);
        // getSex reads the same private sex field that the other lines read directly, so both ways
        // give the same value.
        userDetail.setSex(userDetailBean.getSex());
        userDetail.setChatBubbleId(userDetailBean.chatBubbleId);
        userDetail.setCity(userDetailBean.city);
        return userDetail;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One user record with profile, appearance and state fields, each with a plain getter and
     * setter and no checks.
     */
    public class ListBean {

        private long birthday;
        private String bloodType;
        private int chatBubbleId;
        private String city;
        private String color;
        private int creditLevel;
        private String currentIntoVoiceTips;
        private String examineIntoVoiceTips;
        private int examineState;
        private int freeNum;
        private String headPic;
        private int headgearId;
        private String height;
        /**
         * inRoom, online and onlineHidden are not copied by buildUserDetail, so a UserInfo built
         * from this record does not carry them.
         */
        private boolean inRoom;
        private String labels;
        private String labelsILike;
        /**
         * buildUserDetail does not copy lastActiveTime, while FriendInfoBean.conversionBean does
         * copy it from a UserDetailBean. A UserInfo built here therefore lacks the value that
         * CompareByActiveTime sorts on.
         */
        private long lastActiveTime;
        private boolean newUser;
        private String nickName;
        private int nicknameLabelId;
        private int noviceGuideState;
        private boolean online;
        private boolean onlineHidden;
        private int sex;
        private int surfing;
        private boolean useRedName;
        private String userDesc;
        private int userId;
        private int userState;
        private int userType;
        private String weight;

        public long getBirthday() {
            return birthday;
        }

        public void setBirthday(long birthday) {
            this.birthday = birthday;
        }

        public String getBloodType() {
            return bloodType;
        }

        public void setBloodType(String bloodType) {
            this.bloodType = bloodType;
        }

        public int getChatBubbleId() {
            return chatBubbleId;
        }

        public void setChatBubbleId(int chatBubbleId) {
            this.chatBubbleId = chatBubbleId;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public int getCreditLevel() {
            return creditLevel;
        }

        public void setCreditLevel(int creditLevel) {
            this.creditLevel = creditLevel;
        }

        public String getCurrentIntoVoiceTips() {
            return currentIntoVoiceTips;
        }

        public void setCurrentIntoVoiceTips(String currentIntoVoiceTips) {
            this.currentIntoVoiceTips = currentIntoVoiceTips;
        }

        public String getExamineIntoVoiceTips() {
            return examineIntoVoiceTips;
        }

        public void setExamineIntoVoiceTips(String examineIntoVoiceTips) {
            this.examineIntoVoiceTips = examineIntoVoiceTips;
        }

        public int getExamineState() {
            return examineState;
        }

        public void setExamineState(int examineState) {
            this.examineState = examineState;
        }

        public int getFreeNum() {
            return freeNum;
        }

        public void setFreeNum(int freeNum) {
            this.freeNum = freeNum;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public int getHeadgearId() {
            return headgearId;
        }

        public void setHeadgearId(int headgearId) {
            this.headgearId = headgearId;
        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public boolean isInRoom() {
            return inRoom;
        }

        public void setInRoom(boolean inRoom) {
            this.inRoom = inRoom;
        }

        public String getLabels() {
            return labels;
        }

        public void setLabels(String labels) {
            this.labels = labels;
        }

        public String getLabelsILike() {
            return labelsILike;
        }

        public void setLabelsILike(String labelsILike) {
            this.labelsILike = labelsILike;
        }

        public long getLastActiveTime() {
            return lastActiveTime;
        }

        public void setLastActiveTime(long lastActiveTime) {
            this.lastActiveTime = lastActiveTime;
        }

        public boolean isNewUser() {
            return newUser;
        }

        public void setNewUser(boolean newUser) {
            this.newUser = newUser;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public int getNicknameLabelId() {
            return nicknameLabelId;
        }

        public void setNicknameLabelId(int nicknameLabelId) {
            this.nicknameLabelId = nicknameLabelId;
        }

        public int getNoviceGuideState() {
            return noviceGuideState;
        }

        public void setNoviceGuideState(int noviceGuideState) {
            this.noviceGuideState = noviceGuideState;
        }

        public boolean isOnline() {
            return online;
        }

        public void setOnline(boolean online) {
            this.online = online;
        }

        public boolean isOnlineHidden() {
            return onlineHidden;
        }

        public void setOnlineHidden(boolean onlineHidden) {
            this.onlineHidden = onlineHidden;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getSurfing() {
            return surfing;
        }

        public void setSurfing(int surfing) {
            this.surfing = surfing;
        }

        public boolean isUseRedName() {
            return useRedName;
        }

        public void setUseRedName(boolean useRedName) {
            this.useRedName = useRedName;
        }

        public String getUserDesc() {
            return userDesc;
        }

        public void setUserDesc(String userDesc) {
            this.userDesc = userDesc;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getUserState() {
            return userState;
        }

        public void setUserState(int userState) {
            this.userState = userState;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }
    }
}
