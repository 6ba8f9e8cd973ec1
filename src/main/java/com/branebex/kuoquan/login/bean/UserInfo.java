/*
 * Holds one user's profile as shown and sent by the client: display fields, decoration ids, ban
 * times, online and VIP state, a list of level entries, and two comma-separated strings of
 * personal label ids. Instances come from the full constructor, from buildSelf (which copies the
 * logged-in user held by SessionManager) or from buildUserDetail (which copies a UserDetailBean).
 * The label methods parse those strings, check ids against PersonalLabelManager and write them
 * back with a comma after each id. toExtraJson turns the profile, plus optional @-mentions and a
 * contract partner, into a JSONObject. Identity rests only on userId: equals and hashCode ignore
 * every other field.
 */
package com.branebex.kuoquan.login.bean;

import android.text.TextUtils;

import app.gift.PersonalLabelManager;

import com.branebex.kuoquan.bussinessModel.api.bean.CacheUserContractInfo;
import com.branebex.kuoquan.common.bean.PersonalLabelItemBean;
import com.branebex.kuoquan.userCenter.bean.UserDetailBean;
import com.branebex.kuoquan.lantaren.bean.AtUser;
import com.branebex.kuoquan.lantaren.bean.RoomContractInfo;

import app.util.JsonUtil;

import app.config.AppConfigHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import app.session.SessionManager;

