/*
 * Ties the "gift_section" static-resource type key to a list of GiftSectionBean rows and to the
 * greenDAO DAO that stores them.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class SourceGiftSection extends StaticResourceBean.StaticResourceItem<List<GiftSectionBean>> {
    @Override
    public String getStaticResourceType() {
        return "gift_section";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getGiftSectionBeanDao();
    }
}
