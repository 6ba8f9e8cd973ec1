/*
 * Describes one mic seat: its id, name, picture, state codes, gift and profit totals, timing
 * values and the UserInfo seated on it. compareTo orders seats by micId so a list of them sorts
 * into seat order, and isOnMic checks whether a given user holds the seat.
 */
package com.branebex.kuoquan.lantaren.bean;

import com.branebex.kuoquan.login.bean.UserInfo;

public class MicInfo implements Comparable<MicInfo> {

    //礼物收到的总数
    private int giffits;
    //礼物盈利的总数
    private int profits;
    //上麦的时间
    private long time;
    private long takeUpTime;
    //麦序
    private int micId;
    //麦序名称
    private String micName;
    //麦序图片
    private String micPic;
    //状态
    private int micState = 2; //1 上麦 2 下麦 3 锁麦

    //麦主是否显示礼物特效
    private int micShowState = 1;//1 显示 2 不显示
    //麦主是否显示自定义名称
    private int micShowEditState = 1;//1 显示 2 不显示
    //自定义麦序名称
    private String miccustomName;

    //0禁止开麦 1允许开麦
    private int userVoiceState = 1;

    //用户信息
    private UserInfo micUser;

    /**
     * Orders by micId alone, ascending: seats 2 and 5 give -1, 5 and 2 give 1, and two seats with
     * the same micId give 0 whatever their users or states. A null argument throws
     * NullPointerException when o.micId is read.
     */
    @Override
    public int compareTo(MicInfo o) {
        if (this.micId < o.micId) {
            return -1;
        } else if (this.micId > o.micId) {
            return 1;
        }
        return 0;
    }


    /**
     * Returns false for an empty seat, where micUser is null; otherwise compares the seated user's
     * id with userId, so a seat holding user 42 gives true for 42 and false for 7.
     */
    public boolean isOnMic(int userId) {
        return micUser != null && micUser.getUserId() == userId;
    }


    public int getGiffits() {
        return giffits;
    }

    public void setGiffits(int giffits) {
        this.giffits = giffits;
    }

    public int getMicId() {
        return micId;
    }

    public void setMicId(int micId) {
        this.micId = micId;
    }

    public String getMicName() {
        return micName;
    }

    public void setMicName(String micName) {
        this.micName = micName;
    }

    public String getMicPic() {
        return micPic;
    }

    public void setMicPic(String micPic) {
        this.micPic = micPic;
    }

    public int getMicShowEditState() {
        return micShowEditState;
    }

    public void setMicShowEditState(int micShowEditState) {
        this.micShowEditState = micShowEditState;
    }

    public int getMicShowState() {
        return micShowState;
    }

    public void setMicShowState(int micShowState) {
        this.micShowState = micShowState;
    }

    public int getMicState() {
        return micState;
    }

    public void setMicState(int micState) {
        this.micState = micState;
    }

    public UserInfo getMicUser() {
        return micUser;
    }

    /**
     * Passing null empties the seat as far as isOnMic is concerned; micState is not changed here
     * and must be set separately.
     */
    public void setMicUser(UserInfo micUser) {
        this.micUser = micUser;
    }

    public String getMiccustomName() {
        return miccustomName;
    }

    public void setMiccustomName(String miccustomName) {
        this.miccustomName = miccustomName;
    }

    public int getProfits() {
        return profits;
    }

    public void setProfits(int profits) {
        this.profits = profits;
    }

    public long getTakeUpTime() {
        return takeUpTime;
    }

    public void setTakeUpTime(long takeUpTime) {
        this.takeUpTime = takeUpTime;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getUserVoiceState() {
        return userVoiceState;
    }

    public void setUserVoiceState(int userVoiceState) {
        this.userVoiceState = userVoiceState;
    }
}
