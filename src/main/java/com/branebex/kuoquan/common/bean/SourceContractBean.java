package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import oz.a_2;

/**
 * Type contract. The list is stored through ContractListBeanDao.
 */
public class SourceContractBean extends StaticResourceBean.StaticResourceItem<List<ContractListBean>> {
    @Override
    public String getStaticResourceType() {
        return "contract";
    }

    @Override
    public a_2 getDbDao() {
        return DbManager.getInstance().getDaoSession().getContractListBeanDao();
    }
}
