/*
 * A worth value paired with a cached simple user record.
 */
package com.branebex.kuoquan.userCenter.bean;

import com.branebex.kuoquan.bussinessModel.api.bean.CacheUserSimpleInfo;

public class UserWorthTopInfoBean {
    public int worth;
    public CacheUserSimpleInfo user;
}
