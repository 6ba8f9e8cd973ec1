/*
 * Ties the "voice_welcome_template" type key to a list of WelcomeTemplateItem rows and to the
 * greenDAO DAO that stores those rows.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class WelcomeTemplateBean extends StaticResourceBean.StaticResourceItem<List<WelcomeTemplateItem>> {

    @Override
    public String getStaticResourceType() {
        return "voice_welcome_template";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getWelcomeTemplateItemDao();
    }
}
