/*
 * Reports static resource key "game", whose payload is a GameConfigItem list, and returns that
 * type's greenDAO DAO from the shared DbManager session.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class GameConfigLogic extends StaticResourceBean.StaticResourceItem<List<GameConfigItem>> {
    @Override
    public String getStaticResourceType() {
        return "game";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getGameConfigItemDao();
    }

}
