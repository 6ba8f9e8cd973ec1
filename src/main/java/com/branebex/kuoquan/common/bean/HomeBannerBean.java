package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * Home banner list stored under the key "banner" through its own DAO.
 */
public class HomeBannerBean extends StaticResourceBean.StaticResourceItem<List<HomeBannerItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "banner";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getHomeBannerItemBeanDao();
    }
}
