/*
 * Binds a list of RechargeBgItemBean to the "recharge_bag_android" static resource key and to its
 * DAO from DbManager's session.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

public class RechargeBgBean extends StaticResourceBean.StaticResourceItem<List<RechargeBgItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "recharge_bag_android";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getRechargeBgItemBeanDao();
    }
}
