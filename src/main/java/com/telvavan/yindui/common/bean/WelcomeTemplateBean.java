/*
 * Static resource entry holding a list of WelcomeTemplateItem under type "voice_welcome_template";
 * both template fields of StaticResourceBean use this class and so this key.
 */
package com.telvavan.yindui.common.bean;

import aq.a_2;

import db.DaoManager;

import java.util.List;

public class WelcomeTemplateBean extends StaticResourceBean.StaticResourceItem<List<WelcomeTemplateItem>> {

    @Override
    public a_2 getDbDao() {
        return DaoManager.getInstance().getDaoSession().getWelcomeTemplateDao();
    }

    @Override
    public String getStaticResourceType() {
        return "voice_welcome_template";
    }
}
