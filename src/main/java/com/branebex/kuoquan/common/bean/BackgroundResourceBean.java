package com.branebex.kuoquan.common.bean;

import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

public class BackgroundResourceBean extends StaticResourceBean.StaticResourceItem<BackgroundItemBean> {

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getBackgroundResourceDao();
    }

    @Override
    public String getStaticResourceType() {
        // Type tag for this resource. Each StaticResourceItem subclass here returns a different
        // one.
        return "background";
    }

}
