/*
 * Ties the "voice_card_resource" type key to a list of VoiceCardResourceItem rows and to the
 * greenDAO DAO that stores them locally.
 */
package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;
import org.greenrobot.greendao.AbstractDao;

public class VoiceCardResourceBean extends StaticResourceBean.StaticResourceItem<List<VoiceCardResourceItem>> {
    @Override
    public String getStaticResourceType() {
        return "voice_card_resource";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getVoiceCardResourceItemDao();
    }
}
