/*
 * Models a user profile as a serializable record whose fields are mostly public, with logic only
 * around pictures, settings and sex. Pictures are stored raw in picList: addPicToPicList and
 * removePic edit that list, while getPicList builds a filtered list and rewrites the stored
 * entries in place, comparing userId with the session's self user. The settings object is created
 * on first access through getSetting. getSex consults the app UI config on each call and may hide
 * the stored value behind 0.
 */
package com.branebex.kuoquan.login.bean;

import android.text.TextUtils;

import com.branebex.kuoquan.bussinessModel.api.bean.PageBean;
import com.branebex.kuoquan.userCenter.bean.HighlightsTimeSingle;
import com.branebex.kuoquan.userCenter.bean.UserDetailItem;

import app.config.AppConfigHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.session.SessionManager;

public class User implements Serializable {
    /**
     * Kept fixed so previously serialized User instances still deserialize after field changes;
     * changing it breaks compatibility with them.
     */
    public static final long serialVersionUID = -337770796318580258L;

    private int sex;
    public PageBean<HighlightsTimeSingle> highLightTimePage;
    public String labelsILike;
    public String background;
    public long birthday;
    public int surfing;
    public int loginId;
    public long createTime;
    public String userDesc;
    public boolean onlineHidden;
    public int userId;
    public int title;
    public int vip;
    public int vipType;
    public long vipExpireTime;
    public long vipRefundDays;
    public boolean vipState;
    public boolean online;
    public String userDesc2;
    public int voiceCardId;
    public int voiceCardExpireTime;
    public int carId;
    public int headgearId;
    public int creditLevel;
    public String userTags;
    public int userState;

    public boolean newUser;

    public String nickName;
    public String headPic;
    public int userType;

    public long privateChatBanTime;//私聊封禁
    public int goodsSendBannerId;
    public String mobile;

    public String city;
    public String professional;
    public long userBanTime;
    public String bloodType;
    public String labels;
    public String weight;

    public int nicknameLabelId;

    /**
     * 消息气泡 ID
     */
    public int chatBubbleId;

    public int clickNum;

    public String userBanReason;
    public long userBanOperateTime;

    public int headPicState;

    public int freeNum;
    public int examineState;

    public int integrity;

    public String currentIntoVoiceTips;
    public boolean chineseCalendarBirthday;
    private String convenientSettings;
    public String examineIntoVoiceTips;
    public HashMap<String, String> thirdLoginInfo;
    /**
     * Raw picture entries; getPicList returns a filtered list instead, while removePic and
     * addPicToPicList change this list directly.
     */
    private List<PicListData> picList;
    public String height; //身高
    public String color;
    public int noviceGuideState;

    /**
     * May be null until getSetting creates it or setSetting assigns it.
     */
    private SettingInfo setting;

    public int idCardCheckStatus = 0;

    /**
     * 是否显示高亮时间
     */
    public boolean showHighLightTime = true;

    /**
     * Creates the list on first use, so adding works even after setPicList(null); entries added
     * with index 1 are still skipped by getPicList.
     */
    public void addPicToPicList(PicListData picListData) {
        if (picList == null) {
            picList = new ArrayList<>();
        }
        picList.add(picListData);
    }

    /**
     * 跳过 index 为 1 的图片；审核中的图片（自己可见状态 1/2，他人仅可见状态 2）优先于原图片，
     * 原图片仅在状态为 1 或 2 时保留
     */
    public List<PicListData> getPicList() {
        // Both a null and an empty list yield null rather than an empty list, so callers must
        // null-check.
        if (picList == null || picList.size() == 0) {
            return null;
        }
        List<PicListData> list = new ArrayList<>();

        // The viewer's identity decides which reviewing pictures are visible, so the current
        // session user is read on each call.
        User selfuser = SessionManager.getInstance().getSelfUser();

        for (PicListData data : picList) {
            if (data.index == 1) {
                continue;
            }

            if (!TextUtils.isEmpty(data.reviewingPicUrl)) {
                // Own profile: a reviewing picture in state 1 or 2 replaces the original. Example:
                // reviewingVerifyState 1 on self keeps the entry with picUrl set to the reviewing
                // URL and verifyState 1, overwriting the stored entry itself.
                if (userId == selfuser.userId && (data.getReviewingVerifyState() == 1
                        || data.getReviewingVerifyState() == 2)) {
                    data.picUrl = data.getReviewingPicUrl();
                    data.verifyState = data.getReviewingVerifyState();
                    list.add(data);
                    continue;
                }

                // Other profiles see the reviewing picture only in state 2; in state 1 control
                // falls through and the original picUrl is judged by its own state.
                if (userId != selfuser.userId && data.getReviewingVerifyState() == 2) {
                    data.picUrl = data.getReviewingPicUrl();
                    data.verifyState = data.getReviewingVerifyState();
                    list.add(data);
                    continue;
                }
            }

            // Fallback for entries with no applicable reviewing picture: kept only with a
            // non-empty picUrl in state 1 or 2, otherwise left out of the result.
            if (!TextUtils.isEmpty(data.picUrl) && (data.verifyState == 2 || data.verifyState == 1)) {
                data.picUrl = data.picUrl;
                data.verifyState = data.verifyState;
                list.add(data);
                continue;
            }
        }

        return list;
    }

