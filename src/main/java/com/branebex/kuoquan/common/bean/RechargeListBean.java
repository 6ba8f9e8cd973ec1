/*
 * Binds a list of RechargeListItemBean to the "recharge_android" static resource key and to its
 * DAO from DbManager's session.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

public class RechargeListBean extends StaticResourceBean.StaticResourceItem<List<RechargeListItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "recharge_android";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getRechargeListItemBeanDao();
    }
}
