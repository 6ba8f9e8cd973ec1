/*
 * Binds the "background" static resource type to a BackgroundItemBean payload, read and written
 * through the BackgroundItemBean table.
 */
package com.branebex.kuoquan.common.bean;

import org.greenrobot.greendao.AbstractDao;
import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

public class BackgroundResourceBean extends StaticResourceBean.StaticResourceItem<BackgroundItemBean> {

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getBackgroundItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "background";
    }

}
