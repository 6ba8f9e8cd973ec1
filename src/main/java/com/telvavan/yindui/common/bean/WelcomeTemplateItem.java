/*
 * Plain holder for one welcome template: its text, position index, two ids and a state number,
 * exposed both as public fields and through getters and setters.
 */
package com.telvavan.yindui.common.bean;

public class WelcomeTemplateItem {

    public String content;
    public int    index;
    public int    roomWelcomeTemplateId;
    public int    state;
    public int    welcomeRoomAttrId;

    /**
     * Arguments run roomWelcomeTemplateId, state, index, welcomeRoomAttrId, content, which differs
     * from the field order above, so check positions when calling it.
     */
    public WelcomeTemplateItem(int roomWelcomeTemplateId, int state, int index, int welcomeRoomAttrId, String content){
        this.roomWelcomeTemplateId = roomWelcomeTemplateId;
        this.state = state;
        this.index = index;
        this.welcomeRoomAttrId = welcomeRoomAttrId;
        this.content = content;
    }

    /**
     * Leaves every int at 0 and content null until set.
     */
    public WelcomeTemplateItem(){}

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
