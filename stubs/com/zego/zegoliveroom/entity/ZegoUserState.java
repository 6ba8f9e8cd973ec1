// Stand-in for com.zego.zegoliveroom.entity.ZegoUserState (Zego AudioRoom/LiveRoom SDK; native, not served): a user joining or leaving.
package com.zego.zegoliveroom.entity;

public class ZegoUserState {
    public static final int USER_ADDED = 1;
    public static final int USER_DELETED = 2;

    public String userID;
    public String userName;
    public int updateFlag;
    public int roomRole;
}
