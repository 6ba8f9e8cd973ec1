/*
 * Static resource entry whose data is a list of RoomRollUpdateItem under type
 * "turntable_room_context", so its saved version key is "STATIC_RESOURCE_turntable_room_context".
 */
package com.telvavan.yindui.common.bean;

import aq.a_2;

import db.DaoManager;

import java.util.List;

public class RoomRollUpdateBean extends StaticResourceBean.StaticResourceItem<List<RoomRollUpdateItem>> {
    @Override
    public String getStaticResourceType() {
        return "turntable_room_context";
    }

    @Override
    public a_2 getDbDao() {
        return DaoManager.getInstance().getDaoSession().getRoomRollUpdateDao();
    }

}
