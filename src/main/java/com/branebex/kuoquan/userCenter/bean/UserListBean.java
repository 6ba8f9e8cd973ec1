/*
 * Paged user list: a total, an index and one UserData per user with profile, friendship and level
 * fields, all public.
 */
package com.branebex.kuoquan.userCenter.bean;

import java.util.List;

public class UserListBean {

    public int total;
    public int index;
    public List<UserData> list;

    public static class UserData {

        public String headPic;
        public String nickName;
        public long createTime;
        public int sex;
        public int surfing;
        public int friendState;
        public int userId;
        public int medalLevel;
        public int primeFriendState;
        public int vipLevel;
        public long birthday;
    }
}
