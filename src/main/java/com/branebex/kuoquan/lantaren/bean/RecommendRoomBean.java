package com.branebex.kuoquan.lantaren.bean;

import java.util.List;

/**
 * 推荐房间bean
 */
public class RecommendRoomBean {
    //头像
    public String headPic;
    //房主id
    public String currentUserId;
    //房间id
    public int roomId;
    //性别
    public int sex;
    //标签
    public List<String> roomTags;
    //房间类型
    public int roomType;
}
