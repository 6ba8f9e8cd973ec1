/*
 * Binds the "dress_shop_section" static resource type to a list of DressShopSectionItem records,
 * persisted through the DressShopSectionItem table.
 */
package com.branebex.kuoquan.common.bean;

import org.greenrobot.greendao.AbstractDao;
import java.util.List;

import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

public class DressShopSectionBean extends StaticResourceBean.StaticResourceItem<List<DressShopSectionItem>> {

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getDressShopSectionItemDao();
    }

    @Override
    public String getStaticResourceType() {
        return "dress_shop_section";
    }

}
