package com.branebex.kuoquan.main.bean;

/**
 * Fields are public and read directly; cpConnectInfo reuses ConnectCpBean.
 */
public class InviteMeLianMicBean {

    //    cpConnectInfo : {userId, toUserId, createTime , reason, state, handleState  ,activeState}
//    roomId : 房间 ID
//    roomType : 房间类型
    public ConnectCpBean cpConnectInfo;
    public int roomId;
    public int roomType;
}
