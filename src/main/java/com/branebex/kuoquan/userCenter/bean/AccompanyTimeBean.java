/*
 * Holds public fields: user id, time, a target UserInfo, creation time and order.
 */
package com.branebex.kuoquan.userCenter.bean;

import com.branebex.kuoquan.login.bean.UserInfo;

public class AccompanyTimeBean {
   public int userId;
    public int time;
    public UserInfo toUser;
    public long createTime;
    public int order;
}
