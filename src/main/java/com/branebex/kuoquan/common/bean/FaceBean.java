/*
 * Reports static resource key "face", whose payload is a FacetemBean list, and returns
 * FacetemBean's greenDAO DAO from the shared DbManager session.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class FaceBean extends StaticResourceBean.StaticResourceItem<List<FacetemBean>> {
    @Override
    public String getStaticResourceType() {
        return "face";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getFacetemBeanDao();
    }
}
