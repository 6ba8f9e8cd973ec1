/*
 * Holds one welcome-message template entry as five plain fields: text content, an index, a
 * template id, a state and a room attribute id, each read and written through its own getter and
 * setter.
 */
package com.branebex.kuoquan.common.bean;

/**
 * @describe 欢迎语模板
 */
public class WelcomeTemplateItem {

    String content;
    int index;
    int roomWelcomeTemplateId;
    int state;
    int welcomeRoomAttrId;

    /**
     * Argument order differs from field order: template id, state, index, attribute id, then
     * content, so swapping the three middle ints still compiles without complaint.
     */
    public WelcomeTemplateItem(int roomWelcomeTemplateId, int state, int index, int welcomeRoomAttrId, String content) {
        this.roomWelcomeTemplateId = roomWelcomeTemplateId;
        this.state = state;
        this.index = index;
        this.welcomeRoomAttrId = welcomeRoomAttrId;
        this.content = content;
    }

    /**
     * Leaves every int at zero and content null until the setters run.
     */
    public WelcomeTemplateItem() {
    }

    public String getContent() {
        return content;
    }

    public int getIndex() {
        return index;
    }

    public int getRoomWelcomeTemplateId() {
        return roomWelcomeTemplateId;
    }

    public int getState() {
        return state;
    }

    public int getWelcomeRoomAttrId() {
        return welcomeRoomAttrId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setRoomWelcomeTemplateId(int roomWelcomeTemplateId) {
        this.roomWelcomeTemplateId = roomWelcomeTemplateId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setWelcomeRoomAttrId(int welcomeRoomAttrId) {
        this.welcomeRoomAttrId = welcomeRoomAttrId;
    }
}
