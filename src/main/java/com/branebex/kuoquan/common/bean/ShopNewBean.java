/*
 * Registers the "goods_shop" type key with no DAO, and its getData returns null instead of the
 * parsed data field.
 */
package com.branebex.kuoquan.common.bean;

import org.greenrobot.greendao.AbstractDao;

public class ShopNewBean extends StaticResourceBean.StaticResourceItem {
    @Override
    public String getStaticResourceType() {
        return "goods_shop";
    }

    @Override
    public AbstractDao getDbDao() {
        return null;
    }

    @Override
    public PolicyItemBean getData() {
        return null;
    }

}
