/*
 * Binds a list of QuotaGiftItemBean to the "goods_package" static resource key and to its DAO from
 * DbManager's session.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

public class QuotaGiftBean extends StaticResourceBean.StaticResourceItem<List<QuotaGiftItemBean>> {

    @Override
    public String getStaticResourceType() {
        return "goods_package";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getQuotaGiftItemBeanDao();
    }

}
