/*
 * Binds LevelItemBean to the static resource key "level" and to the greenDAO DAO that DbManager's
 * session supplies for it.
 */
package com.branebex.kuoquan.common.bean;

import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

public class LevelBean extends StaticResourceBean.StaticResourceItem<LevelItemBean> {
    @Override
    public String getStaticResourceType() {
        return "level";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getLevelItemBeanDao();
    }
}
