package com.branebex.kuoquan.lantaren.bean.resp;

import com.branebex.kuoquan.lantaren.bean.MicInfo;
import com.branebex.kuoquan.login.bean.UserInfo;

/**
 * One mic seat as the mic list reply gives it.
 */
public class MicInfoListRespBean {
    private int micId;
    private String micName;
    private String micPic;
    private int micState;
    private int micShowState;
    private int micShowEditState;
    private String miccustomName;
    private int userVoiceState;
    private UserInfo micUser;
    private int giffits;
    private int profits;
    private long time;
    private long takeUpTime;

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

    public int getMicState() {
        return micState;
    }

    public void setMicState(int micState) {
        this.micState = micState;
    }

    public int getMicShowState() {
        return micShowState;
    }

    public void setMicShowState(int micShowState) {
        this.micShowState = micShowState;
    }

    public int getMicShowEditState() {
        return micShowEditState;
    }

    public void setMicShowEditState(int micShowEditState) {
        this.micShowEditState = micShowEditState;
    }

    public String getMiccustomName() {
        return miccustomName;
    }

    public void setMiccustomName(String miccustomName) {
        this.miccustomName = miccustomName;
    }

    public int getUserVoiceState() {
        return userVoiceState;
    }

    public void setUserVoiceState(int userVoiceState) {
        this.userVoiceState = userVoiceState;
    }

    public UserInfo getMicUser() {
        return micUser;
    }

    public void setMicUser(UserInfo micUser) {
        this.micUser = micUser;
    }

    public int getGiffits() {
        return giffits;
    }

    public void setGiffits(int giffits) {
        this.giffits = giffits;
    }

    public int getProfits() {
        return profits;
    }

    public void setProfits(int profits) {
        this.profits = profits;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTakeUpTime() {
        return takeUpTime;
    }

    public void setTakeUpTime(long takeUpTime) {
        this.takeUpTime = takeUpTime;
    }

    /**
     * The seat as the room keeps it: every field is copied to the MicInfo field of the same name.
     */
    public MicInfo toMicInfo() {
        MicInfo micInfo = new MicInfo();
        micInfo.setMicId(micId);
        micInfo.setMicName(micName);
        micInfo.setMicPic(micPic);
        micInfo.setMicState(micState);
        micInfo.setMicShowState(micShowState);
        micInfo.setMicShowEditState(micShowEditState);
        micInfo.setMiccustomName(miccustomName);
        micInfo.setUserVoiceState(userVoiceState);
        micInfo.setMicUser(micUser);
        micInfo.setGiffits(giffits);
        micInfo.setProfits(profits);
        micInfo.setTime(time);
        micInfo.setTakeUpTime(takeUpTime);
        return micInfo;
    }
}
