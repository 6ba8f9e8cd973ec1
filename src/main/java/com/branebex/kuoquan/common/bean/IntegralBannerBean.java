package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * Points-shop banner list stored under the key "banner_integral" through its own DAO.
 */
public class IntegralBannerBean extends StaticResourceBean.StaticResourceItem<List<IntegralBannerItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "banner_integral";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getIntegralBannerItemBeanDao();
    }
}
