/*
 * Holds a creation time, a User and a user id as public fields.
 */
package com.branebex.kuoquan.userCenter.bean;

import com.branebex.kuoquan.login.bean.User;

public class Fans {

    public long createTime;
    public User user;
    public int userId;

}
