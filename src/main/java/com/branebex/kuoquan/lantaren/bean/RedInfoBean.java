/*
 * Public fields link a CacheUserSimpleInfo user to a redId, a time and a level.
 */
package com.branebex.kuoquan.lantaren.bean;

import com.branebex.kuoquan.bussinessModel.api.bean.CacheUserSimpleInfo;

public class RedInfoBean {
    public CacheUserSimpleInfo user;
    public String redId;
    public long time;
    public int redGoodsLevel;
}
