package com.branebex.kuoquan.common.bean;

import org.greenrobot.greendao.AbstractDao;

/**
 * The points draw ("lucky_house") resource. No screen reads its content, so it has no table:
 * StaticResourceManager only records its version.
 */
public class IntegralCastBean extends StaticResourceBean.StaticResourceItem<Object> {

    @Override
    public String getStaticResourceType() {
        return "lucky_house";
    }

    @Override
    public AbstractDao getDbDao() {
        return null;
    }
}
