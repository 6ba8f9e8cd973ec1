package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * Label list stored under the key "label" through its own DAO.
 */
public class LabelBean extends StaticResourceBean.StaticResourceItem<List<LabelItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "label";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getLabelItemBeanDao();
    }
}
