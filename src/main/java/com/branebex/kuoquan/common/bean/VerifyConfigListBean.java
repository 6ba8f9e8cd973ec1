package com.branebex.kuoquan.common.bean;

import java.util.List;

import gp.DatabaseManager;
import q40.StaticResourceDao;

/**
 * Static resource of type "valid_scene_config", holding the list of per-scene verification
 * settings and stored through the verify config DAO.
 */
public class VerifyConfigListBean extends StaticResourceBean.StaticResourceItem<List<VerifyConfigBean>> {
    @Override
    public StaticResourceDao getDbDao() {
        return DatabaseManager.getInstance().getDatabase().getVerifyConfigDao();
    }

    @Override
    public String getStaticResourceType() {
        return "valid_scene_config";
    }
}
