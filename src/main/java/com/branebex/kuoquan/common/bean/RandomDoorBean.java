/*
 * Binds a list of RandomDoorItemBean to the "voice_random" static resource key and to its DAO from
 * DbManager's session.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * 随机进场
 */
public class RandomDoorBean extends StaticResourceBean.StaticResourceItem<List<RandomDoorItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "voice_random";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getRandomDoorItemBeanDao();
    }
}
