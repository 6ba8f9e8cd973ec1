/*
 * Static resource entry under type "app_android" whose data is a single UpgradeInfoItem rather
 * than a list, with its object taken from DaoManager's session.
 */
package com.telvavan.yindui.common.bean;

import aq.a_2;

import db.DaoManager;

public class UpgradeInfoBean extends StaticResourceBean.StaticResourceItem<UpgradeInfoItem> {
    @Override
    public a_2 getDbDao() {
        return DaoManager.getInstance().getDaoSession().getUpgradeInfoDao();
    }

    @Override
    public String getStaticResourceType() {
        return "app_android";
    }

}
