/*
 * Ties the "talk" static-resource type key to a list of TopicItemBean groups and to the greenDAO
 * DAO that stores them.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class TopicListBean extends StaticResourceBean.StaticResourceItem<List<TopicItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "talk";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getTopicItemBeanDao();
    }
}
