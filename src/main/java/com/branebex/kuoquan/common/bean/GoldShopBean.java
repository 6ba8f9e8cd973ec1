package com.branebex.kuoquan.common.bean;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;
import java.util.List;


/**
 * Stored and looked up under type "gold_shop" in the GoldShopItem table.
 */
public class GoldShopBean extends StaticResourceBean.StaticResourceItem<List<GoldShopItem>> {

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getGoldShopItemDao();
    }

    @Override
    public String getStaticResourceType() {
        return "gold_shop";
    }
}
