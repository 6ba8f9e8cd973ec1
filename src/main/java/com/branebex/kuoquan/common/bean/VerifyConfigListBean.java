/*
 * Binds a list of scene verification configs to the static resource type "valid_scene_config" and
 * to the greenDAO DAO for them from the shared DbManager session.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import app.cache.DbManager;

public class VerifyConfigListBean extends StaticResourceBean.StaticResourceItem<List<VerifyConfigBean>> {
    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getVerifyConfigBeanDao();
    }

    @Override
    public String getStaticResourceType() {
        return "valid_scene_config";
    }
}
