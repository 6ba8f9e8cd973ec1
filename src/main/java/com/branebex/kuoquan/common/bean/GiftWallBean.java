/*
 * Ties the "goods_wall" static resource type to the GiftWallItemBean DAO, which it takes from the
 * DbManager singleton's DAO session.
 */
package com.branebex.kuoquan.common.bean;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class GiftWallBean extends StaticResourceBean.StaticResourceItem<GiftWallItemBean> {


    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getGiftWallItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "goods_wall";
    }
}