    public SettingInfo getSetting() {
        if (setting == null) {
            setting = new SettingInfo();
        }
        return setting;
    }

    /**
     * Returns 0 instead of the stored sex whenever the UI config marks sex as not visible; setSex
     * still stores the raw value.
     */
    public int getSex() {
        return AppConfigHolder.getInstance().getUiConfig().isSexVisible() ? sex : 0;
    }

    public void setPicList(List<PicListData> picList) {
        this.picList = picList;
    }

    public void setSetting(SettingInfo setting) {
        this.setting = setting;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Removes only the first entry whose picUrl equals job_id; no match or an empty list leaves
     * picList unchanged.
     */
    public void removePic(String job_id) {
        if (picList == null || picList.size() == 0) {
            return;
        }

        int index = -1;
        for (int i = 0; i < picList.size(); i++) {
            if (picList.get(i).picUrl.equals(job_id)) {
                index = i;
                break;
            }
        }

        if (index >= 0) {
            picList.remove(index);
        }
    }

    public long getBirthday() {
        return birthday;
    }

    public void setBirthday(long birthday) {
        this.birthday = birthday;
    }

    public String getConvenientSettings() {
        return convenientSettings;
    }

    public void setConvenientSettings(String convenientSettings) {
        this.convenientSettings = convenientSettings;
    }

    public boolean isConvenientSettingsEmpty() {
        return TextUtils.isEmpty(convenientSettings);
    }

    public String getHeadPic() {
        return headPic;
    }

    /**
     * Goes through getSetting, so it returns false on a fresh user and leaves a default
     * SettingInfo in place as a side effect.
     */
    public boolean isWealthLevelBackground() {
        return getSetting().wealthLevelBackground;
    }


    /**
     * One picture entry; User.getPicList may copy the reviewing fields into picUrl and
     * verifyState.
     */
    public static class PicListData implements Serializable, UserDetailItem {

        private static final long serialVersionUID = -1715475659018507207L;
        public int userId;

        public int verifyState;
        public String picUrl;
        public int index;

        //如果有审核中的图片
        //reviewingPicUrl则是审核中图片地址
        //reviewingVerifyState是审核中的状态
        public String reviewingPicUrl;
        public int reviewingVerifyState;

        public String getReviewingPicUrl() {
            return reviewingPicUrl;
        }

        public int getReviewingVerifyState() {
            return reviewingVerifyState;
        }

        /**
         * Reports the picture-list item type; HighlightListData reports the same data type but a
         * highlight item type.
         */
        @Override
        public Short getItemType() {
            return ITEM_TYPE_PIC_LIST;
        }

        @Override
        public Short getDataType() {
            return DATA_TYPE_DATA;
        }
    }


    /**
     * When created by getSetting, every boolean starts false and nickNameState starts at 0.
     */
    public static class SettingInfo {

        public boolean pushSystem;
        public boolean pushDetailMessage;
        public boolean pushFriendMessage;
        public boolean onlineHidden;
        public boolean recPossibleKnowFriend;
        public boolean pushAddFriend;
        public boolean relation;
        public boolean friendAutoAgreeState;
        public boolean accessHiddenSwitch;
        public boolean track;
        public boolean recContractFriend;
        public boolean pushFollow;
        public boolean customizationSwitch;
        public int nickNameState;
        public boolean disturb;
        public boolean cpDisturb;

        public boolean wealthLevelBackground;

        public boolean userFirstJoinTips;

        public boolean initSex;

    }

    public static class HighlightListData implements Serializable, UserDetailItem {
        public HighlightsTimeSingle single;


        @Override
        public Short getItemType() {
            return ITEM_TYPE_HIGHLIGHT;
        }

        @Override
        public Short getDataType() {
            return DATA_TYPE_DATA;
        }
    }

}
