/*
 * Represents one friend entry: the other user's ID and UserInfo, friendship state, timestamps,
 * integral, remarks and titles, plus room details such as room ID, type, online count and password
 * state. Instances come from deserialization, from conversionBean working on a UserDetailBean, or
 * from clone. The nested comparators sort entries by pinyin index, by integral (highest first) or
 * by the user's last active time. None of them checks for null, so pinYinIndex or user must be
 * filled before sorting. changeFriendTime rewrites friendTime in place, so what friendTime holds
 * depends on whether that method has run.
 */
package com.branebex.kuoquan.friend.bean.resp;

import com.branebex.kuoquan.login.bean.UserInfo;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;

public class FriendInfoBean implements Serializable, Cloneable {

    /**
     * Fixed serialization ID. Changing it stops instances serialized under this value from being
     * read back.
     */
    private static final long serialVersionUID = 4273402151318321927L;
    /**
     * 用户id
     */
    private int userId;
    private String applyMessage;
    private int applyType;
    private long createTime;
    private int friendIntegral;
    private int friendState;
    private long friendTime;
    private String friendTitle;
    private String pinYinIndex;
    //备注名字
    private String remarks;
    private String toFriendTitle;

    // 用户信息
    private UserInfo user;
    // 关于
    private String about;

    private boolean master;
    private boolean isInvite;  // 是否允许邀请
    private boolean upMicro;  // 是否上麦
    // 在线人数
    private int onlineNum;
    private int passwordState;  //是否有密码
    private int roomType;  // 房间类型
    //房间id
    private int roomId;
    private boolean online;
    private String roomName;
    private String roomPic;

    public int getPasswordState() {
        return passwordState;
    }

