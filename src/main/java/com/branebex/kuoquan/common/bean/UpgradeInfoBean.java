/*
 * Ties the "app_android" type key to a single UpgradeInfoItem, not a list, and to the greenDAO DAO
 * that stores it.
 */
package com.branebex.kuoquan.common.bean;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class UpgradeInfoBean extends StaticResourceBean.StaticResourceItem<UpgradeInfoItem> {
    @Override
    public String getStaticResourceType() {
        return "app_android";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getUpgradeInfoItemDao();
    }
}
