/*
 * Holds a match result in three public fields with no accessors.
 */
package com.branebex.kuoquan.bussinessModel.api.bean;

public class MxMatchRoomResultBean {

    public String nickName; // 昵称
    public int roomId; // 房间id
    public int invitationType;// 匹配类型
}
