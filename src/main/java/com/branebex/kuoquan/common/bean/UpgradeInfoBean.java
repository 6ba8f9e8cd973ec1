package com.branebex.kuoquan.common.bean;

import app.cache.DbManager;
import oz.a_2;

/**
 * Type app_android. It holds one UpgradeInfoItem rather than a list.
 */
public class UpgradeInfoBean extends StaticResourceBean.StaticResourceItem<UpgradeInfoItem> {
    @Override
    public String getStaticResourceType() {
        return "app_android";
    }

    @Override
    public a_2 getDbDao() {
        return DbManager.getInstance().getDaoSession().getUpgradeInfoItemDao();
    }
}
