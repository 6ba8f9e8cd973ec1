/*
 * Serializable user tag with its text, id, verify state and position index, each read and written
 * through getters and setters.
 */
package com.branebex.kuoquan.userCenter.bean;

import java.io.Serializable;

public class LableInfoBean implements Serializable {
    public String getTagInfo() {
        return tagInfo;
    }

    public int getUserTagId() {
        return userTagId;
    }

    String tagInfo;
    /**
     * Starts at 0 until a value is set.
     */
    int userTagId = 0;

    public int getVerifyState() {
        return verifyState;
    }

    int verifyState;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTagInfo(String tagInfo) {
        this.tagInfo = tagInfo;
    }

    public void setUserTagId(int userTagId) {
        this.userTagId = userTagId;
    }

    public void setVerifyState(int verifyState) {
        this.verifyState = verifyState;
    }

    int index;
}
