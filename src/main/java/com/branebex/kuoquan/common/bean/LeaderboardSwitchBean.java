/*
 * Registers LeaderboardSwitch as a static resource item under the type key "app_custom_function",
 * stored through the DAO that DbManager's session supplies.
 */
package com.branebex.kuoquan.common.bean;

import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * 榜单和抽奖开关/一键登录配置
 */
public class LeaderboardSwitchBean extends StaticResourceBean.StaticResourceItem<LeaderboardSwitch> {
    @Override
    public String getStaticResourceType() {
        return "app_custom_function";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getLeaderboardSwitchDao();
    }

}
