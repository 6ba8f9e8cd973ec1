package com.branebex.kuoquan.vip.bean;

/**
 * A member shown in the VIP members carousel (vip_subscribes reply): who opened the membership.
 */
public class VipUserBean {
    public int userId;
    public String nickName;
    public String headPic;

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadPic() {
        return headPic;
    }
}
