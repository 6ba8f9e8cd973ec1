package com.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.branebex.kuoquan.common.bean.FuncSwitchItemBean;

import app.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "FUNC_SWITCH_ITEM_BEAN": one row per FuncSwitchItemBean, in the order of its full constructor; no key.
 */
public class FuncSwitchItemBeanDao extends AbstractDao<FuncSwitchItemBean, Void> {

    public static final String TABLENAME = "FUNC_SWITCH_ITEM_BEAN";

    /**
     * Properties of entity FuncSwitchItemBean.
     */
    public static class Properties {
        public final static Property Key = new Property(0, String.class, "key", false, "KEY");
        public final static Property State = new Property(1, int.class, "state", false, "STATE");
    }



    public FuncSwitchItemBeanDao(DaoConfig config) {
        super(config);
    }

    public FuncSwitchItemBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"FUNC_SWITCH_ITEM_BEAN\" (" +
                "\"KEY\" TEXT ," +
                "\"STATE\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FUNC_SWITCH_ITEM_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FuncSwitchItemBean entity) {
        stmt.clearBindings();
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        stmt.bindLong(2, entity.getState());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FuncSwitchItemBean entity) {
        stmt.clearBindings();
        String key = entity.getKey();
        if (key != null) {
            stmt.bindString(1, key);
        }
        stmt.bindLong(2, entity.getState());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public FuncSwitchItemBean readEntity(Cursor cursor, int offset) {
        FuncSwitchItemBean entity = new FuncSwitchItemBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FuncSwitchItemBean entity, int offset) {
        entity.setKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setState(cursor.getInt(offset + 1));
    }

    @Override
    protected final Void updateKeyAfterInsert(FuncSwitchItemBean entity, long rowId) {
        // No key: the row id is not kept.
        return null;
    }

    @Override
    public Void getKey(FuncSwitchItemBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(FuncSwitchItemBean entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
