/*
 * Read-mostly record for one wall entry: user, room and last-editor details, counters, state and
 * timestamps. The fields are package-private, so code in this package may write any of them
 * directly, while outside code can read all of them through getters but change only cpNumber,
 * recommendContent and the last editor's id and picture.
 */
package com.branebex.kuoquan.lantaren.bean;

/**
 * 环形墙实体类
 */
public class RingWallBean {

    /**
     * Declared apart from the sample field block below and absent from it; like the rest, it has a
     * getter but no setter.
     */
    long birthday;
    /**
     * city :
     * cpNumber : 0
     * createTime : 1568269191
     * headPic :
     * headgearId : 0
     * lastEditUserHeadPic :
     * lastEditUserId : 100001
     * lastOperationUserHeadPic :
     * lastOperationUserId : 100001
     * lastOperationUserName : i
     * newUser : false
     * nickName :
     * recommendContent :
     * roomId : 0
     * sex : 0
     * state : 2
     * surfing :
     * updateTime : 1568271468
     * userDesc :
     * userId : 100001
     * userRoomWallId : 85
     */

    String city;
    int cpNumber;
    /**
     * createTime and updateTime are long while the ids are int; the class assigns no unit to
     * either time.
     */
    long createTime;
    String headPic;
    int headgearId;
    String lastEditUserHeadPic;
    int lastEditUserId;
    String lastOperationUserHeadPic;
    int lastOperationUserId;
    String lastOperationUserName;
    /**
     * Exposed as isNewUser rather than a get method, and false when never assigned.
     */
    boolean newUser;
    String nickName;
    String recommendContent;
    int roomId;
    int sex;
    int state;
    String surfing;
    long updateTime;
    String userDesc;
    int userId;
    int userRoomWallId;

    public long getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public int getCpNumber() {
        return cpNumber;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getHeadPic() {
        return headPic;
    }

    public int getHeadgearId() {
        return headgearId;
    }

    public String getLastEditUserHeadPic() {
        return lastEditUserHeadPic;
    }

    public String getLastOperationUserHeadPic() {
        return lastOperationUserHeadPic;
    }

    public int getLastEditUserId() {
        return lastEditUserId;
    }

    public int getLastOperationUserId() {
        return lastOperationUserId;
    }

    public String getLastOperationUserName() {
        return lastOperationUserName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRecommendContent() {
        return recommendContent;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getSex() {
        return sex;
    }

    public int getState() {
        return state;
    }

    public String getSurfing() {
        return surfing;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getUserDesc() {
        return userDesc;
    }

    public int getUserId() {
        return userId;
    }

    public int getUserRoomWallId() {
        return userRoomWallId;
    }

    public boolean isNewUser() {
        return newUser;
    }

    /**
     * These four setters are the only public write access; the lastOperationUser fields keep
     * whatever they were first given unless code inside the package writes them.
     */
    public void setCpNumber(int cpNumber) {
        this.cpNumber = cpNumber;
    }

    public void setLastEditUserHeadPic(String lastEditUserHeadPic) {
        this.lastEditUserHeadPic = lastEditUserHeadPic;
    }

    public void setLastEditUserId(int lastEditUserId) {
        this.lastEditUserId = lastEditUserId;
    }

    public void setRecommendContent(String recommendContent) {
        this.recommendContent = recommendContent;
    }
}
