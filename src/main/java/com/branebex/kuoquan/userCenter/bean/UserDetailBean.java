/*
 * Profile data for one user that also serves as the user-info row of the detail list. build copies
 * a User's fields and pulls room info, levels and contracts from app-wide singletons. The room
 * getters hide password rooms when the push channel has room passwords disabled, getSex hides sex
 * when the UI config does, and getPicList skips index 1 and keeps only verify states 1 and 2.
 */
package com.branebex.kuoquan.userCenter.bean;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.bussinessModel.api.bean.UserContractInfoBean;
import com.branebex.kuoquan.login.bean.User;
import com.branebex.kuoquan.login.bean.UserLevelBean;
import com.branebex.kuoquan.lantaren.bean.RoomInfo;

import app.config.AppConfigHolder;
import app.gift.ContractManager2;
import app.gift.LantaRenManager;
import app.session.SessionManager;
import push.PushChannelManager;

import java.util.ArrayList;
import java.util.List;

public class UserDetailBean implements UserDetailItem {

    public int userId;
    public boolean online;
    public boolean onlineHidden;
    public long lastActiveTime;
    public boolean follow;
    public boolean black;
    public boolean relation;//都关注
    public int deleteUserId;

    public String nickName;
    public String headPic;
    public int loginId;
    public int userState;
    public int userType;
    public int clickNum; // 被瞧次数
    public long createTime;


    /**
     * 是否为新用户
     */
    public boolean newUser;
    public int surfing;

    public int carId;
    public int headgearId;
    public String color;
    /**
     * Stays true unless build finds a SessionManager room, and then takes that room's isShowInUser
     * value.
     */
    public boolean showInUser = true;
    public int nickPendantId;
    //爵位
    public int medalLevel;
    public List<UserLevelBean> levelList;
    // 用户签约
    public List<UserContractInfoBean> contractInfoBeans;
    public int goodsSendBannerId; // 轮播图id

    /**
     * Private, so reads go through the getters, which apply the password filter.
     */
    private RoomInfo userRoomInfo; // user中的房间信息
    private RoomInfo currentRoomInfo; // vr中的房间信息

    public RoomInfo getCurrentRoomInfo() {
        // Returns null when no room is set, or when the push channel has room passwords disabled
        // and the room's password state is 1; otherwise returns the stored room.
        if (currentRoomInfo == null) {
            return null;
        }
        if (!PushChannelManager.getInstance().getChannel().isRoomPasswordEnabled()
                && currentRoomInfo.getPasswordState() == 1) {
            return null;
        }
        return currentRoomInfo;
    }

    /**
     * Same password filter as getCurrentRoomInfo, applied to the SessionManager room stored by
     * build.
     */
    public RoomInfo getUserRoomInfo() {
        if (userRoomInfo == null) {
            return null;
        }
        if (!PushChannelManager.getInstance().getChannel().isRoomPasswordEnabled()
                && userRoomInfo.getPasswordState() == 1) {
            return null;
        }
        return userRoomInfo;
    }

    /**
     * Fields not assigned here, such as follow, black, relation, tagList and userRevenueGoodsList,
     * keep their defaults; a null user throws NullPointerException.
     */
    public static UserDetailBean build(User user) {
        UserDetailBean bean = new UserDetailBean();
        bean.userId = user.userId;
        bean.surfing = user.surfing;
        bean.userState = user.userState;
        bean.headPic = user.headPic;
        bean.headgearId = user.headgearId;
        bean.color = user.color;
        bean.nickName = user.nickName;
        // Uses the time of the build call, not a value taken from the User.
        bean.lastActiveTime = System.currentTimeMillis();
        bean.onlineHidden = user.getSetting().onlineHidden;
        // When SessionManager has no room, userRoomInfo stays null and showInUser keeps its
        // default true.
        RoomInfo userRoomInfo = SessionManager.getInstance().getRoomInfo();
        if (userRoomInfo != null) {
            bean.showInUser = userRoomInfo.isShowInUser();
            bean.userRoomInfo = userRoomInfo;
        }

        // Taken from LantaRenManager, apart from the SessionManager room, and stored even when
        // null.
        bean.currentRoomInfo = LantaRenManager.getInstance().getRoomInfo();

        bean.birthday = user.birthday;
        bean.userDesc = user.userDesc;
        bean.sex = user.getSex();
        bean.clickNum = user.clickNum;
        bean.background = user.background;
        bean.chatBubbleId = user.chatBubbleId;
        bean.city = user.city;
        bean.userType = user.userType;
        bean.online = user.online;
        bean.height = user.height;
        bean.weight = user.weight;
        bean.newUser = user.newUser;
        bean.bloodType = user.bloodType;
        bean.labels = user.labels;
        bean.carId = user.carId;
        bean.labelsILike = user.labelsILike;
        bean.picList = user.getPicList();
        bean.highLightTimePage = user.highLightTimePage;
        bean.showHighLightTime = user.showHighLightTime;
        bean.nickPendantId = user.nicknameLabelId;
        // Levels and contracts come from SessionManager and ContractManager2, not from the User
        // passed in.
        bean.levelList = SessionManager.getInstance().getUserLevels();
        bean.contractInfoBeans = ContractManager2.getInstance().getContracts();
        bean.wealthLevelBackground = user.isWealthLevelBackground();
        bean.userDesc2 = user.userDesc2;
        bean.goodsSendBannerId = user.goodsSendBannerId;
        bean.vipState = user.vipState;
        bean.vipType = user.vipType;
        return bean;
    }

    public String background;
    public long birthday;
    public String city;
    public String userDesc;
    public String userDesc2;
    public String professional;
    public boolean wealthLevelBackground;
    /**
     * Private, so reads go through getSex, which applies the UI visibility setting.
     */
    private int sex;
    public int chatBubbleId;

    public String height;// 身高
    public String weight;//体重
    public String bloodType;

    /**
     * Both start as empty strings; build replaces them with the User's values.
     */
    public String labels = "";
    public String labelsILike = "";
    public int integrity;

    public boolean vipState;
    public int vipType;
    public boolean milepostState;
    public int integral;
    public int voiceCardId;
    public int voiceCardExpireTime;
    public long voiceTime;
    /**
     * Raw, unfiltered list; getPicList applies the index and verify-state filters.
     */
    public List<User.PicListData> picList;

    public boolean showHighLightTime;
    public PageBean<HighlightsTimeSingle> highLightTimePage;


    public short friendState;

    public short toFriendState;

    public int getSex() {
        // Returns 0 whenever the UI config hides sex, whatever value is stored.
        if (AppConfigHolder.getInstance().getUiConfig().isSexVisible()) {
            return sex;
        }
        return 0;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }


    @Override
    public Short getItemType() {
        return ITEM_TYPE_USER_INFO;
    }

    @Override
    public Short getDataType() {
        return DATA_TYPE_DATA;
    }

    public List<LableInfoBean> tagList;//标签


    public List<GiftWallBean> userRevenueGoodsList;// 礼物墙

    /**
     * Returns a new filtered list, or null when picList is null or empty; items (index 1, verify
     * 1), (index 2, verify 2), (index 3, verify 0) give only the index 2 item.
     */
    public List<User.PicListData> getPicList() {
        if (picList == null || picList.size() == 0) {
            return null;
        }
        List<User.PicListData> list = new ArrayList<>();
        for (User.PicListData item : picList) {
            // 过滤头像
            if (item.index == 1) {
                continue;
            }
            // 过滤未通过审核的照片
            if (item.verifyState == 1 || item.verifyState == 2) {
                list.add(item);
            }
        }
        return list;
    }
}
