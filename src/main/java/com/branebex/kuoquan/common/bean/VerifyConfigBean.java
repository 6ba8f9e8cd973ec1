/*
 * Holds one verification scene's settings: its key and name, a numeric code for how a failed
 * verification is handled, and four flags for device, face, ID card and mobile checks. The fields
 * are public and are also exposed through getters and setters, and the two strategy predicates
 * interpret the code.
 */
package com.branebex.kuoquan.common.bean;

import androidx.annotation.NonNull;

public class VerifyConfigBean {

    /**
     * Both strings start empty rather than null, but the seven-argument constructor and the
     * setters can still store null.
     */
    public String sceneKey = "";
    public String sceneName = "";
    public int unPassProcessStrategyType;//0: 无，1，隐藏, 2,限制
    public boolean deviceCheck;
    public boolean faceCheck;
    public boolean idCardCheck;
    public boolean mobileCheck;

    /**
     * Copies each argument into its field without checks, so a null string or a code outside 0 to
     * 2 is kept as given.
     */
    public VerifyConfigBean(String sceneKey, String sceneName, int unPassProcessStrategyType, boolean deviceCheck, boolean faceCheck, boolean idCardCheck, boolean mobileCheck) {
        this.sceneKey = sceneKey;
        this.sceneName = sceneName;
        this.unPassProcessStrategyType = unPassProcessStrategyType;
        this.deviceCheck = deviceCheck;
        this.faceCheck = faceCheck;
        this.idCardCheck = idCardCheck;
        this.mobileCheck = mobileCheck;
    }

    /**
     * Leaves the defaults in place: empty key and name, code 0, and all four checks false.
     */
    public VerifyConfigBean() {
    }

    /**
     * True only for code 1. Code 0 or 3 makes both this and isLimitedStrategy false, so any other
     * code counts as neither strategy.
     */
    public boolean isHideStrategy() {
        return unPassProcessStrategyType == 1;
    }

    public boolean isLimitedStrategy() {
        return unPassProcessStrategyType == 2;
    }

    public boolean getDeviceCheck() {
        return deviceCheck;
    }

    public boolean getFaceCheck() {
        return faceCheck;
    }

    public boolean getIdCardCheck() {
        return idCardCheck;
    }

    public boolean getMobileCheck() {
        return mobileCheck;
    }

    public String getSceneKey() {
        return sceneKey;
    }

    public String getSceneName() {
        return sceneName;
    }

    public int getUnPassProcessStrategyType() {
        return unPassProcessStrategyType;
    }

    public void setDeviceCheck(boolean deviceCheck) {
        this.deviceCheck = deviceCheck;
    }

    public void setFaceCheck(boolean faceCheck) {
        this.faceCheck = faceCheck;
    }

    public void setIdCardCheck(boolean idCardCheck) {
        this.idCardCheck = idCardCheck;
    }

    public void setMobileCheck(boolean mobileCheck) {
        this.mobileCheck = mobileCheck;
    }

    public void setSceneKey(String sceneKey) {
        this.sceneKey = sceneKey;
    }

    public void setSceneName(String sceneName) {
        this.sceneName = sceneName;
    }

    public void setUnPassProcessStrategyType(int unPassProcessStrategyType) {
        this.unPassProcessStrategyType = unPassProcessStrategyType;
    }

    @NonNull
    @Override
    public String toString() {
        // Builds one line holding all seven fields, with the two strings in quotes, after a fixed
        // label.
        return "VerifyConfigTable{" +
                "sceneKey='" + sceneKey + '\'' +
                ", sceneName='" + sceneName + '\'' +
                ", unPassProcessStrategyType=" + unPassProcessStrategyType +
                ", deviceCheck=" + deviceCheck +
                ", faceCheck=" + faceCheck +
                ", idCardCheck=" + idCardCheck +
                ", mobileCheck=" + mobileCheck +
                '}';
    }
}
