/*
 * Binds a list of PersonalLabelItemBean to the "personal_label" static resource key and to its
 * greenDAO DAO from DbManager's session.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

public class PersonalLabelBean  extends StaticResourceBean.StaticResourceItem<List<PersonalLabelItemBean>>{
    @Override
    public String getStaticResourceType() {
        return "personal_label";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getPersonalLabelItemBeanDao();
    }
}
