/*
 * Reports static resource key "emoticon_list", whose payload is a FriendIceItemBean list, and
 * returns that type's greenDAO DAO from the shared DbManager session.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class FriendIceBean extends StaticResourceBean.StaticResourceItem<List<FriendIceItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "emoticon_list";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getFriendIceItemBeanDao();
    }
}
