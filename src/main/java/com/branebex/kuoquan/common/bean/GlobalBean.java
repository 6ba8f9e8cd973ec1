/*
 * Ties the "global" static resource type to the GlobalItemBean DAO, and reports the current time
 * in milliseconds as its version, so calls in different milliseconds give different versions.
 */
package com.branebex.kuoquan.common.bean;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class GlobalBean extends StaticResourceBean.StaticResourceItem<GlobalItemBean> {


    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getGlobalItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "global";
    }

    @Override
    public String getCurrentVersion() {
        return System.currentTimeMillis() + "";
    }
}
