package com.branebex.kuoquan.common.bean;

import oz.a_2;

/**
 * Raw type goods_shop. It has no DAO and no data, and both always return null.
 */
public class ShopNewBean extends StaticResourceBean.StaticResourceItem {
    @Override
    public String getStaticResourceType() {
        return "goods_shop";
    }

    @Override
    public a_2 getDbDao() {
        return null;
    }

    @Override
    public PolicyItemBean getData() {
        return null;
    }

}
