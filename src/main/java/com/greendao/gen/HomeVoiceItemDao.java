package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.HomeVoiceItem;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HOME_VOICE_ITEM": one row per HomeVoiceItem, in the order of its full constructor; no key.
 */
public class HomeVoiceItemDao extends AbstractDao<HomeVoiceItem, Void> {

    public static final String TABLENAME = "HOME_VOICE_ITEM";

    /**
     * Properties of entity HomeVoiceItem.
     */
    public static class Properties {

    }



    public HomeVoiceItemDao(DaoConfig config) {
        super(config);
    }

    public HomeVoiceItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_VOICE_ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_VOICE_ITEM\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeVoiceItem entity) {
        stmt.clearBindings();

    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeVoiceItem entity) {
        stmt.clearBindings();

    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public HomeVoiceItem readEntity(Cursor cursor, int offset) {
        HomeVoiceItem entity = new HomeVoiceItem();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, HomeVoiceItem entity, int offset) {

    }

    @Override
    protected final Void updateKeyAfterInsert(HomeVoiceItem entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(HomeVoiceItem entity) {
        return null;
    }

    @Override
    public boolean hasKey(HomeVoiceItem entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