    public void setPasswordState(int passwordState) {
        this.passwordState = passwordState;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    //礼物列表
    public List<SendGood> goods;

    /**
     * Pairs a goods ID with a count for the public goods list. That list is never set here, and
     * clone leaves it null on the copy.
     */
    public static class SendGood {
        public int goodsId;
        public int goodsNum;
    }

    /**
     * Builds a new entry from a UserDetailBean. It copies integral, user ID and friend state, and
     * it stamps createTime and friendTime with the current clock time in milliseconds, so both
     * hold the moment of conversion, not server values. A fresh UserInfo gets the ID, nickname,
     * last active time, birthday, head picture, surfing, sex and city. The UserInfo is attached
     * before it is filled, which works because the entry holds that same reference. A null
     * argument throws NullPointerException.
     */
    public static FriendInfoBean conversionBean(UserDetailBean userDetailBean) {
        FriendInfoBean friendInfoBean = new FriendInfoBean();
        UserInfo userInfo = new UserInfo();
        friendInfoBean.setFriendIntegral(userDetailBean.integral);
        friendInfoBean.setUser(userInfo);
        friendInfoBean.setCreateTime(System.currentTimeMillis());
        friendInfoBean.setFriendTime(System.currentTimeMillis());
        friendInfoBean.setUserId(userDetailBean.userId);


        userInfo.setUserId(userDetailBean.userId);
        userInfo.setNickName(userDetailBean.nickName);
        userInfo.setLastActiveTime(userDetailBean.lastActiveTime);
        userInfo.setBirthday(userDetailBean.birthday);
        userInfo.setHeadPic(userDetailBean.headPic);
        userInfo.setSurfing(userDetailBean.surfing);
        userInfo.setSex(userDetailBean.getSex());
        userInfo.setCity(userDetailBean.city);

        friendInfoBean.setFriendState(userDetailBean.friendState);

        return friendInfoBean;
    }

    public String getApplyMessage() {
        return applyMessage;
    }

    public void setApplyMessage(String applyMessage) {
        this.applyMessage = applyMessage;
    }

    public int getApplyType() {
        return applyType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Returns the int boxed as an Integer, which CompareByCp and CompareByCpNum rely on to call
     * compareTo.
     */
    public Integer getFriendIntegral() {
        return friendIntegral;
    }

    /**
     * Unboxes the argument into the int field, so passing null throws NullPointerException.
     */
    public void setFriendIntegral(Integer friendIntegral) {
        this.friendIntegral = friendIntegral;
    }

    public int getFriendIntegralPlay() {
        return friendIntegralPlay;
    }

    public void setFriendIntegralPlay(int friendIntegralPlay) {
        this.friendIntegralPlay = friendIntegralPlay;
    }

    /**
     * A separate int from friendIntegral. conversionBean leaves it at 0, and clone copies it.
     */
    private int friendIntegralPlay;

    public int getFriendState() {
        return friendState;
    }

    public void setFriendState(int friendState) {
        this.friendState = friendState;
    }

    public long getFriendTime() {
        return friendTime;
    }

    public void setFriendTime(long friendTime) {
        this.friendTime = friendTime;
    }

    public String getFriendTitle() {
        return friendTitle;
    }

    public void setFriendTitle(String friendTitle) {
        this.friendTitle = friendTitle;
    }

    public String getPinYinIndex() {
        return pinYinIndex;
    }

    public void setPinYinIndex(String pinYinIndex) {
        this.pinYinIndex = pinYinIndex;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getToFriendTitle() {
        return toFriendTitle;
    }

    public void setToFriendTitle(String toFriendTitle) {
        this.toFriendTitle = toFriendTitle;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAbout() {
        return about;
    }

    public void setAbout(String about) {
        this.about = about;
    }

    public boolean isMaster() {
        return master;
    }

    public void setMaster(boolean master) {
        this.master = master;
    }

    public boolean isInvite() {
        return isInvite;
    }

    public void setInvite(boolean invite) {
        isInvite = invite;
    }

    public boolean isUpMicro() {
        return upMicro;
    }

    /**
     * Replaces the stored time with the time elapsed since it, in milliseconds. For example,
     * friendTime 1000 with a clock of 5000 becomes 4000. A second call would measure from 4000
     * instead, so call it only once per stored timestamp.
     */
    public void changeFriendTime() {
        this.friendTime = System.currentTimeMillis() - friendTime;
    }

    /**
     * Copies field by field through the setters instead of calling super.clone(). The UserInfo
     * reference is shared, so edits to the copy's user also show in the original. about,
     * applyType, upMicro and goods are not copied and keep their defaults (null, 0, false, null)
     * on the copy.
     */
    @NonNull
    @Override
    public FriendInfoBean clone() {
        FriendInfoBean item = new FriendInfoBean();
        item.setUserId(this.userId);
        item.setUser(this.user);
        item.setFriendState(this.friendState);
        item.setCreateTime(this.createTime);
        item.setPinYinIndex(this.pinYinIndex);
        item.setFriendTime(this.friendTime);
        item.setFriendIntegral(this.friendIntegral);
        item.setFriendIntegralPlay(this.friendIntegralPlay);
        item.setRemarks(this.remarks);
        item.setFriendTitle(this.friendTitle);
        item.setToFriendTitle(this.toFriendTitle);
        item.setApplyMessage(this.applyMessage);
        item.setRoomId(this.roomId);
        item.setRoomType(this.roomType);
        item.setOnlineNum(this.onlineNum);
        item.setPasswordState(this.passwordState);
        item.setOnline(this.online);
        item.setRoomName(this.roomName);
        item.setRoomPic(this.roomPic);
        item.setMaster(this.master);
        item.setInvite(this.isInvite);
        return item;
    }

    /**
     * Orders entries by pinYinIndex, with "*" before everything and "#" after everything, and
     * plain string order for the rest. For example, "*" vs "A" gives -1, "A" vs "#" gives -1, and
     * "#" vs "*" gives 1. Equal indexes, including two "*" entries, give 0 through the first
     * check.
     */
    public static class PinyinComparator implements Comparator<FriendInfoBean> {
        @Override
        public int compare(FriendInfoBean o1, FriendInfoBean o2) {
            // A null pinYinIndex on o1 throws NullPointerException here, and one on o2 throws in
            // the branches below.
            if (o1.pinYinIndex.equals(o2.pinYinIndex)) {
                return 0;
            } else if (o1.pinYinIndex.equals("*") || o2.pinYinIndex.equals("#")) {
                return -1;
            } else if (o1.pinYinIndex.equals("#") || o2.pinYinIndex.equals("*")) {
                return 1;
            } else {
                // Neither index is "*" or "#" here, so String.compareTo orders them by UTF-16 code
                // units; "B" vs "A" returns a positive value.
                return o1.pinYinIndex.compareTo(o2.pinYinIndex);
            }
        }
    }

    /**
     * Sorts by friendIntegral with the highest first by comparing o2 to o1; integrals 30 and 10
     * put the 30 entry first.
     */
    public static class CompareByCp implements Comparator<FriendInfoBean> {
        @Override
        public int compare(FriendInfoBean o1, FriendInfoBean o2) {
            return o2.getFriendIntegral().compareTo(o1.getFriendIntegral());
        }
    }

    /**
     * Uses the same highest-integral-first ordering as CompareByCp.
     */
    public static class CompareByCpNum implements Comparator<FriendInfoBean> {
        @Override
        public int compare(FriendInfoBean o1, FriendInfoBean o2) {
            return o2.getFriendIntegral().compareTo(o1.getFriendIntegral());
        }
    }

    /**
     * Sorts by the user's lastActiveTime with the larger value first. An entry with a null user or
     * a null boxed time throws NullPointerException.
     */
    public static class CompareByActiveTime implements Comparator<FriendInfoBean> {
        @Override
        public int compare(FriendInfoBean o1, FriendInfoBean o2) {
            return o2.getUser().getLastActiveTime().compareTo(o1.getUser().getLastActiveTime());
        }
    }

    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomPic() {
        return roomPic;
    }

    public void setRoomPic(String roomPic) {
        this.roomPic = roomPic;
    }
}
