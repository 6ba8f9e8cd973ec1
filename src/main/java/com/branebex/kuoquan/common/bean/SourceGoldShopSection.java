/*
 * Ties the "gold_shop_section" type key to a list of SourceGoldShopItem rows and to the greenDAO
 * DAO that stores those rows locally.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class SourceGoldShopSection extends StaticResourceBean.StaticResourceItem<List<SourceGoldShopItem>> {
    @Override
    public String getStaticResourceType() {
        return "gold_shop_section";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getSourceGoldShopItemDao();
    }
}
