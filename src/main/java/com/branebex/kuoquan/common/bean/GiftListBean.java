/*
 * Reports static resource key "gift", whose payload is a list of GiftItemBean groups, and returns
 * that type's greenDAO DAO from the shared DbManager session.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class GiftListBean extends StaticResourceBean.StaticResourceItem<List<GiftItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "gift";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getGiftItemBeanDao();
    }
}
