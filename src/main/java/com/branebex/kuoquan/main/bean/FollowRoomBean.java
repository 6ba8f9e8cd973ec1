/*
 * Flat public holder for a followed room's owner profile and room details. Most values are
 * strings; passwordState and roomType are ints.
 */
package com.branebex.kuoquan.main.bean;

public class FollowRoomBean {

    public String userId;
    public String headPic;
    public String nickName;
    public String sex;
    public String birthday;
    public String createTime;
    public String surfing;
    public int passwordState;
    public String friendState;
    public String roomId;
    public String roomName;
    public String roomPic;
    public int roomType;
    public String medalLevel;
    public String vipLevel;




}
