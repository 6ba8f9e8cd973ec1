// Stand-in for com.zego.zegoliveroom.entity.ZegoRoomMessage (Zego AudioRoom/LiveRoom SDK; native, not served): a room chat message.
package com.zego.zegoliveroom.entity;

public class ZegoRoomMessage {
    public String fromUserID;
    public String fromUserName;
    public long messageID;
    public String content;
    public int messageType;
    public int messageCategory;
    public int messagePriority;
}
