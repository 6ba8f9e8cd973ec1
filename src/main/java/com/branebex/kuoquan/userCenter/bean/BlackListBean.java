/*
 * Holds a paged list of blocked-user rows, each with creation time, avatar, nickname, sex, id and
 * surfing.
 */
package com.branebex.kuoquan.userCenter.bean;

import java.util.List;

public class BlackListBean {

    public int index;
    public int total;
    public List<BlackItemBean> list;

    public static class BlackItemBean {

        public long createTime;
        public String headPic;
        public String nickName;
        public int sex;
        public int userId;
        public int surfing;
    }
}
