/*
 * Holds one app release record: its download address, file name, version code, name and
 * description, plus state, type and creation-time values. Every field is public and also has a
 * getter and setter. The full constructor and the no-argument form followed by setters build the
 * same shape.
 */
package com.branebex.kuoquan.common.bean;

public class UpgradeInfoItem {

    public int appId;// app id
    public String appUrl;// 下载地址
    public int appVersionId;// app 版本id
    /**
     * Kept as a long; this class does not set its unit or its origin.
     */
    public long createTime;
    public String fileName;
    /**
     * state, versionState and versionType are plain ints whose meanings are not defined here, and
     * nothing limits their values.
     */
    public int state;
    /**
     * Being an int, this orders numerically, unlike the free-text versionName.
     */
    public int versionCode;// 版本号
    public String versionDesc;// 版本描述
    public String versionName;// 版本名称
    public int versionState;
    public int versionType;

    /**
     * Parameters follow the field declaration order exactly. The adjacent ints state and
     * versionCode, and versionState and versionType, share a type, so a positional swap compiles
     * silently.
     */
    public UpgradeInfoItem(int appId, String appUrl, int appVersionId,
                     long createTime, String fileName, int state,
                     int versionCode, String versionDesc, String versionName,
                     int versionState, int versionType) {
        this.appId = appId;
        this.appUrl = appUrl;
        this.appVersionId = appVersionId;
        this.createTime = createTime;
        this.fileName = fileName;
        this.state = state;
        this.versionCode = versionCode;
        this.versionDesc = versionDesc;
        this.versionName = versionName;
        this.versionState = versionState;
        this.versionType = versionType;
    }

    /**
     * Leaves numbers at zero and strings null until setters or direct field writes fill them.
     */
    public UpgradeInfoItem() {
    }

    public int getAppId() {
        return appId;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public int getAppVersionId() {
        return appVersionId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFileName() {
        return fileName;
    }

    public int getState() {
        return state;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getVersionState() {
        return versionState;
    }

    public int getVersionType() {
        return versionType;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setAppVersionId(int appVersionId) {
        this.appVersionId = appVersionId;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionState(int versionState) {
        this.versionState = versionState;
    }

    public void setVersionType(int versionType) {
        this.versionType = versionType;
    }
}
