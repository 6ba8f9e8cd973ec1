/*
 * Binds RechargePlatformBeanItem to the "recharge_platform_config" static resource key and to its
 * DAO from DbManager's session.
 */
package com.branebex.kuoquan.common.bean;

import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

public class RechargePlatformBean extends StaticResourceBean.StaticResourceItem<RechargePlatformBeanItem> {
    @Override
    public String getStaticResourceType() {
        return "recharge_platform_config";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getRechargePlatformBeanItemDao();
    }
}
