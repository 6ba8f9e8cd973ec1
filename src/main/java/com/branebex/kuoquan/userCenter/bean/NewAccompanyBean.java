/*
 * User id and head picture pair, exposed as public fields.
 */
package com.branebex.kuoquan.userCenter.bean;

public class NewAccompanyBean {
    public int userId;
    public String headPic;

}
