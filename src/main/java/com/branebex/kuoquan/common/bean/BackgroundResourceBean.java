package com.branebex.kuoquan.common.bean;

import app.cache.DbManager;

import dao.BaseDao;

public class BackgroundResourceBean extends StaticResourceBean.StaticResourceItem<BackgroundItemBean> {

    @Override
    public BaseDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getBackgroundResourceDao();
    }

    @Override
    public String getStaticResourceType() {
        // Type tag for this resource. Each StaticResourceItem subclass here returns a different
        // one.
        return "background";
    }

}
