/*
 * Holds a friend's mic notice as six public fields that callers read and write directly, plus a
 * toString that prints every field.
 */
package com.branebex.kuoquan.bussinessModel.bean;

public class FriendMicMessage {


    public String headPic;
    public String userName;
    public String roomName;
    public int roomId;
    public int roomType;
    public String friendsName;

    /**
     * String fields and roomId are printed inside quotes, while roomType is printed bare.
     */
    @Override
    public String toString() {
        return "FriendMicMessage{" +
                "headPic='" + headPic + '\'' +
                ", userName='" + userName + '\'' +
                ", roomName='" + roomName + '\'' +
                ", roomId='" + roomId + '\'' +
                ", roomType=" + roomType +
                ", friendsName='" + friendsName + '\'' +
                '}';
    }
}
