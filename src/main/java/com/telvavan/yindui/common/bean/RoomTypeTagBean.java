/*
 * Static resource entry holding the list of RoomTypeTagItemBean under type "voice_type"; getDbDao
 * hands back the room type tag object from DaoManager's session.
 */
package com.telvavan.yindui.common.bean;

import aq.a_2;

import db.DaoManager;

import java.util.List;

public class RoomTypeTagBean extends StaticResourceBean.StaticResourceItem<List<RoomTypeTagItemBean>> {

    @Override
    public String getStaticResourceType() {
        return "voice_type";
    }

    @Override
    public a_2 getDbDao() {
        return DaoManager.getInstance().getDaoSession().getRoomTypeTagDao();
    }

}
