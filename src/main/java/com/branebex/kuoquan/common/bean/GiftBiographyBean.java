/*
 * Reports static resource key "goods_lock", whose payload is a GiftBiographyItem list, and returns
 * that type's greenDAO DAO from the shared DbManager session.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class GiftBiographyBean extends StaticResourceBean.StaticResourceItem<List<GiftBiographyItem>> {
    @Override
    public String getStaticResourceType() {
        return "goods_lock";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getGiftBiographyItemDao();
    }
}
