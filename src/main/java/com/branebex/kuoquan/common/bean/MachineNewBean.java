/*
 * Static resource item under the key "egg_machine" with no DAO and no data; its only work happens
 * on a version change.
 */
package com.branebex.kuoquan.common.bean;

import com.branebex.kuoquan.lantaren.view.EggmachineView;

import org.greenrobot.greendao.AbstractDao;

/**
 * 扭蛋机活动
 */
public class MachineNewBean extends StaticResourceBean.StaticResourceItem {
    @Override
    public String getStaticResourceType() {
        return "egg_machine";
    }

    @Override
    public AbstractDao getDbDao() {
        return null;
    }

    @Override
    public PolicyItemBean getData() {
        return null;
    }

    @Override
    public void updateVersion(String newVersion) {
        // Reads the version held before super.updateVersion runs and passes it together with the
        // new one.
        EggmachineView.clearIfMatch(getLastVersion(), newVersion);
        super.updateVersion(newVersion);
    }
}
