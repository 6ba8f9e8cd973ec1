/*
 * Invitation payload: the room id and room type, plus the connection record it concerns.
 */
package com.telvavan.yindui.main.bean;

public class InviteMeLianMicBean {
    public int roomId;

    public int roomType;

    public ConnectCpBean cpConnectInfo;


}
