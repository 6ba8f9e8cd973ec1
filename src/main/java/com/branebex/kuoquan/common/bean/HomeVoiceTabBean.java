package com.branebex.kuoquan.common.bean;

import java.util.List;

import app.cache.DbManager;

import org.greenrobot.greendao.AbstractDao;

/**
 * Home voice-room tabs stored under the key "voice_classify" through their own DAO.
 */
public class HomeVoiceTabBean extends StaticResourceBean.StaticResourceItem<List<HomeVoiceItem>> {
    @Override
    public String getStaticResourceType() {
        return "voice_classify";
    }

    @Override
    public AbstractDao getDbDao() {
        return DbManager.getInstance().getDaoSession().getHomeVoiceItemDao();
    }
}
