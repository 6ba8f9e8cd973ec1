package com.branebex.kuoquan.common.bean;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

/**
 * Registered under the key "goods_cast_list": the gift cast payload and table, as GiftCastBean.
 */
public class GiftCastListBean extends StaticResourceBean.StaticResourceItem<GiftCastItemBean> {
    @Override
    public String getStaticResourceType() {
        return "goods_cast_list";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getGiftCastItemBeanDao();
    }
}
