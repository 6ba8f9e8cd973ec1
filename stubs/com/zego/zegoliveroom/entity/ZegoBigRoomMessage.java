// Stand-in for com.zego.zegoliveroom.entity.ZegoBigRoomMessage (Zego AudioRoom/LiveRoom SDK; native, not served): a big-room chat message.
package com.zego.zegoliveroom.entity;

public class ZegoBigRoomMessage {
    public String fromUserID;
    public String fromUserName;
    public String messageID;
    public String content;
    public int messageType;
    public int messageCategory;
}
