package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

/**
 * Goods attribute list stored under the key "goods_attr" in the GoodsAttrItemBean table
 * (StaticResourceManager.loadGoodsAttrs reads it by goods id).
 */
public class GoodsAttrListBean extends StaticResourceBean.StaticResourceItem<List<GoodsAttrItemBean>> {

    @Override
    public String getStaticResourceType() {
        return "goods_attr";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getGoodsAttrItemBeanDao();
    }
}
