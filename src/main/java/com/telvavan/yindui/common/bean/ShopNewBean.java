/*
 * Entry for type "goods_shop" whose getDbDao and getData both return null, whatever the data field
 * holds.
 */
package com.telvavan.yindui.common.bean;

import aq.a_2;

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
