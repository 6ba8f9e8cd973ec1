/*
 * Binds the "dress_shop" static resource type to a list of DressShopItem records, persisted
 * through the DressShopItem table.
 */
package com.branebex.kuoquan.common.bean;

import org.greenrobot.greendao.AbstractDao;
import java.util.List;

import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

public class DressShopBean extends StaticResourceBean.StaticResourceItem<List<DressShopItem>> {

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getDressShopItemDao();
    }

    @Override
    public String getStaticResourceType() {
        return "dress_shop";
    }
}
