/*
 * Ties the static-resource type key "voice_type" to a list of RoomTypeTagItemBean rows and to the
 * greenDAO DAO that holds them locally.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class RoomTypeTagBean extends StaticResourceBean.StaticResourceItem<List<RoomTypeTagItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "voice_type";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getRoomTypeTagItemBeanDao();
    }
}