import app.level.LevelUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    /**
     * Named sex codes; getSex can also return 0, which neither constant covers, when the UI config
     * turns sex display off.
     */
    public static final int MALE = 1;
    public static final int FEMALE = 2;
    //名字
    private String nickName = "";
    //头像
    private String headPic = "";
    //个人简介
    private String intro = "";
    //生日
    private long birthday;
    //userId
    private int userId;
    /**
     * The full constructor takes this separately from userId, so there the two can differ;
     * buildSelf and buildUserDetail both go through setUserId, which keeps them equal.
     */
    private long userIdLong;
    private int surfing;
    private int sex;
    //头像框
    private int headgearId;
    //聊天气泡
    private int chatBubbleId;
    //昵称底彩
    private int nickPendantId;
    //等级列表
    private List<UserLevelBean> levelList;
    private long lastLogin;
    private String city;
    //座驾ID
    private int carId;
    private int micId;

    /**
     * Set only by the full constructor and its setter; update and the two builders never copy it.
     */
    public boolean showHighLightTime;

    /**
     * 用户状态
     */
    private int userState;

    private boolean inRoom;
    private boolean isInviteMic;

    private int userType;
    /**
     * Both builders fill intro and userDesc from the same source description, so the two normally
     * match unless one is later set alone.
     */
    public String userDesc = "";

    public boolean relation;

    private String height = "";
    private String weight = "";
    private String bloodType = "";
    /**
     * labels and labelsILike hold label ids joined by commas, each normally followed by one, e.g.
     * "a,b,"; the clear, put and check methods below parse and rewrite them in that form.
     */
    private String labels = "";
    private String labelsILike = "";
    /*私聊禁言时间*/
    private long privateChatBanTime;
    /*消息禁言时间*/
    public long messageBanTime;

    /**
     * Filled only through setContractList; neither builder nor update touches it.
     */
    private List<CacheUserContractInfo> contractList;
    private String currentIntoVoiceTips;

    public long userBanTime;//用户封禁时间

    public int friendState;
    public int deleteUserId;
    /**
     * 信用等级
     */
    private int creditLevel;
    private String color;
    private long lastActiveTime;
    private boolean online;
    private boolean onlineHidden;
    public long voiceTime;
    private int voiceCardId;
    public int voiceCardExpireTime;
    public int goodsSendBannerId;

    private boolean vipState;

    private int vipType;

    /**
     * Separate from the contractInfo argument of toExtraJson, which reads only its parameter and
     * never this field.
     */
    private RoomContractInfo contractInfo;

    public boolean isInviteMic() {
        return isInviteMic;
    }

    public boolean isInRoom() {
        return inRoom;
    }

    public void setInRoom(boolean inRoom) {
        this.inRoom = inRoom;
    }

    public void setInviteMic(boolean inviteMic) {
        isInviteMic = inviteMic;
    }

    public UserInfo() {
    }

    /**
     * Every argument is stored as given, so a null string here replaces the "" default; levelList,
     * contractList, newUser, duration, gifType, inRoom, isInviteMic and contractInfo are not
     * parameters and keep their defaults.
     */
    public UserInfo(boolean showHighLightTime, int userId, long userIdLong, int surfing, String nickName, String headPic, String intro, int sex, long birthday,
                    int micId, int headgearId, int carId, int chatBubbleId,
                    int nickPendantId, int userState, int friendState, int deleteUserId, String height, String weight, String bloodType,
                    String labels, String labelsILike, String userDesc, boolean relation, long privateChatBanTime,
                    long messageBanTime, String currentIntoVoiceTips, long voiceTime, long userBanTime,
                    int creditLevel,
                    String color, int userType, String city, long lastActiveTime, long lastLogin, int voiceCardId, int goodsSendBannerId, int voiceCardExpireTime, boolean online, boolean onlineHidden,boolean vipState,int vipType) {
        this.showHighLightTime = showHighLightTime;
        this.userId = userId;
        this.userIdLong = userIdLong;
        this.surfing = surfing;
        this.nickName = nickName;
        this.headPic = headPic;
        this.intro = intro;
        this.sex = sex;
        this.birthday = birthday;
        this.micId = micId;
        this.headgearId = headgearId;
        this.carId = carId;
        this.chatBubbleId = chatBubbleId;
        this.nickPendantId = nickPendantId;
        this.userState = userState;
        this.friendState = friendState;
        this.deleteUserId = deleteUserId;
        this.height = height;
        this.weight = weight;
        this.bloodType = bloodType;
        this.labels = labels;
        this.labelsILike = labelsILike;
        this.userDesc = userDesc;
        this.relation = relation;
        this.privateChatBanTime = privateChatBanTime;
        this.messageBanTime = messageBanTime;
        this.currentIntoVoiceTips = currentIntoVoiceTips;
        this.voiceTime = voiceTime;
        this.userBanTime = userBanTime;
        this.creditLevel = creditLevel;
        this.color = color;
        this.userType = userType;
        this.city = city;
        this.lastActiveTime = lastActiveTime;
        this.lastLogin = lastLogin;
        this.voiceCardId = voiceCardId;
        this.goodsSendBannerId = goodsSendBannerId;
        this.voiceCardExpireTime = voiceCardExpireTime;
        this.online = online;
        this.onlineHidden = onlineHidden;
        this.vipState = vipState;
        this.vipType = vipType;
    }

    /**
     * 创建自己的信息
     */
    public static UserInfo buildSelf() {
        // With no logged-in user in SessionManager the result is a blank instance: userId 0, empty
        // nickName and headPic, no levels.
        UserInfo userInfo = new UserInfo();
        User selfUser = SessionManager.getInstance().getSelfUser();
        if (selfUser != null) {
            //级别数据
            userInfo.setLevelList(SessionManager.getInstance().getUserLevels());
            userInfo.setUserId(selfUser.userId);
            userInfo.setSurfing(selfUser.surfing);
            userInfo.setHeadPic(selfUser.getHeadPic());
            userInfo.setNickName(selfUser.nickName);
            userInfo.setBirthday(selfUser.getBirthday());
            userInfo.setIntro(selfUser.userDesc);
            userInfo.setSex(selfUser.getSex());
            userInfo.setCity(selfUser.city);
            userInfo.setChatBubbleId(selfUser.chatBubbleId);
            userInfo.setUserType(selfUser.userType);
            userInfo.setOnline(selfUser.online);
            userInfo.setHeadgearId(selfUser.headgearId);
            userInfo.setNickPendantId(selfUser.nicknameLabelId);
            userInfo.setPrivateChatBanTime(selfUser.privateChatBanTime);
            userInfo.setCurrentIntoVoiceTips(selfUser.currentIntoVoiceTips);
            userInfo.setVoiceCardId(selfUser.voiceCardId);
            // These fields have no setter call here and are written directly; intro and userDesc
            // both take selfUser.userDesc.
            userInfo.newUser = selfUser.newUser;
            userInfo.userDesc = selfUser.userDesc;
            userInfo.height = selfUser.height;
            userInfo.weight = selfUser.weight;
            userInfo.bloodType = selfUser.bloodType;
            userInfo.labels = selfUser.labels;
            userInfo.carId = selfUser.carId;
            userInfo.labelsILike = selfUser.labelsILike;
            userInfo.voiceCardId = selfUser.voiceCardId;
            userInfo.goodsSendBannerId = selfUser.goodsSendBannerId;
            userInfo.setVipState(selfUser.vipState);
            userInfo.setVipType(selfUser.vipType);
        }
        return userInfo;
    }

    public static UserInfo buildSelf(int voiceDuration, int contractType) {
        // Adds the voice duration and contract type to the self snapshot; toExtraJson writes
        // duration only when it is above 0 and never writes gifType.
        UserInfo selfUserInfo = buildSelf();
        selfUserInfo.setDuration(voiceDuration);
        selfUserInfo.setGifType(contractType);
        return selfUserInfo;
    }

    /**
     * userDetailBean must be non-null, since every line dereferences it; unlike buildSelf this
     * also copies relation, friendState, userState, color and lastActiveTime.
     */
    public static UserInfo buildUserDetail(UserDetailBean userDetailBean) {
        UserInfo userInfo = new UserInfo();
        userInfo.relation = userDetailBean.relation;
        userInfo.setUserId(userDetailBean.userId);
        userInfo.setSurfing(userDetailBean.surfing);
        userInfo.setUserState(userDetailBean.userState);
        userInfo.setLevelList(userDetailBean.levelList);
        userInfo.setHeadPic(userDetailBean.headPic);
        userInfo.setColor(userDetailBean.color);
        userInfo.setNickName(userDetailBean.nickName);
        userInfo.setBirthday(userDetailBean.birthday);
        userInfo.setIntro(userDetailBean.userDesc);
        userInfo.setSex(userDetailBean.getSex());

        userInfo.setChatBubbleId(userDetailBean.chatBubbleId);
        userInfo.setCity(userDetailBean.city);
        userInfo.setUserType(userDetailBean.userType);
        userInfo.setOnline(userDetailBean.online);
        userInfo.setHeadgearId(userDetailBean.headgearId);
        userInfo.setNickPendantId(userDetailBean.nickPendantId);
        userInfo.setVoiceTime(userDetailBean.voiceTime);
        userInfo.setVoiceCardId(userDetailBean.voiceCardId);
        userInfo.goodsSendBannerId = userDetailBean.goodsSendBannerId;
        userInfo.setVoiceCardExpireTime(userDetailBean.voiceCardExpireTime);
        userInfo.newUser = userDetailBean.newUser;
        userInfo.height = userDetailBean.height;
        userInfo.weight = userDetailBean.weight;
        userInfo.bloodType = userDetailBean.bloodType;
        userInfo.labels = userDetailBean.labels;
        userInfo.setCarId(userDetailBean.carId);
        userInfo.labelsILike = userDetailBean.labelsILike;
        userInfo.friendState = userDetailBean.friendState;
        userInfo.deleteUserId = userDetailBean.deleteUserId;
        userInfo.setLastActiveTime(userDetailBean.lastActiveTime);
        userInfo.setUserDesc(userDetailBean.userDesc);
        userInfo.setVipState(userDetailBean.vipState);
        userInfo.setVipType(userDetailBean.vipType);
        return userInfo;
    }

    /**
     * Same algorithm as clearType, applied to labelsILike instead of labels.
     */
    public void clearTypeLike(int... types) {
        try {
            // An empty string is replaced by ",", which split turns into an empty array, so the
            // result is then "".
            String labelsT = TextUtils.isEmpty(this.labelsILike) ? "," : this.labelsILike;
            // Copied into an ArrayList because the list from Arrays.asList is fixed-size and
            // iterator.remove on it would throw UnsupportedOperationException.
            List<String> stringList = new ArrayList<>(Arrays.asList(labelsT.split(",")));
            for (Iterator<String> iterator = stringList.iterator(); iterator.hasNext(); ) {
                String dataId = iterator.next();
                if (!TextUtils.isEmpty(dataId)) {
                    PersonalLabelItemBean labelByKey = PersonalLabelManager.getInstance().getLabelByKey(dataId);
                    if (labelByKey != null) {
                        // If types names the same type twice, a matching label makes the second
                        // remove throw IllegalStateException; the catch then leaves labelsILike as
                        // it was.
                        for (int type : types) {
                            if (labelByKey.labelType == type) {
                                iterator.remove();
                            }
                        }
                    }
                }

            }
            // Rebuilding appends a comma after every kept id, so the string keeps its
            // trailing-comma form, or becomes "" when nothing is kept.
            StringBuffer stringBuffer = new StringBuffer();
            for (String s : stringList) {
                stringBuffer.append(s + ",");
            }
            this.labelsILike = stringBuffer.toString();
        } catch (Throwable e) {

        }
    }

    /**
     * Drops from labels every id whose label, as PersonalLabelManager resolves it, has one of the
     * given types. Example: labels "a,b,c," with b of type 4 and clearType(4) gives "a,c,". Ids
     * the manager does not know and empty tokens stay.
     */
    public void clearType(int... types) {
        try {
            // An empty string is replaced by ",", which split turns into an empty array, so the
            // result is then "".
            String labelsT = TextUtils.isEmpty(this.labels) ? "," : this.labels;
            // ArrayList copy so iterator.remove is allowed; the Arrays.asList view is fixed-size.
            List<String> stringList = new ArrayList<>(Arrays.asList(labelsT.split(",")));
            for (Iterator<String> iterator = stringList.iterator(); iterator.hasNext(); ) {
                String dataId = iterator.next();
                if (!TextUtils.isEmpty(dataId)) {
                    PersonalLabelItemBean labelByKey = PersonalLabelManager.getInstance().getLabelByKey(dataId);
                    if (labelByKey != null) {
                        // A matching label is removed once per listed type it equals, so a
                        // repeated type makes the second remove throw and the catch keeps labels
                        // unchanged.
                        for (int type : types) {
                            if (labelByKey.labelType == type) {
                                iterator.remove();
                            }
                        }
                    }
                }

            }
            // Each kept id is written back followed by a comma, preserving the "a,c," form.
            StringBuffer stringBuffer = new StringBuffer();
            for (String s : stringList) {
                stringBuffer.append(s + ",");
            }
            this.labels = stringBuffer.toString();
        } catch (Throwable e) {

        }
    }

    /**
     * Rewrites both label strings to keep only ids PersonalLabelManager resolves, in their
     * original order, with duplicates kept. Example: labels "a,x,b," with x unknown becomes
     * "a,b,".
     */
    public void checkNativeUserInfoLables() {
        StringBuffer stringBuffer = new StringBuffer();
        // The added comma leaves the split result unchanged; unlike clearType, empty tokens are
        // still passed to getLabelByKey here.
        String labelsT = this.labels + ",";
        String[] dataIds = labelsT.split(",");
        for (String dataId : dataIds) {
            PersonalLabelItemBean labelByKey = PersonalLabelManager.getInstance().getLabelByKey(dataId);
            if (labelByKey != null) {
                // Writes the dataId from the manager's label, not the raw token, followed by a
                // comma.
                stringBuffer.append(labelByKey.dataId + ",");
            }
        }
        this.labels = stringBuffer.toString();

        // Same filtering, repeated on labelsILike with a fresh buffer.
        stringBuffer = new StringBuffer();
        labelsT = this.labelsILike + ",";
        dataIds = labelsT.split(",");
        for (String dataId : dataIds) {
            PersonalLabelItemBean labelByKey = PersonalLabelManager.getInstance().getLabelByKey(dataId);
            if (labelByKey != null) {
                stringBuffer.append(labelByKey.dataId + ",");
            }
        }
        this.labelsILike = stringBuffer.toString();
    }

    /**
     * Merges comma-separated ids from values into labels, skipping empty ones and ids already
     * present; new ids go to the end in input order. Example: labels "a,b," and values "b,c" give
     * "a,b,c,".
     */
    public void putlabelsValue(String values) {
        try {
            values += ",";
            String labelsT = TextUtils.isEmpty(this.labels) ? "," : this.labels;
            List<String> stringList = new ArrayList<>(Arrays.asList(labelsT.split(",")));
            String[] dataIds = values.split(",");
            for (String dataId : dataIds) {
                if (TextUtils.isEmpty(dataId)) {
                    continue;
                }
                // The contains check also removes repeats inside values itself, since each added
                // id joins stringList before the next is checked.
                if (!stringList.contains(dataId)) {
                    stringList.add(dataId);
                }
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (String s : stringList) {
                stringBuffer.append(s + ",");
            }
            this.labels = stringBuffer.toString();
        } catch (Throwable e) {
            // Any failure leaves labels as it was, because the assignment is the last step of the
            // try.
            e.printStackTrace();
        }
    }

    /**
     * Same merge as putlabelsValue, applied to labelsILike.
     */
    public void putlabelsLikeValue(String values) {
        try {
            values += ",";
            String labelsT = TextUtils.isEmpty(this.labelsILike) ? "," : this.labelsILike;
            List<String> stringList = new ArrayList<>(Arrays.asList(labelsT.split(",")));
            String[] dataIds = values.split(",");
            for (String dataId : dataIds) {
                if (TextUtils.isEmpty(dataId)) {
                    continue;
                }
                if (!stringList.contains(dataId)) {
                    stringList.add(dataId);
                }
            }
            StringBuffer stringBuffer = new StringBuffer();
            for (String s : stringList) {
                stringBuffer.append(s + ",");
            }
            this.labelsILike = stringBuffer.toString();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getUserId() {
        return userId;
    }

    public long getVoiceTime() {
        return voiceTime;
    }

    public void setVoiceTime(long voiceTime) {
        this.voiceTime = voiceTime;
    }

    public void setLevelList(List<UserLevelBean> levelList) {
        this.levelList = levelList;
    }

    public List<UserLevelBean> getLevelList() {
        return levelList;
    }

    public int getVoiceCardExpireTime() {
        return voiceCardExpireTime;
    }

    public void setVoiceCardExpireTime(int voiceCardExpireTime) {
        this.voiceCardExpireTime = voiceCardExpireTime;
    }

    /**
     * False when no user is logged in; otherwise true only when this userId equals the session
     * user's id.
     */
    public boolean isSelf() {
        User user = SessionManager.getInstance().getSelfUser();
        return user != null && user.userId == userId;
    }

    public int getSurfing() {
        return surfing;
    }

    public void setSurfing(int surfing) {
        this.surfing = surfing;
    }

    public int getGoodsSendBannerId() {
        return goodsSendBannerId;
    }

    public void setGoodsSendBannerId(int goodsSendBannerId) {
        this.goodsSendBannerId = goodsSendBannerId;
    }

    public int getVoiceCardId() {
        return voiceCardId;
    }

    public void setVoiceCardId(int voiceCardId) {
        this.voiceCardId = voiceCardId;
    }

    public boolean getOnline() {
        return online;
    }

    public boolean getOnlineHidden() {
        return onlineHidden;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isOnlineHidden() {
        return onlineHidden;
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

    /**
     * The stored sex is kept; only what callers read is masked, so toExtraJson also sends 0 while
     * the config hides sex.
     */
    public int getSex() {
        if (AppConfigHolder.getInstance().getUiConfig().isSexVisible()) {
            return sex;
        } else {
            return 0;
        }
    }

    public void setNickPendantId(int nickPendantId) {
        this.nickPendantId = nickPendantId;
    }

    public void setChatBubbleId(int chatBubbleId) {
        this.chatBubbleId = chatBubbleId;
    }

    public int getChatBubbleId() {
        return chatBubbleId;
    }

    public int getNickPendantId() {
        return nickPendantId;
    }

    /**
     * Writes userIdLong too so the two stay equal, and returns this so calls can be chained.
     */
    public UserInfo setUserId(int userId) {
        this.userId = userId;
        this.userIdLong = userId;
        return this;
    }

    public int getHeadgearId() {
        return headgearId;
    }

    public void setHeadgearId(int headgearId) {
        this.headgearId = headgearId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public int getCarId() {
        return carId;
    }

    public void setLastLogin(long lastLogin) {
        this.lastLogin = lastLogin;
    }

    public long getLastLogin() {
        return lastLogin;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * 获取头像地址
     */
    public String getHeadPic() {
        return headPic;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getIntro() {
        return intro;
    }

    /**
     * 获取生日
     */
    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    // userIdLong 只随 setUserId 更新
    public void setUserIdLong(long userIdLong) {
    }

    public int getUserState() {
        return userState;
    }

    public void setUserState(int userState) {
        this.userState = userState;
    }

    //魅力等级
    public int getCharmLevel() {
        return LevelUtils.getLevelOfType(getLevelList(), (byte) 2);
    }

    //财富等级
    public int getWealthLevel() {
        // Level from levelList of type 1, found by LevelUtils.
        return LevelUtils.getLevelOfType(getLevelList(), (byte) 1);
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getUserType() {
        return userType;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }

    /**
     * Copied by both builders and by update, and sent as newUser in toExtraJson.
     */
    private boolean newUser;

    public String getUserDesc() {
        return userDesc;
    }

    public void setUserDesc(String userDesc) {
        this.userDesc = userDesc;
    }

    public String getHeight() {
        return height;
    }

    public String getWeight() {
        return weight;
    }

    public String getBloodType() {
        return bloodType;
    }

    public String getLabels() {
        return labels;
    }

    public String getLabelsILike() {
        return labelsILike;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLabelsILike(String labelsILike) {
        this.labelsILike = labelsILike;
    }

    public long getMessageBanTime() {
        return messageBanTime;
    }

    public void setMessageBanTime(long messageBanTime) {
        this.messageBanTime = messageBanTime;
    }

    public long getPrivateChatBanTime() {
        return privateChatBanTime;
    }

    public void setPrivateChatBanTime(long privateChatBanTime) {
        this.privateChatBanTime = privateChatBanTime;
    }

    public List<CacheUserContractInfo> getContractList() {
        return contractList;
    }

    public void setContractList(List<CacheUserContractInfo> contractList) {
        this.contractList = contractList;
    }

    public void setCurrentIntoVoiceTips(String msg) {
        this.currentIntoVoiceTips = msg;
    }

    public String getCurrentIntoVoiceTips() {
        return currentIntoVoiceTips;
    }

    public void setUserBanTime(long userBanTime) {
        this.userBanTime = userBanTime;
    }

    public long getUserBanTime() {
        return userBanTime;
    }


    public int getFriendState() {
        return friendState;
    }

    public void setFriendState(int friendState) {
        this.friendState = friendState;
    }

    public void setDeleteUserId(int deleteUserId) {
        this.deleteUserId = deleteUserId;
    }

    public int getDeleteUserId() {
        return deleteUserId;
    }

    public boolean getRelation() {
        return relation;
    }

    public void setRelation(boolean relation) {
        this.relation = relation;
    }

    public void setCreditLevel(int creditLevel) {
        this.creditLevel = creditLevel;
    }

    public int getCreditLevel() {
        return creditLevel;
    }

    public int getNobleLevel() {
        // Level from levelList of type 3, found by LevelUtils; the Vip level below uses type 6 the
        // same way.
        return LevelUtils.getLevelOfType(getLevelList(), (byte) 3);
    }

    public int getVipLevel() {
        return LevelUtils.getLevelOfType(getLevelList(), (byte) 6);
    }

    @Override
    public int hashCode() {
        // Returns userId, so two instances of the same user hash alike in sets and maps however
        // much their other fields differ.
        return userId;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal whenever both are UserInfo with the same userId, matching hashCode; a stale and a
        // fresh snapshot of one user count as the same element.
        if (obj instanceof UserInfo) {
            return this.hashCode() == obj.hashCode();
        } else {
            return false;
        }
    }

    /**
     * Copies only display fields; userId, labels, ban times, friend state, sex, carId and VIP
     * fields are left as they were. levelList is taken by reference, so both instances then share
     * one list.
     */
    public void update(UserInfo userInfo) {
        this.nickName = userInfo.nickName;
        this.headPic = userInfo.headPic;
        this.birthday = userInfo.birthday;
        this.levelList = userInfo.levelList;
        this.intro = userInfo.intro;
        this.city = userInfo.city;
        this.userType = userInfo.userType;
        this.headgearId = userInfo.headgearId;
        this.lastActiveTime = userInfo.lastActiveTime;
        this.online = userInfo.online;
        this.chatBubbleId = userInfo.chatBubbleId;
        this.nickPendantId = userInfo.nickPendantId;
        this.voiceCardId = userInfo.voiceCardId;
        this.newUser = userInfo.newUser;
    }

    /**
     * Builds the user payload: profile fields, optional duration, optional atUsers array and
     * optional "c" contract object. Fields are read through getters, so sex goes out masked as
     * getSex returns it.
     */
    public JSONObject toExtraJson(List<AtUser> atUsers, RoomContractInfo contractInfo) {
        JSONObject userinfoJson = new JSONObject();
        try {
            userinfoJson.put("userId", getUserId());
            userinfoJson.put("surfing", getSurfing());
            userinfoJson.put("nickName", getNickName());
            userinfoJson.put("headPic", getHeadPic());
            // Level entries are serialised by JsonUtil and stored under the key passLevelList.
            userinfoJson.put("passLevelList", JsonUtil.toJson(getLevelList()));
            userinfoJson.put("birthday", getBirthday());
            userinfoJson.put("sex", getSex());
            userinfoJson.put("headgearId", getHeadgearId());
            userinfoJson.put("chatBubbleId", getChatBubbleId());
            userinfoJson.put("nickPendantId", getNickPendantId());
            userinfoJson.put("carId", getCarId());
            userinfoJson.put("intro", getIntro());
            userinfoJson.put("goodsSendBannerId", getGoodsSendBannerId());
            userinfoJson.put("newUser", isNewUser());
            userinfoJson.put("vipState", isVipState());
            userinfoJson.put("vipType", getVipType());
            // Duration 0, the default outside buildSelf(int, int), is left out of the JSON
            // entirely.
            if (getDuration() > 0) {
                userinfoJson.put("duration", getDuration());
            }
            // A null list omits atUsers; an empty list still writes an empty array. Each entry
            // carries position, len and userId.
            if (atUsers != null) {
                JSONArray array = new JSONArray();
                for (AtUser atUser : atUsers) {
                    JSONObject atJson = new JSONObject();
                    atJson.put("position", atUser.position);
                    atJson.put("len", atUser.len);
                    atJson.put("userId", atUser.userId);
                    array.put(atJson);
                }
                userinfoJson.put("atUsers", array);
            }
            if (contractInfo != null) {
                JSONObject contractJson = new JSONObject();
                // Picks the other party of the contract: when toUser is the logged-in user, the
                // sending side is used instead. contractInfo.getToUser() and the session user must
                // be non-null here, since a NullPointerException is not caught by the
                // JSONException handler.
                UserInfo toUser = contractInfo.getToUser().getUserId() == SessionManager.getInstance().getSelfUser().userId
                        ? contractInfo.getUserInfo()
                        : contractInfo.getToUser();
                // Only matters when getUserInfo() was chosen and returned null; then no "c" object
                // is written.
                if (toUser != null) {
                    contractJson.put("n", toUser.getNickName());
                    contractJson.put("h", toUser.getHeadPic());
                    // The contract object uses the short keys n, h and t for partner nickname,
                    // partner head picture and contract type.
                    contractJson.put("t", contractInfo.getContractType());
                    userinfoJson.put("c", contractJson);
                }
            }
        } catch (JSONException e) {
            // On a JSONException the object is returned with the keys written up to that point.
            e.printStackTrace();
        }
        return userinfoJson;
    }

    /**
     * Set through buildSelf(int, int) or this setter; toExtraJson never writes it.
     */
    public int getGifType() {
        return gifType;
    }

    public void setGifType(int gifType) {
        this.gifType = gifType;
    }

    /**
     * Per-message extras rather than profile data: neither the constructor, the builders' plain
     * form nor update sets them.
     */
    private int duration;
    private int gifType;

    public int getDuration() {
        return duration;
    }

    public boolean getShowHighLightTime() {
        return showHighLightTime;
    }

    public void setShowHighLightTime(boolean showHighLightTime) {
        this.showHighLightTime = showHighLightTime;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public long getUserIdLong() {
        return userIdLong;
    }

    /**
     * Returns the primitive field autoboxed, so the result is never null.
     */
    public Long getLastActiveTime() {
        return lastActiveTime;
    }

    public void setLastActiveTime(long lastActiveTime) {
        this.lastActiveTime = lastActiveTime;
    }

    public void setMicId(int micId) {
        this.micId = micId;
    }

    public int getMicId() {
        return micId;
    }

    public void setVipState(boolean vipState) {
        this.vipState = vipState;
    }

    public boolean isVipState() {
        return vipState;
    }

    /**
     * Same value as isVipState; both accessors read the one field.
     */
    public boolean getVipState() {
        return vipState;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public RoomContractInfo getContractInfo() {
        return contractInfo;
    }

    public void setContractInfo(RoomContractInfo contractInfo) {
        this.contractInfo = contractInfo;
    }
}
