/*
 * Reports static resource key "list_switch", whose payload is a FuncSwitchItemBean list, and
 * returns that type's greenDAO DAO from the shared DbManager session.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class FuncSwitchBean extends StaticResourceBean.StaticResourceItem<List<FuncSwitchItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "list_switch";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getFuncSwitchItemBeanDao();
    }
}
