/*
 * Binds PolicyItemBean to the static resource key "yt_policy" and to the DAO that DbManager's
 * session returns for it.
 */
package com.branebex.kuoquan.common.bean;

import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

public class PolicyBean extends StaticResourceBean.StaticResourceItem<PolicyItemBean> {
    @Override
    public String getStaticResourceType() {
        return "yt_policy";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getPolicyItemBeanDao();
    }
}
