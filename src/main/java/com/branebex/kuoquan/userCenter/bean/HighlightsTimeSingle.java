/*
 * One highlight-moment record with coin count, goods, score, level, pay and show status, and flat
 * sender and receiver id, name and head fields. getSendUser and getReceiveUser assemble those flat
 * fields into UserInfo objects on demand.
 */
package com.branebex.kuoquan.userCenter.bean;

import com.branebex.kuoquan.login.bean.UserInfo;

public class HighlightsTimeSingle {

    /**
     * 是否显示
     */
    int showStatus;
    int coinCount;
    long createTime;
    int goodsId;
    int goodsNum;
    String highLightId;
    int highLightLevel;
    int highLightScore;
    int payStatus;
    public int getCoinCount() {
        return coinCount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public String getHighLightId() {
        return highLightId;
    }

    public int getHighLightLevel() {
        return highLightLevel;
    }

    public int getHighLightScore() {
        return highLightScore;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public int getShowStatus() {
        return showStatus;
    }

    /**
     * Only score, pay status and show status have setters; every other field is read-only from
     * outside the package.
     */
    public void setHighLightScore(int highLightScore) {
        this.highLightScore = highLightScore;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    private int sendUserId;

    /**
     * Builds a new UserInfo on each call, so edits to the returned object never change this record
     * and two calls never return the same instance.
     */
    public UserInfo getReceiveUser() {
        UserInfo user = new UserInfo();
        user.setUserId(receiveUserId);
        user.setNickName(receiveUserName);
        user.setHeadPic(receiveUserHead);
        return user;
    }

    public UserInfo getSendUser() {
        UserInfo user = new UserInfo();
        user.setUserId(sendUserId);
        user.setNickName(sendUserName);
        user.setHeadPic(sendUserHead);
        return user;
    }

    private String sendUserName;
    private String sendUserHead;

    private int receiveUserId;
    private String receiveUserName;
    private String receiveUserHead;
}
