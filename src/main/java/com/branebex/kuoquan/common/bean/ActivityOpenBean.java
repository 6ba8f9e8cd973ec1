/*
 * Binds the "entrance" static resource type to an ActivityItemBean payload in the ActivityItemBean
 * table, and reports each version change to WonderfulActivitiesReadView before the base class
 * handles it.
 */
package com.branebex.kuoquan.common.bean;

import org.greenrobot.greendao.AbstractDao;
import app.cache.DbManager;

import com.branebex.kuoquan.main.view.WonderfulActivitiesReadView;

import org.greenrobot.greendao.AbstractDao;

public class ActivityOpenBean extends StaticResourceBean.StaticResourceItem<ActivityItemBean> {

    @Override
    public void updateVersion(String newVersion) {
        // Runs before super.updateVersion, so the listener gets whatever getLastVersion returns
        // before the base class applies newVersion.
        WonderfulActivitiesReadView.onVersionChanged(getLastVersion(), newVersion);
        super.updateVersion(newVersion);
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getActivityItemBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "entrance";
    }
}
