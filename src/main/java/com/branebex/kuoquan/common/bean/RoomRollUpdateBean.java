/*
 * Ties the static-resource type key "turntable_room_context" to a list of RoomRollUpdateItem rows
 * and to the greenDAO DAO that stores those rows.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class RoomRollUpdateBean extends StaticResourceBean.StaticResourceItem<List<RoomRollUpdateItem>> {
    @Override
    public String getStaticResourceType() {
        return "turntable_room_context";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getRoomRollUpdateItemDao();
    }
}
