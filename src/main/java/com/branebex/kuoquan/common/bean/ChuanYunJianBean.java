/*
 * Binds the "chuan_yun_jian" static resource type to a list of ChuanYunJianItem records, persisted
 * through the ChuanYunJianItem table.
 */
package com.branebex.kuoquan.common.bean;

import org.greenrobot.greendao.AbstractDao;
import java.util.List;

import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

public class ChuanYunJianBean extends StaticResourceBean.StaticResourceItem<List<ChuanYunJianItem>> {

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getChuanYunJianItemDao();
    }

    @Override
    public String getStaticResourceType() {
        return "chuan_yun_jian";
    }
}
