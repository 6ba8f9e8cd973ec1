package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import oz.a_2;

/**
 * Static resource of type turntable_room_context; its list is stored through
 * RoomRollUpdateItemDao.
 */
public class RoomRollUpdateBean extends StaticResourceBean.StaticResourceItem<List<RoomRollUpdateItem>> {
    @Override
    public String getStaticResourceType() {
        return "turntable_room_context";
    }

    @Override
    public a_2 getDbDao() {
        return DbManager.getInstance().getDaoSession().getRoomRollUpdateItemDao();
    }
}
