package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.FriendIceItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FRIEND_ICE_ITEM_BEAN": one row per FriendIceItemBean, in the order of its full constructor; no key.
 */
public class FriendIceItemBeanDao extends AbstractDao<FriendIceItemBean, Void> {

    public static final String TABLENAME = "FRIEND_ICE_ITEM_BEAN";

    /**
     * Properties of entity FriendIceItemBean.
     */
    public static class Properties {

    }



    public FriendIceItemBeanDao(DaoConfig config) {
        super(config);
    }

    public FriendIceItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_ICE_ITEM_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_ICE_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendIceItemBean entity) {
        stmt.clearBindings();

    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendIceItemBean entity) {
        stmt.clearBindings();

    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public FriendIceItemBean readEntity(Cursor cursor, int offset) {
        FriendIceItemBean entity = new FriendIceItemBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FriendIceItemBean entity, int offset) {

    }

    @Override
    protected final Void updateKeyAfterInsert(FriendIceItemBean entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(FriendIceItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(FriendIceItemBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
