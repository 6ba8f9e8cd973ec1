package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import oz.a_2;

/**
 * Type gift_section. The list is stored through GiftSectionBeanDao.
 */
public class SourceGiftSection extends StaticResourceBean.StaticResourceItem<List<GiftSectionBean>> {
    @Override
    public String getStaticResourceType() {
        return "gift_section";
    }

    @Override
    public a_2 getDbDao() {
        return DbManager.getInstance().getDaoSession().getGiftSectionBeanDao();
    }
}
