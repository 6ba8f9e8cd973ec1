package com.branebex.kuoquan.common.bean;

import java.util.List;

import gp.DatabaseManager;
import q40.StaticResourceDao;

/**
 * Stored and looked up under type "gold_shop" through the shared StaticResourceDao.
 */
public class GoldShopBean extends StaticResourceBean.StaticResourceItem<List<GoldShopItem>> {

    @Override
    public StaticResourceDao getDbDao() {
        return DatabaseManager.getInstance().getDatabase().getStaticResourceDao();
    }

    @Override
    public String getStaticResourceType() {
        return "gold_shop";
    }
}
