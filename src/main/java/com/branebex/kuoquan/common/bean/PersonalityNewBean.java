/*
 * Registers the "personality_dress_up" key as a static resource item whose DAO and data are both
 * null.
 */
package com.branebex.kuoquan.common.bean;

import org.greenrobot.greendao.AbstractDao;

/**
 * 个性装扮活动
 */
public class PersonalityNewBean extends StaticResourceBean.StaticResourceItem {
    @Override
    public String getStaticResourceType() {
        return "personality_dress_up";
    }

    @Override
    public AbstractDao getDbDao() {
        return null;
    }

    @Override
    public PolicyItemBean getData() {
        return null;
    }
}
