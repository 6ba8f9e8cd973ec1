/*
 * Holds the reply to joining a voice session: a token string, a switch flag, a time value, an
 * organ type and two flags.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

public class JoinVoiceBean {
    private boolean zegoSwitch;
    private long time;
    private String zegoToken;
    private int organType;
    private boolean firstTips;
    private boolean cpConnectConnected;

    public int getOrganType() {
        return organType;
    }

    public long getTime() {
        return time;
    }

    public String getZegoToken() {
        return zegoToken;
    }

    /**
     * Reports the cpConnectConnected field under a different name. That field and firstTips have
     * no setters, so only code that fills fields directly can set them.
     */
    public boolean isAutoUpMicrophone() {
        return cpConnectConnected;
    }

    public boolean isFirstTips() {
        return firstTips;
    }

    public boolean isZegoSwitch() {
        return zegoSwitch;
    }

    public void setOrganType(int organType) {
        this.organType = organType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setZegoSwitch(boolean zegoSwitch) {
        this.zegoSwitch = zegoSwitch;
    }

    public void setZegoToken(String zegoToken) {
        this.zegoToken = zegoToken;
    }
}
