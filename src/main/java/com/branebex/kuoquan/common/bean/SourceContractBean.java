/*
 * Ties the "contract" static-resource type key to a list of ContractListBean rows and to the
 * greenDAO DAO that stores them.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class SourceContractBean extends StaticResourceBean.StaticResourceItem<List<ContractListBean>> {
    @Override
    public String getStaticResourceType() {
        return "contract";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getContractListBeanDao();
    }
}
