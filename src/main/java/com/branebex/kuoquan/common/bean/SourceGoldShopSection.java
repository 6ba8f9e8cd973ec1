package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import oz.a_2;

/**
 * Type gold_shop_section. Each SourceGoldShopItem is stored through SourceGoldShopItemDao.
 */
public class SourceGoldShopSection extends StaticResourceBean.StaticResourceItem<List<SourceGoldShopItem>> {
    @Override
    public String getStaticResourceType() {
        return "gold_shop_section";
    }

    @Override
    public a_2 getDbDao() {
        return DbManager.getInstance().getDaoSession().getSourceGoldShopItemDao();
    }
}
