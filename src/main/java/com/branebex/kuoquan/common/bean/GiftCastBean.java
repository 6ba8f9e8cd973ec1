/*
 * Reports static resource key "goods_cast_list", whose payload is one GiftCastItemBean rather than
 * a list, and returns its greenDAO DAO from DbManager.
 */
package com.branebex.kuoquan.common.bean;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class GiftCastBean extends StaticResourceBean.StaticResourceItem<GiftCastItemBean> {
    @Override
    public String getStaticResourceType() {
        return "goods_cast_list";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getGiftCastItemBeanDao();
    }
}
