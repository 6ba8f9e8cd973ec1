/*
 * Static resource entry holding the list of TopicItemBean groups under type "talk", with saved
 * version key "STATIC_RESOURCE_talk".
 */
package com.telvavan.yindui.common.bean;

import aq.a_2;

import db.DaoManager;

import java.util.List;

public class TopicListBean extends StaticResourceBean.StaticResourceItem<List<TopicItemBean>> {
    @Override
    public String getStaticResourceType() {
        return "talk";
    }

    @Override
    public a_2 getDbDao() {
        return DaoManager.getInstance().getDaoSession().getTopicDao();
    }

}
